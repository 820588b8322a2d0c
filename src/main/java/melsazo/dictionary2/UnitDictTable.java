/*
 * Creates the prefixed unit dictionary table with only an auto-increment objid and a 100-character
 * bez. createTable runs the DDL and then calls checkFlag and insertRows, neither of which issues
 * SQL, so the table starts empty.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class UnitDictTable {
		
	protected static String tableName = "dict_einheit";
		
	public static void createTable(Connection conn) throws SQLException {
		
		// The real table name is the context prefix + "dict_einheit".
		String sql = "create table " + AppContext.getInstance().getPrefix() + tableName + " (" +
				"objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,"+
				"bez VARCHAR(100))";
		
		Statement stmt = conn.createStatement();
	    stmt.executeUpdate(sql);
	    stmt.close();
	    
	    checkFlag(conn);
	    insertRows(conn);
		
	}// end of createTable
	
	private static void checkFlag(Connection conn) {
		
		if (AppContext.getInstance().isDefaultDb())
			return;
	}
	
	// No default rows for this table
	private static void insertRows(Connection conn) {
	}
	
}
