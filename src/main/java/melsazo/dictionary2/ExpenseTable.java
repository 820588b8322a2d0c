/*
 * Creates the prefixed expense table, with audit columns, a date, DECIMAL(22,2) amount columns,
 * account, TINYINT(1) flag and recipient columns, and then adds an index on objnummer. The DDL
 * runs before createIndexes, which needs the table, and afterCreate follows.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class ExpenseTable {

	protected static String tableName = "ausgabe";
	
	public static void createTable(Connection con) throws SQLException {
		String sql = ""
		 + "create table "+(AppContext.getInstance().getPrefix())+tableName
		 + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp,updatedt TIMESTAMP null default current_timestamp" 
     + ",objnummer VARCHAR(100),create_ben VARCHAR(100),update_ben VARCHAR(100)" 			 
		 + ",datum DATE,bez VARCHAR(100),landiso2 VARCHAR(10),betragnetto DECIMAL(22,2),mwstsatz DECIMAL(22,2),betragmwst DECIMAL(22,2),betragbrutto DECIMAL(22,2),ausgabenkontonummer VARCHAR(100),ausgabenkontobez VARCHAR(100)"
		 + ",wirtschaftsgut TINYINT(1),nutzdauer INT,geldkonto VARCHAR(100),manuell TINYINT(1)"
		 + ",extnummer VARCHAR(100),seitenanzahl INT"
		 + ",empname1 VARCHAR(100),empname2 VARCHAR(100),empstr VARCHAR(100),empplz VARCHAR(20),emport VARCHAR(100),empland VARCHAR(100),empnotiz VARCHAR(500)"
		 + ")";
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
		ExpenseTable.createIndexes(con);
		ExpenseTable.afterCreate(con);
	}

	/**
	 * On the default database a named index IND_ausgabe_objnummer is built with CREATE INDEX. On
	 * other databases an ALTER TABLE on the prefixed name adds an unnamed index.
	 */
	private static void createIndexes(Connection con) throws SQLException {
		if (AppContext.getInstance().isDefaultDb()) {
			executeSql(con, "CREATE INDEX IND_"+tableName+"_objnummer ON "+tableName+"(objnummer)");
		} else {
			executeSql(con, "ALTER TABLE "+(AppContext.getInstance().getPrefix())+tableName+" ADD INDEX (objnummer)");
		}
	}	

	private static void afterCreate(Connection con) {
	}	

	/**
	 * Runs one statement and closes it, and lets an SQLException reach the caller.
	 */
	private static void executeSql(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
	}
		
}
