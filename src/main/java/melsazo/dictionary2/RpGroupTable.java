/*
 * Creates the prefixed dict_rpgruppe table with just objid and bez, the two columns that
 * RpGroupDao reads and writes, and then calls createIndexes and seedData on the same connection.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class RpGroupTable {
  protected static String tableName = "dict_rpgruppe";

  /**
   * objid is auto-increment, and RpGroupDao.insert relies on this to get the new key back.
   */
  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "bez VARCHAR(100)" // 2 Bezeichnung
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
