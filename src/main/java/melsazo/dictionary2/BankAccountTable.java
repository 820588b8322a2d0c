/*
 * Creates the bank-account dictionary table and fills it with one starter row. createTable runs
 * CREATE TABLE first and only then calls seedIfNeeded and insertDefaults, so the insert always
 * targets a table that now exists. If the create fails, for example because the table is already
 * there, it throws before any row is written.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;
import melsazo.locale.Translator;
import melsazo.ui.DbConnection;

public class BankAccountTable {
	
	/**
	 * The real table name is AppContext's prefix followed by this value, and both the create and
	 * the insert build it the same way.
	 */
	protected static String tableName = "dict_bankdaten";

	public static void createTable(Connection connection) throws SQLException {
		String s = "create table " + AppContext.getInstance().getPrefix() + tableName + 
				" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," +
				"bez VARCHAR(100)," +
				"def TINYINT(1)," +
				"inhaber VARCHAR(50)," +
				"iban VARCHAR(50)," +
				"bic VARCHAR(50)," +
				"bankname VARCHAR(50))";

		Statement statement = connection.createStatement();
		statement.executeUpdate(s);
		statement.close();
		
		seedIfNeeded(connection);
		// The row's texts come from Translator at creation time and are stored as literal strings,
		// so later translation changes do not alter this row.
		insertDefaults(connection);		
	}

	private static void seedIfNeeded(Connection connection) {
		AppContext ac = AppContext.getInstance();
		if (ac.isDefaultDb()) {
			return;
		}
	}

	/**
	 * Every field, including iban and bic, is a translated placeholder text, and the row is marked
	 * def = 1. inhaber, iban, bic and bankname are limited to 50 characters each.
	 */
	private static void insertDefaults(Connection connection) throws SQLException {
		String s2 = "insert into " + AppContext.getInstance().getPrefix() + tableName + "(bez,def,inhaber,iban,bic,bankname) values('" + 
				DbConnection.escape(Translator.translate("rv_909")) + "',1,'" +
				DbConnection.escape(Translator.translate("rv_102")) + "','" +
				DbConnection.escape(Translator.translate("rv_iban")) + "','" +
				DbConnection.escape(Translator.translate("rv_bic")) + "','" +
				DbConnection.escape(Translator.translate("rv_139")) + "')";		
	
		executeSql(connection, s2);
	}
	
	private static void executeSql(Connection connection, String sql) throws SQLException {
		Statement statement = connection.createStatement();
		statement.executeUpdate(sql);
		statement.close();
	}
	
	

}
