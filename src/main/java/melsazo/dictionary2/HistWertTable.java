/*
 * Creates the prefixed hist_wert table, which holds numbered field entries with an old value and a
 * new value, linked to a hist row through hist_id, and then calls createIndexes and seedData.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class HistWertTable {
  protected static String tableName = "hist_wert";

  /**
   * Both value columns are VARCHAR(100), so old and new values are stored as text of at most 100
   * characters, whatever type the field has.
   */
  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "hist_id INT," // Verweis auf Hist
        + "posnum INT," // Position
        + "wert_bez VARCHAR(100)," // 4 Bezeichnung Feld
        + "wert_alt VARCHAR(100)," // 5 alter Feld-Wert
        + "wert_neu VARCHAR(100)" // 6 neuer Feld-Wert
        + ")";
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
    createIndexes(connection);
    seedData(connection);
  }

  private static void createIndexes(Connection connection) {
    if (AppContext.getInstance().isDefaultDb()) {
    }
  }

  private static void seedData(Connection connection) {
  }
}
