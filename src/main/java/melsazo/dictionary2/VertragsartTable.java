/*
 * Creates the prefixed dict_vertragsart table of names with a default flag, and then calls
 * createIndexes and seedData on the caller's connection.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class VertragsartTable {
  protected static String tableName = "dict_vertragsart";

  /**
   * bez holds up to 100 characters and def is a TINYINT(1) flag; the statement fails with
   * SQLException if the prefixed table already exists.
   */
  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "bez VARCHAR(100)," // Bezeichnung
        + "def TINYINT(1)" // Ist Default?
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
