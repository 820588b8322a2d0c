/*
 * Creates the prefixed dokumentenposition table, whose rows hold numbered positions that refer to
 * a document, with text fields and price, factor and sum amounts, and then runs createIndexes and
 * seedData in that order.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class DokumentPositionTable {
  protected static String tableName = "dokumentenposition";

  /**
   * Fails with SQLException if the table already exists or the statement is rejected; the
   * connection is used as given and is not closed here.
   */
  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "iddokument INT," // Verweis auf Dokument
        + "pos INT," // Position
        + "kennung VARCHAR(20)," // Kennung
        + "bez VARCHAR(100)," // Bezeichnung
        + "einheit VARCHAR(20)," // Einheit
        + "preis DECIMAL(22,2)," // Preis
        + "faktor DECIMAL(22,2)," // Faktor
        + "summe DECIMAL(22,2)" // Summe
        + ")";
    // If executeUpdate throws, neither createIndexes nor seedData runs.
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
