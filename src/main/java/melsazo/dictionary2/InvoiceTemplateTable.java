/*
 * Creates the prefixed dict_rechnungsvorlage table and then inserts one default row. createTable
 * runs the DDL, then checkDatabase, then insertDefaults. insertDefaults sends its single insert
 * through executeSql, so an SQLException at any step reaches the caller.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class InvoiceTemplateTable {
	protected static String tableName = "dict_rechnungsvorlage";
	public static void createTable(Connection connection) throws SQLException {
        // The html and both css columns allow up to 5000 characters, so translated default texts
        // longer than that do not fit.
        String sql = "create table " + AppContext.getInstance().getPrefix() + tableName 
                + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"
                + "bez VARCHAR(100),"
                + "def TINYINT(1),"
                + "html VARCHAR(5000),"
                + "csspdf VARCHAR(5000),"
                + "cssscreen VARCHAR(5000))";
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
	private static void insertDefaults(Connection conection) throws SQLException {
	    // Writes bez, def 1, the html text and two css texts, in that order. The first css key
	    // fills csspdf and the second fills cssscreen. Each text is escaped before being put
	    // inside its quotes.
	    executeSql(conection,"insert into " + AppContext.getInstance().getPrefix() + tableName
	        + "(bez,def,html,csspdf,cssscreen) values('" + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_bez")) + "',1,'" 
	        + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_html")) + "','" + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_css1")) 
	        + "','" + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_css2")) + "')");
	}
	private static void executeSql(Connection connection,String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.executeUpdate(sql);
		statement.close();
	}
}
