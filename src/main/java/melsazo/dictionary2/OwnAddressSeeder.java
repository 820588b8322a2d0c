/*
 * Creates a table of address blocks with up to ten 50-character lines each, and seeds one default
 * row, def=1, whose lines come from translator keys.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class OwnAddressSeeder {

	protected static String tableName="dict_meineadresse";

	public static void createTable(final Connection connection) throws SQLException {
		// bez is VARCHAR(100), but each of zeile1 to zeile10 is only VARCHAR(50).
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),def TINYINT(1),zeile1 VARCHAR(50),zeile2 VARCHAR(50),zeile3 VARCHAR(50),zeile4 VARCHAR(50),zeile5 VARCHAR(50),zeile6 VARCHAR(50),zeile7 VARCHAR(50),zeile8 VARCHAR(50),zeile9 VARCHAR(50),zeile10 VARCHAR(50))";
		Statement st=connection.createStatement();
		// Throws SQLException if the table already exists, so the seed row is never written.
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
		// Twelve values map to twelve columns in order: rv_910 fills both bez and zeile2, zeile1
		// gets rv_897, zeile6 is an empty literal, and zeile7 to zeile10 get rv_914, rv_900,
		// rv_902 and rv_903; shifting any value moves every later text into the wrong line.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,def,zeile1,zeile2,zeile3,zeile4,zeile5,zeile6,zeile7,zeile8,zeile9,zeile10) values('"+DbConnection.escape(Translator.translate("rv_910"))+"',1,'"+DbConnection.escape(Translator.translate("rv_897"))+"','"+DbConnection.escape(Translator.translate("rv_910"))+"','"+DbConnection.escape(Translator.translate("rv_911"))+"','"+DbConnection.escape(Translator.translate("rv_912"))+"','"+DbConnection.escape(Translator.translate("rv_913"))+"','','"+DbConnection.escape(Translator.translate("rv_914"))+"','"+DbConnection.escape(Translator.translate("rv_900"))+"','"+DbConnection.escape(Translator.translate("rv_902"))+"','"+DbConnection.escape(Translator.translate("rv_903"))+"')");
	}
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
