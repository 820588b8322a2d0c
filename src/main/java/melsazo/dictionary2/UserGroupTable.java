/*
 * Creates the user-group table with only an auto-increment key and a 100-character bez column.
 * createTable then calls seedIfNeeded and insertDefaults, and neither writes any rows, so the new
 * table starts empty.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class UserGroupTable {
	
	/**
	 * Prefixed with AppContext's prefix wherever the table name is built.
	 */
	protected static String tableName = "dict_benutzer_gruppe";

	public static void createTable(Connection connection) throws SQLException {
		String s = "create table " + AppContext.getInstance().getPrefix() + tableName + 
				" (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," +
				"bez VARCHAR(100))";

		Statement statement = connection.createStatement();
		statement.executeUpdate(s);
		statement.close();
		
		seedIfNeeded(connection);
		insertDefaults(connection);
	}

	private static void seedIfNeeded(Connection connection) {
		AppContext ac = AppContext.getInstance();
		if (ac.isDefaultDb()) {
			return;
		}
	}

	private static void insertDefaults(Connection connection) {
		// No default data for this table
	}
	

}
