/*
 * Creates a prefixed dictionary table with an auto-increment objid, a bez text, an integer typ and
 * two DECIMAL(22,2) columns, betrag and prozent; no rows are inserted by this class.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class DiscountSeeder {

	protected static String tableName="dict_rabatt";

	public static void createTable(final Connection connection) throws SQLException {
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),typ INT,betrag DECIMAL(22,2),prozent DECIMAL(22,2))";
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
