/*
 * Creates a country dictionary table keyed by an auto-increment objid and seeds three rows, each
 * with a translated name, a two-letter code, a rate and a vorauswahl flag of 1.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class CountrySeeder {

	/**
	 * Appended to the AppContext prefix in both the create statement and every insert statement.
	 */
	protected static String tableName="dict_land";

	public static void createTable(final Connection connection) throws SQLException {
		// iso2 is VARCHAR(2), so each seeded code is exactly two letters; ustsatz is
		// DECIMAL(22,2).
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),iso2 VARCHAR(2),ustsatz DECIMAL(22,2),vorauswahl TINYINT(1))";
		Statement st=connection.createStatement();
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
		// All three rows set vorauswahl to 1; each name is translated, passed through
		// DbConnection.escape and wrapped in single quotes.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,iso2,ustsatz,vorauswahl) values('"+DbConnection.escape(Translator.translate("deutschland"))+"','DE',19,1)");
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,iso2,ustsatz,vorauswahl) values('"+DbConnection.escape(Translator.translate("oesterreich"))+"','AT',20,1)");
		// 7.7 is stored in the two-decimal ustsatz column as 7.70, just as 19 becomes 19.00.
		executeInsert(connection, "insert into "+AppContext.getInstance().getPrefix()+tableName+"(bez,iso2,ustsatz,vorauswahl) values('"+DbConnection.escape(Translator.translate("schweiz"))+"','CH',7.7,1)");
	}
	private static void executeInsert(final Connection connection, final String sql) throws SQLException
	{
		Statement st=connection.createStatement();
		st.executeUpdate(sql);
		st.close();
	}
}
