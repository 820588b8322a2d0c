/*
 * Creates a prefixed dictionary table with an auto-increment objid, a bez text of up to 100
 * characters and a def flag stored as TINYINT(1); no rows are inserted by this class.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class CustomerCountrySeeder {

	protected static String tableName="dict_kundenland";

	public static void createTable(final Connection connection) throws SQLException {
		final String sql="create table "+AppContext.getInstance().getPrefix()+tableName+" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),def TINYINT(1))";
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
