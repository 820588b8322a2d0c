package melsazo.dictionary2;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

import melsazo.ui.AppContext;

/**
 * Header of a document: numbering, customer and sender lines, texts, totals and four free values.
 */
public class DokumentTable {
  protected static String tableName = "dokument";

  public static void createTable(Connection connection) throws SQLException {
    // createdt and updatedt get the current time only on insert. This DDL sets no automatic update
    // of updatedt, so writers must set it.
    String sql = "create table "
        + AppContext.getInstance().getPrefix()
        + tableName
        + " ("
        + "objid  INT NOT NULL AUTO_INCREMENT PRIMARY KEY," // 1 objid
        + "createdt TIMESTAMP null default current_timestamp," // 2 createdt
        + "updatedt TIMESTAMP null default current_timestamp," // 3 updatedt
        + "objnummer VARCHAR(100)," // 4 Dokumentennummer
        + "create_ben VARCHAR(100)," // 5 Ersteller Benutzer
        + "update_ben VARCHAR(100)," // 6 Änderer Benutzer
        + "dokumentenart VARCHAR(100)," // 7 Typ des Dokuments
        + "rechnungsart VARCHAR(100)," // 8 Rechnungsart
        + "status VARCHAR(100)," // 9 Status
        + "betreff VARCHAR(100)," // 10 Betreff
        + "datum DATE," // 11 Datum
        + "logoname VARCHAR(100)," // 12 Logo Name
        + "logopfad VARCHAR(100)," // 13 Logo Pfad
        + "notiz VARCHAR(500)," // 14 Notiz
        + "kunde_nr VARCHAR(100)," // 15 Kundennummer
        + "kunde_adr1 VARCHAR(100)," // 16 Kunde Adresse 1
        + "kunde_adr2 VARCHAR(100)," // 17 Kunde Adresse 2
        + "kunde_adr3 VARCHAR(100)," // 18 Kunde Adresse 3
        + "kunde_adr4 VARCHAR(100)," // 19 Kunde Adresse 4
        + "kunde_adr5 VARCHAR(100)," // 20 Kunde Adresse 5
        + "kunde_adr6 VARCHAR(100)," // 21 Kunde Adresse 6
        + "kunde_adr7 VARCHAR(100)," // 22 Kunde Adresse 7
        + "kunde_anrede VARCHAR(100)," // Kunde Anrede
        + "kunde_name VARCHAR(100)," // Kunde Name
        + "kunde_mail VARCHAR(100)," // Email
        + "kunde_tel VARCHAR(100)," // Telefon
        + "kunde_kat VARCHAR(100)," // Kunde: Kategorie
        + "kunde_ustid VARCHAR(30)," // Kunde: Ust.Id.
        + "a_bez VARCHAR(100)," // Absender: Bezeichnung
        + "a_brief VARCHAR(100)," // Absender: Brief
        + "a_z1 VARCHAR(100)," // Absender: Zeile 1
        + "a_z2 VARCHAR(100)," // Absender: Zeile 2
        + "a_z3 VARCHAR(100)," // Absender: Zeile 3
        + "a_z4 VARCHAR(100)," // Absender: Zeile 4
        + "a_z5 VARCHAR(100)," // Absender: Zeile 5
        + "a_z6 VARCHAR(100)," // Absender: Zeile 6
        + "a_z7 VARCHAR(100)," // Absender: Zeile 7
        + "a_z8 VARCHAR(100)," // Absender: Zeile 8
        + "a_z9 VARCHAR(100)," // Absender: Zeile 9
        + "a_z10 VARCHAR(100)," // Absender: Zeile 10
        + "txt_bez VARCHAR(100)," // Text: Bezeichnung
        + "txt1 VARCHAR(2000)," // Text1
        + "txt2 VARCHAR(2000)," // Text2
        + "betragnetto DECIMAL(22,2)," // Summe netto
        + "betragmwstsatz DECIMAL(22,2)," // MWST-Satz
        + "betragmwst DECIMAL(22,2)," // Summe MWST
        + "betragbrutto DECIMAL(22,2)," // Summe brutto
        + "f_bez VARCHAR(100)," // Freie Werte: Bezeichnung
        + "f_anz INT," // Freie Werte: Anzahl
        + "f_1 VARCHAR(250)," // Freie Werte: Wert 1
        + "f_2 VARCHAR(250)," // Freie Werte: Wert 2
        + "f_3 VARCHAR(250)," // Freie Werte: Wert 3
        + "f_4 VARCHAR(250)" // Freie Werte: Wert 4
        + ")";
    Statement stmtdr = connection.createStatement();
    stmtdr.executeUpdate(sql);
    stmtdr.close();
    // Indexes need the table, so they run after creation.
    createIndexes(connection);
    seedData(connection);
  }

  private static void createIndexes(Connection connection) throws SQLException {
    // Default databases use named CREATE INDEX statements. Others add unnamed indexes through
    // ALTER TABLE on the prefixed name. Both cover objnummer and datum.
    if (AppContext.getInstance().isDefaultDb()) {
      String sql = "CREATE INDEX IND_"
          + tableName + "_objnummer ON " + tableName + "(objnummer)";
      executeSql(connection, sql);
      sql = "CREATE INDEX IND_"
          + tableName + "_datum ON " + tableName + "(datum)";
      executeSql(connection, sql);
    } else {
      String sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (objnummer)";
      executeSql(connection, sql);
      sql = "ALTER TABLE "
          + AppContext.getInstance().getPrefix() + tableName + " ADD INDEX (datum)";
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
