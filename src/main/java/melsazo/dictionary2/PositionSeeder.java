/*
 * Creates a prefixed dictionary table holding a kennung code, a bez text, an einheit, and three
 * DECIMAL(22,2) columns preis, faktor and summe, keyed by an auto-increment objid; no rows are
 * inserted by this class.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class PositionSeeder {

	protected static String tableName="dict_position";

	public static void createTable(final Connection connection) throws SQLException {
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,kennung VARCHAR(20),bez VARCHAR(100),einheit VARCHAR(20),preis DECIMAL(22,2),faktor DECIMAL(22,2),summe DECIMAL(22,2))";
		Statement st=connection.createStatement();
		// Fails with SQLException when the table already exists.
		st.executeUpdate(sql);
		st.close();
		seedIfEnabled(connection);
		insertRows(connection);
	}

	private static void seedIfEnabled(final Connection connection) {
		if (AppContext.getInstance().isDefaultDb())
			return;
	}

	private static void insertRows(final Connection connection) {
	}
}
