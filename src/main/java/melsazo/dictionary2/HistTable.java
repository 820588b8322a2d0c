/*
 * Creates the prefixed hist table, whose rows each record an entry for a table, an object and a
 * user with a type code and its label, and indexes tab_bez, obj_id and ben_id. createTable issues
 * the create statement, then createIndexes, then seedData, all on the caller's connection; a
 * failure in any step stops the later ones.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class HistTable {
  protected static String tableName = "hist";

  /**
   * createdt defaults to the current timestamp, so inserts can leave it out.
   */
  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "createdt TIMESTAMP null default current_timestamp," // 2 anlagedatum
        + "tab_bez VARCHAR(30)," // 3 bezeichnung Tab
        + "obj_id INT," // 4 ID Objekt
        + "obj_nr VARCHAR(100)," // 5 Nummer Objekt
        + "ben_id INT," // 6 ID Benutzer
        + "ben_bez VARCHAR(100)," // 7 Bezeichnung Benutzer
        + "typ INT," // 8 TYP
        + "typ_bez VARCHAR(20)" // 9 Bezeichnung TYP
        + ")";
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
    createIndexes(connection);
    seedData(connection);
  }

  private static void createIndexes(Connection connection) throws SQLException {
    // On the default database, three named indexes, IND_hist_tab_bez, IND_hist_obj_id and
    // IND_hist_ben_id, are created on the table name without the prefix. Otherwise the prefixed
    // table gets three ALTER TABLE ADD INDEX statements. If one statement fails, the indexes made
    // before it stay in place.
    if (AppContext.getInstance().isDefaultDb()) {
      String sql = "CREATE INDEX IND_"
          + tableName + "_tab_bez ON " + tableName + "(tab_bez)";
      executeSql(connection, sql);
      sql = "CREATE INDEX IND_"
          + tableName + "_obj_id ON " + tableName + "(obj_id)";
      executeSql(connection, sql);
      sql = "CREATE INDEX IND_"
          + tableName + "_ben_id ON " + tableName + "(ben_id)";
      executeSql(connection, sql);
    } else {
      String sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (tab_bez)";
      executeSql(connection, sql);
      sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (obj_id)";
      executeSql(connection, sql);
      sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (ben_id)";
      executeSql(connection, sql);
    }
  }

  private static void seedData(Connection connection) {
  }

  /**
   * Runs one statement on the given connection and closes it; an SQLException reaches the caller
   * of createTable.
   */
  private static void executeSql(Connection connection, String sql)
      throws SQLException {
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
  }
}
