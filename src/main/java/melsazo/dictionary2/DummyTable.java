/*
 * Creates the prefixed dummy table with objid, two timestamp columns that default to the current
 * time, objnummer and bez, and then indexes objnummer. createTable runs the create statement, then
 * createIndexes, then seedData; every step uses the caller's connection, and executeSql closes the
 * statement it opens.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

public class DummyTable {
  protected static String tableName = "dummy";

  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "createdt TIMESTAMP null default current_timestamp," // 2 createdt
        + "updatedt TIMESTAMP null default current_timestamp," // 3 updatedt
        + "objnummer VARCHAR(100)," // Objektnummer
        + "bez VARCHAR(100)" // Bezeichnung
        + ")";
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
    createIndexes(connection);
    seedData(connection);
  }

  private static void createIndexes(Connection connection) throws SQLException {
    // The default database gets a named index, IND_dummy_objnummer, with the table written without
    // the prefix. Any other database gets ALTER TABLE ADD INDEX on the prefixed table, which
    // leaves the index name to the database.
    if (AppContext.getInstance().isDefaultDb()) {
      String sql = "CREATE INDEX IND_"
          + tableName + "_objnummer ON " + tableName + "(objnummer)";
      executeSql(connection, sql);
    } else {
      String sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (objnummer)";
      executeSql(connection, sql);
    }
  }

  private static void seedData(Connection connection) {
  }

  private static void executeSql(Connection connection, String sql)
      throws SQLException {
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
  }
}
