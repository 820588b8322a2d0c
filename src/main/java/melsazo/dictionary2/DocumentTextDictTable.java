/*
 * Creates the prefixed document-text dictionary table and seeds it with fifteen rows, each a
 * translated name plus two translated text blocks. createTable runs the DDL and then insertRows on
 * the same connection. Every row is stored with def 1. DocumentTypeDictTable refers to these rows
 * by their translated names (rv_dok_bez_n), not by objid, so both tables must be filled under the
 * same active translation for the references to match.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class DocumentTextDictTable {
		
	/**
	 * Base name; the real table is the context prefix + "dict_dokumententext".
	 */
	protected static String tableName = "dict_dokumententext";
		
	public static void createTable(Connection conn) throws SQLException {
		
		// bez is limited to 100 characters and each text block to 2000. A translation that runs
		// longer than these limits makes its insert fail or be cut, depending on the database's
		// mode.
		String sql = "create table " + AppContext.getInstance().getPrefix() + tableName + " (" +
				"objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"+
				"bez VARCHAR(100),"+
				"def TINYINT(1),"+
				"txt1 VARCHAR(2000),"+
				"txt2 VARCHAR(2000))";
		
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	    
	    checkFlag(conn);
	    // Inserts run only after the table is created. A failure partway through leaves the
	    // earlier rows in place, because nothing here rolls them back.
	    insertRows(conn);
		
	}
	
	private static void checkFlag(Connection conn) {
		
		if (AppContext.getInstance().isDefaultDb())
			return;
	}
		
	private static void insertRows(Connection conn) throws SQLException {
    		
		
		// Row n takes its name from rv_dok_bez_n and its two texts from rv_dok_txt1_n and
		// rv_dok_txt2_n.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_1")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_1")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_1")) + "')");
		
		// Unlike the status table, every text row is stored with def 1, not just one of them.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_2")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_2")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_2")) + "')");
				
		// Row 3 is the only text listed for the auftragsbestaetigung type, and row 4 the only one
		// for bestellung.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_3")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_3")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_3")) + "')");
				
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_4")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_4")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_4")) + "')");
		
		// Rows 5 to 8 form the text list of the brief type, which starts on row 5.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_5")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_5")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_5")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_6")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_6")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_6")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_7")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_7")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_7")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_8")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_8")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_8")) + "')");
		
		// Row 9 belongs to erinnerung, and row 10 to lieferschein.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_9")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_9")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_9")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_10")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_10")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_10")) + "')");
		
		// Rows 11 and 12 serve kuendigung and kuendigungsbestaetigung, one text each.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_11")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_11")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_11")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_12")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_12")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_12")) + "')");
		
		// Rows 13 to 15 form the text list of the mahnung type, which starts on row 13. Renaming
		// any rv_dok_bez key here without changing DocumentTypeDictTable breaks that link.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_13")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_13")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_13")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_14")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_14")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_14")) + "')");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,txt1,txt2) " + 
				"values('"+DbConnection.escape(Translator.translate("rv_dok_bez_15")) + "',1,'"
				+ DbConnection.escape(Translator.translate("rv_dok_txt1_15")) + "','"
				+ DbConnection.escape(Translator.translate("rv_dok_txt2_15")) + "')");
		
	}
	
	/**
	 * A separate Statement per insert, closed after executeUpdate completes.
	 */
	private static void executeSql(Connection conn,String sql) throws SQLException {
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	}
	
}
