/*
 * Creates the prefixed dict_zahlungsmethode table of names with a default flag and a bank-data
 * flag, and seeds it with two translated entries. createTable runs the create statement,
 * createIndexes and seedData in that order on the caller's connection, so the inserts run only
 * once the table exists.
 */
package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.locale.Translator;
import melsazo.ui.DbConnection;
import melsazo.ui.AppContext;

public class ZahlungsmethodeTable {
  protected static String tableName = "dict_zahlungsmethode";

  public static void createTable(Connection connection) throws SQLException {
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "bez VARCHAR(100)," // Bezeichnung
        + "def TINYINT(1)," // Ist Default?
        + "mitbankdaten TINYINT(1)" // Mit Bankdaten?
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

  /**
   * The first row is inserted with def 1 and mitbankdaten 1, the second with both 0, so after both
   * inserts exactly one row is the default. Each name comes from Translator and goes through
   * DbConnection.escape, because it sits inside a single-quoted SQL literal.
   */
  private static void seedData(Connection connection) throws SQLException {
    String sql = "insert into "
        + AppContext.getInstance().getPrefix()
        + tableName
        + "(bez,def,mitbankdaten) values('"
        + DbConnection.escape(Translator.translate("rv_891"))
        + "',1,1)";
    executeSql(connection, sql);
    sql = "insert into "
        + AppContext.getInstance().getPrefix()
        + tableName
        + "(bez,def,mitbankdaten) values('"
        + DbConnection.escape(Translator.translate("rv_890")) + "',0,0)";
    executeSql(connection, sql);
  }

  /**
   * Runs one statement and closes it; an SQLException stops seeding and reaches the caller of
   * createTable.
   */
  private static void executeSql(Connection connection, String sql)
      throws SQLException {
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
  }
}
