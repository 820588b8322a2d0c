/*
 * Creates the prefixed table with an auto-increment objid, a createdt that defaults to the insert
 * time, and two nullable INT columns, benid and aktivitaet. It is one of the two tables made when
 * the stored version is below 0.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class UserLoginTable {

	protected static String tableName = "benutzer_login";
	
	public static void createTable(Connection con) throws SQLException {
		String sql = ""
		 + "create table "+(AppContext.getInstance().getPrefix())+tableName
		 + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,createdt TIMESTAMP null default current_timestamp"
		 + ",benid INT,aktivitaet INT"
		 + ")";
		Statement stmt = con.createStatement();
		stmt.executeUpdate(sql);
		stmt.close();
		UserLoginTable.createIndexes(con);
		UserLoginTable.afterCreate(con);
	}
	
	private static void createIndexes(Connection con) {
		if (AppContext.getInstance().isDefaultDb()) {
		} else {
		}
	}	
	
	private static void afterCreate(Connection con) {
	}	
	
}
