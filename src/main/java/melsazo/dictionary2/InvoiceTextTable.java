/*
 * Creates the prefixed dict_rechnungstext table and seeds one default row. The row has a
 * translated bez and two translated text blocks. createTable runs the DDL first, then
 * checkDatabase, then insertDefaults, which reuses the same AppContext prefix for its insert.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class InvoiceTextTable {
	protected static String tableName = "dict_rechnungstext";
	public static void createTable(Connection connection) throws SQLException {
        String sql = "create table " + AppContext.getInstance().getPrefix() + tableName 
                + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"
                + "bez VARCHAR(100),"
                + "def TINYINT(1),"
                + "txt1 VARCHAR(2000),"
                + "txt2 VARCHAR(2000))";
        Statement statement = connection.createStatement();
        statement.executeUpdate(sql);
        statement.close();
	    checkDatabase(connection);
		insertDefaults(connection);
	}
    // Only reads the default-database flag; no further work is done here
    private static void checkDatabase(Connection connection) {	
    	if (AppContext.getInstance().isDefaultDb()) { 	
    		return;
    	}
    }
	/**
	 * Fills txt1 and txt2 from two separate translation keys, escaping each one so that the text
	 * sits inside its single-quoted literal.
	 */
	private static void insertDefaults(Connection conection) throws SQLException {
	    // def is 1 for this default row.
	    executeSql(conection,"insert into " + AppContext.getInstance().getPrefix() + tableName
	        + "(bez,def,txt1,txt2) values('" + DbConnection.escape(Translator.translate("rv_892")) + "',1,'" 
	        + DbConnection.escape(Translator.translate("rv_rechnung_txt1")) + "','" + DbConnection.escape(Translator.translate("rv_rechnung_txt2")) + "')");
	}
	private static void executeSql(Connection connection,String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.executeUpdate(sql);
		statement.close();
	}
}
