/*
 * Creates the prefixed customer table, with audit columns, address, contact, note, bank and tax-id
 * fields, and then indexes objnummer. The CREATE TABLE has to run first, because both index
 * statements refer to the table; afterCreate is called last.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class CustomerTable {

	protected static String tableName = "kunde";
	
	public static void createTable(Connection con) throws SQLException {
	  String sql = ""
       + "create table "+(AppContext.getInstance().getPrefix())+tableName
       + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp,updatedt TIMESTAMP null default current_timestamp" 
       + ",objnummer VARCHAR(100),create_ben VARCHAR(100),update_ben VARCHAR(100)" 
       + ",empfaenger1 VARCHAR(200),empfaenger2 VARCHAR(200),strasse VARCHAR(100),plz VARCHAR(10),ort VARCHAR(100),land VARCHAR(100)"
       + ",kundenanrede VARCHAR(50),kundenansprechpartner VARCHAR(100),kundenmail VARCHAR(100),kundentelefon VARCHAR(50)"
       + ",notiz VARCHAR(2000)"
       + ",bankinhaber VARCHAR(100),bankiban VARCHAR(50),bankbic VARCHAR(50),bankbankname VARCHAR(100)"
       + ",kunde_kat VARCHAR(100),kunde_ustid VARCHAR(30)"
       + ")";		
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
		CustomerTable.createIndexes(con);
		CustomerTable.afterCreate(con);
	}
	
	/**
	 * On the default database a named index IND_kunde_objnummer is built with CREATE INDEX. On any
	 * other database the prefixed table gets an unnamed index through ALTER TABLE ... ADD INDEX.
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
	 * Runs one update statement and closes it. An SQLException passes up through createTable to
	 * the caller.
	 */
	private static void executeSql(Connection con, String sql) throws SQLException {
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
	}	

}
