/*
 * Creates the prefixed dict_rechnungsart table and seeds it with one default row. createTable
 * builds the DDL from the AppContext prefix and the static table name, runs it, calls
 * checkDatabase, then calls insertDefaults. insertDefaults assembles a single insert from escaped,
 * translated texts and fixed numbers and hands it to executeSql. The DDL and the insert each read
 * the prefix from AppContext separately, so they reach the same table only while that prefix is
 * unchanged between the two steps.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class InvoiceKindTable {
	/**
	 * Unprefixed name; every statement here puts AppContext's prefix in front of it, so a prefix
	 * of "x_" yields x_dict_rechnungsart.
	 */
	protected static String tableName = "dict_rechnungsart";
	public static void createTable(Connection connection) throws SQLException {
        // Besides objid there are 36 columns: bez, def, six 100-character text settings, then four
        // groups of seven (spalte, anz, width, aligment), each with one column per item nummer,
        // kennung, position, faktor, einheit, preis, betrag.
        String sql = "create table " + AppContext.getInstance().getPrefix() + tableName 
                + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"
                + "bez VARCHAR(100),"
                + "def TINYINT(1),"
            + "rechnungsvorlage VARCHAR(100),"
            + "rechnungstext VARCHAR(100),"
            + "verwendungszweck VARCHAR(100),"
            + "mailvorlage VARCHAR(100),"
            + "meineadresse VARCHAR(100),"
            + "footer VARCHAR(100),"
            + "spaltenummer VARCHAR(30),"
            + "spaltekennung VARCHAR(30),"
            + "spalteposition VARCHAR(30),"
            + "spaltefaktor VARCHAR(30),"
            + "spalteeinheit VARCHAR(30),"
            + "spaltepreis VARCHAR(30),"
            + "spaltebetrag VARCHAR(30),"
            + "anznummer TINYINT(1),"
            + "anzkennung TINYINT(1),"
            + "anzposition TINYINT(1),"
            + "anzfaktor TINYINT(1),"
            + "anzeinheit TINYINT(1),"
            + "anzpreis TINYINT(1),"
            + "anzbetrag TINYINT(1),"
            + "widthnummer INT,"
            + "widthkennung INT,"            
            + "widthposition INT,"            
            + "widthfaktor INT,"           
            + "widtheinheit INT,"            
            + "widthpreis INT,"   
            + "widthbetrag INT,"
            + "aligmentnummer INT,"
            + "aligmentkennung INT,"
            + "aligmentposition INT,"
            + "aligmentfaktor INT,"
            + "aligmenteinheit INT,"
            + "aligmentpreis INT,"
            + "aligmentbetrag INT)";
        Statement statement = connection.createStatement();
        statement.executeUpdate(sql);
        statement.close();
	    // Reached only after executeUpdate returned normally, because a failed create throws
	    // SQLException and the insert would then have no table to write into.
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
	 * Builds one row with def 1. Every translated text is passed through DbConnection.escape
	 * before it is placed inside the single-quoted literals. The first text uses the same
	 * translation key that InvoiceTemplateTable uses for its default bez. The 21 trailing numbers
	 * fill the anz, width and aligment groups in item order. The anz flags 0,0,1,1,0,1,1 set
	 * position, faktor, preis and betrag. Every width is 100 except position, which is 300. The
	 * aligment values are 2, except faktor, preis and betrag, which are 4.
	 */
	private static void insertDefaults(Connection conection) throws SQLException {
	    // The column list and the value list have to stay the same
	    // length and in the same order.
	    executeSql(conection,"insert into " + AppContext.getInstance().getPrefix() + tableName
	        + "(bez,def,rechnungsvorlage,rechnungstext,verwendungszweck,mailvorlage,meineadresse,footer,spaltenummer,spaltekennung,spalteposition,"
	        + "spaltefaktor,spalteeinheit,spaltepreis,spaltebetrag,anznummer,anzkennung,anzposition,anzfaktor,anzeinheit,anzpreis,anzbetrag,"
            + "widthnummer,widthkennung,widthposition,widthfaktor,widtheinheit,widthpreis,widthbetrag,"
            + "aligmentnummer,aligmentkennung,aligmentposition,aligmentfaktor,aligmenteinheit,aligmentpreis,aligmentbetrag) values('" 
	        + DbConnection.escape(Translator.translate("rv_rechnungsart_bez")) + "',1,'" + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_bez")) + "','" + DbConnection.escape(Translator.translate("rv_rechnungsvorlage_bez")) + "','"
	        + DbConnection.escape(Translator.translate("rechnung_&1_vom_&2")) + "','" + DbConnection.escape(Translator.translate("rv_mail_1_bez")) + "','" + DbConnection.escape(Translator.translate("rv_910")) + "','" 
	        + DbConnection.escape(Translator.translate("rv_896")) + "','" + DbConnection.escape(Translator.translate("rv_638")) + "','" + DbConnection.escape(Translator.translate("rv_338")) + "','" 
	        + DbConnection.escape(Translator.translate("rv_895")) + "','" 
	        + DbConnection.escape(Translator.translate("rv_420")) + "','" + DbConnection.escape(Translator.translate("rv_278")) + "','" + DbConnection.escape(Translator.translate("rv_337")) + "','" 
	        + DbConnection.escape(Translator.translate("rv_53")) + "',0,0,1,1,0,1,1,100,100,300,100,100,100,100,2,2,2,4,2,4,4)");
	}
	/**
	 * Runs one statement on a new Statement, and any SQLException passes up through insertDefaults
	 * and createTable to the caller.
	 */
	private static void executeSql(Connection connection,String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.executeUpdate(sql);
		statement.close();
	}
}
