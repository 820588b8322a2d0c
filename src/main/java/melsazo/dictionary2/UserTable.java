/*
 * Creates the prefixed user table, with audit timestamps, a login name, a VARCHAR(150) loginpasw,
 * TINYINT(1) flags, name and contact columns, a group name and twenty role slots, and then indexes
 * objnummer. The DDL must run before createIndexes, and afterCreate comes last.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class UserTable {

	protected static String tableName = "benutzer";
	
	public static void createTable(Connection con) throws SQLException {
		String sql = ""
		 + "create table "+(AppContext.getInstance().getPrefix())+tableName
		 + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp,updatedt TIMESTAMP null default current_timestamp"
		 + ",objnummer VARCHAR(100),vertragid INT" 
		 + ",loginname VARCHAR(50),loginpasw VARCHAR(150),aktiv TINYINT(1),anzeigename VARCHAR(100),admin TINYINT(1),anrede VARCHAR(50)"
     + ",name1 VARCHAR(100),name2 VARCHAR(100),name3 VARCHAR(100)"
		 + ",email VARCHAR(100),tel VARCHAR(100)" 
		 + ",bes VARCHAR(250)"
		 + ",loginid INT"
		 + ",ben_gruppe VARCHAR(100)"
		 + ",rolle_1 VARCHAR(8),rolle_2 VARCHAR(8),rolle_3 VARCHAR(8),rolle_4 VARCHAR(8),rolle_5 VARCHAR(8),rolle_6 VARCHAR(8),rolle_7 VARCHAR(8),rolle_8 VARCHAR(8),rolle_9 VARCHAR(8),rolle_10 VARCHAR(8),rolle_11 VARCHAR(8),rolle_12 VARCHAR(8),rolle_13 VARCHAR(8),rolle_14 VARCHAR(8),rolle_15 VARCHAR(8),rolle_16 VARCHAR(8),rolle_17 VARCHAR(8),rolle_18 VARCHAR(8),rolle_19 VARCHAR(8),rolle_20 VARCHAR(8)"
		 + ")";
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
		UserTable.createIndexes(con);
		UserTable.afterCreate(con);
	}

	/**
	 * On the default database a named index IND_benutzer_objnummer is built with CREATE INDEX.
	 * Otherwise the prefixed table gets an unnamed index through ALTER TABLE ... ADD INDEX. Both
	 * need the table created just before.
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
	 * Runs one statement and closes it. Any SQLException goes back through createIndexes to
	 * createTable's caller.
	 */
	private static void executeSql(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
	}	

}
