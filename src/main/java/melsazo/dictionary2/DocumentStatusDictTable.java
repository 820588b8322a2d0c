/*
 * Creates the prefixed document-status dictionary table and fills it with seven translated status
 * labels. createTable runs the DDL, then calls checkFlag and insertRows on the same connection, so
 * the rows are added right after the table exists. Every row gets def 0 except the fourth, which
 * gets 1.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class DocumentStatusDictTable {
		
	/**
	 * Base name only; every statement prepends the application context's prefix, so the real table
	 * is prefix + "dict_dokumentstatus".
	 */
	protected static String tableName = "dict_dokumentstatus";
		
	public static void createTable(Connection conn) throws SQLException {
		
		// The prefix is read again for each insert, so it must not change between this call and
		// insertRows, or the rows would go to another table name.
		String sql = "create table " + AppContext.getInstance().getPrefix() + tableName + " (" +
				"objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"+
				"bez VARCHAR(100),"+
				"def TINYINT(1))";
		
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	    
	    checkFlag(conn);
	    // Runs after the table exists; any SQLException from an insert propagates to the caller,
	    // leaving the table with only the rows inserted so far.
	    insertRows(conn);
		
	}// end of createTable
	
	private static void checkFlag(Connection conn) {
		
		if (AppContext.getInstance().isDefaultDb())
			return;
	}
		
	private static void insertRows(Connection conn) throws SQLException {
    		
		// The labels come from the current translation, so rows are stored in whatever language is
		// active at creation time.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_1")) + "',0)");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_2")) + "',0)");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_3")) + "',0)");
		
		
		// The only row with def 1. DocumentTypeDictTable uses this same rv_dok_status_4 label as
		// statusinitial for every document type.
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_4")) + "',1)");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_5")) + "',0)");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_6")) + "',0)");
		
		executeSql(conn,"insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def) " + 
				"values('"+ DbConnection.escape(Translator.translate("rv_dok_status_7")) + "',0)");
		
		
	}
	
	/**
	 * Each insert gets its own Statement, closed once executeUpdate returns.
	 */
	private static void executeSql(Connection conn,String sql) throws SQLException {
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	}
	
}
