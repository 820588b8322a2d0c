package melsazo.b.settings;

import java.sql.PreparedStatement;
import java.sql.ResultSet;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;

/**
 * Generiert eine freie Objektnummer nach Einstellungen.
 */
public class NumberGenerator
{
  /**
   * Returns the stored prefix plus the next free number and saves that number as the new counter.
   */
  public static String nextNumber(String objectTable) throws AppException
  {
    String result = "";
    String keyPrefix = "num.praefix." + objectTable;
    String keyNumber = "num.nummer." + objectTable;

    String prefix = AppContext.getInstance().getSetting(keyPrefix);
    Integer number = AppContext.getInstance().getSettingInt(keyNumber);
    // With no settings, the prefix is empty and counting starts at 1.
    if (prefix == null) {
      prefix = "";
    }
    if (number == null) {
      number = 0;
    }

    // Probieren, ob die nächsthöhere Nummer im Objekt existiert?
    Integer next = number;
    // For example counter 41 and prefix "A-": tries "A-42", then "A-43" and so on until one is
    // free.
    next++;
    // An id of 0 is passed, so rows of any object with an id other than 0 count as taken.
    while (numberExists(objectTable, prefix + next, 0)) {
      next++;
    }
    // The counter is saved only after a free number is found; two callers at once can still get
    // the same number.
    AppContext.getInstance().storeSettingInt(keyNumber, next);

    result = prefix + next;
    return result;
  }

  /**
   * Gibt true zurück, wenn es die Objektnummer in einem Objekt schon gibt.
   * 
   * @param tableName Tabelle.
   * @param nummer Aktuell auszuprobierende Nummer.
   * @param ownId Aktuelle Objekt-ID.
   * @return true, wenn es Nummer schon gibt.
   */
  public static boolean numberExists(String tableName, String nummer,
    int ownId) throws AppException
  {
    // Rows with the caller's own object id are excluded, so an object does not block its own
    // number.
    String sql = "select objnummer from " +
      " " + AppContext.getInstance().getPrefix() + tableName +
      " where objid<>?" +
      " and objnummer=?";

    DbConnection dbCon = DbConnection.getInstance();
    try {
      PreparedStatement s = dbCon.getConnection().prepareStatement(sql);
      s.setInt(1, ownId);
      s.setString(2, nummer);
      ResultSet rows = s.executeQuery();
      // Only the presence of a row matters; its value is not read.
      boolean exists = rows.next();
      s.close();
      return exists;
    }
    catch (Exception ex) {
      ex.printStackTrace();
      throw new AppException("Portal ist nicht verfügbar. " +
        "Bitte versuchen Sie es erneut später oder wenden Sie sich " +
        "an unseren Support.");
    }
    finally {
      dbCon.close2();
    }
  }
}
