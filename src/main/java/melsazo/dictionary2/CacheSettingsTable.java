/*
 * Creates the prefixed key/value settings table, where each row pairs a bez name with a wert value
 * under an auto-increment objid, and then calls createIndexes and afterCreate in that order.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class CacheSettingsTable {

	protected static String tableName = "cache_einstellungen";
	
  public static void createTable(Connection con) throws SQLException {
    // The AppContext prefix goes in front of the fixed name, so a prefix "a_" gives the table
    // a_cache_einstellungen.
    String sql = ""
     + "create table "+(AppContext.getInstance().getPrefix())+tableName
     + " (objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY,bez VARCHAR(100),wert VARCHAR(100))";
    Statement stmt = con.createStatement();
    stmt.executeUpdate(sql);
    stmt.close();
    CacheSettingsTable.createIndexes(con);
    CacheSettingsTable.afterCreate(con);
  }	
  
  private static void createIndexes(Connection con) {
    if (AppContext.getInstance().isDefaultDb()) {
    } else {
    }
  }	  
  
  private static void afterCreate(Connection con) {
  }	

}
