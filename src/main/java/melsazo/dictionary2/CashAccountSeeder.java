/*
 * Creates a dictionary table with an auto-increment objid key and two text columns, then inserts
 * one row whose bes text comes from the translator.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class CashAccountSeeder {

	/**
	 * Joined after the AppContext prefix in every statement, so a prefix of x_ yields the table
	 * x_dict_geldkonto.
	 */
	protected static String tableName="dict_geldkonto";

	public static void createTable(final Connection connection) throws SQLException {
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),bes VARCHAR(100))";
		Statement st=connection.createStatement();
		// Throws SQLException if the prefixed table already exists, and the insert below is then
		// never reached.
		st.executeUpdate(sql);
		st.close();
		seedIfEnabled(connection);
		insertRows(connection);
	}

	private static void seedIfEnabled(final Connection connection) {
		if (AppContext.getInstance().isDefaultDb())
			return;
	}

	private static void insertRows(final Connection connection) throws SQLException {
		// objid is left to the database; bez gets an empty literal and only bes is translated,
		// escaped and single-quoted.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,bes) values('','"+DbConnection.escape(Translator.translate("rv_889"))+"')");
	}
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
