package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Business Object fuer die Historie.
 */
public class HistoryEntry extends DataRow {

  /**
   * Name der Tabelle in der Datenbank.
   */
  protected static String TABLE_NAME = "hist";

  // Beschreibung der Felder in der Tabelle:

  /**
   * Erstelldatum/-zeit des Eintrags.
   */
  private java.util.Date createdAt;

  /**
   * Bezeichnung des Business Objects (=Typ) fuer das der Eintrag erstellt wurde.
   */
  private String tableName = "";

  /**
   * Datenbank-ID des Objekts fuer das der Eintrag erstellt wurde.
   */
  private int objectId;

  /**
   * Formatierte Nummer des Objekts fuer das der Eintrag erstellt wurde. Das Feld enthaelt die
   * formatierte Nummer. Falls das Objekt seit Erstellung des Eintrags geloescht wurde, kann es
   * nicht mehr mittels Join ermittelt werden. Daher wird die Nummer bei Erstellung des Eintrags
   * direkt hinterlegt.
   */
  private String objectNumber = "";

  /**
   * Datenbank-ID des Users der den Eintrag verursachte.
   */
  private int userId;

  /**
   * Loginname des Users der den Eintrag verursachte. Das Feld enthaelt den Loginnamen. Falls der
   * User der den Eintrag verursachte seit Erstellung des Eintrags geloescht wurde, kann er nicht
   * mehr mittels Join ermittelt werden. Daher wird der Loginname bei Erstellung des Eintrags
   * direkt hinterlegt.
   */
  private String userName = "";

  /**
   * Datenbank-ID des Aktionstyps von dem der Eintrag verursacht wurde.
   */
  private int type;

  /**
   * Bezeichnung des Aktionstyps von dem der Eintrag verursacht wurde. Das Feld enthaelt die
   * Bezeichnung des Aktionstyps. Falls der Aktionstyp seit Erstellung des Eintrags geloescht wurde,
   * kann er nicht mehr mittels Join ermittelt werden. Daher wird die Bezeichnung bei Erstellung des
   * Eintrags direkt hinterlegt.
   */
  private String typeName = "";

  /**
   * Gibt das Erstelldatum/-zeit als Timestamp zurueck.
   * 
   * @return Erstelldatum/-zeit als Timestamp.
   */
  public Timestamp getCreatedTimestamp() {
    // A null creation time stays null rather than failing, so callers must handle a null
    // Timestamp.
    if (createdAt == null) {
      return null;
    } else {
      // A new Timestamp is built on each call, so changing the result never alters createdAt.
      return new Timestamp(createdAt.getTime());
    }
  }

  /**
   * Gibt das Erstelldatum/-zeit als Date zurueck.
   * 
   * @return Erstelldatum/-zeit als Date.
   */
  public java.util.Date getCreatedAt() {
    // The stored Date itself is returned, so a caller that mutates it changes this entry too.
    return createdAt;
  }

  /**
   * Setzt das Erstelldatum/-zeit.
   * 
   * @param createdAt
   *          Erstelldatum/-zeit die gesetzt werden soll als Date.
   */
  public void setCreatedAt(java.util.Date createdAt) {
    this.createdAt = createdAt;
  }

  /**
   * Gibt die Bezeichnung des Business Objects (=Typ) fuer das der Eintrag erstellt wurde zurueck.
   * 
   * @return Bezeichnung des Business Objects (=Typ) fuer das der Eintrag erstellt wurde.
   */
  public String getTableName() {
    return tableName;
  }

  /**
   * Setzt die Bezeichnung des Business Objects (=Typ) fuer das der Eintrag erstellt wurde.
   * 
   * @param tableName
   *          Bezeichnung des Business Objects (=Typ) fuer das der Eintrag erstellt werden soll.
   */
  public void setTableName(String tableName) {
    this.tableName = tableName;
  }

  /**
   * Gibt die Datenbank-ID des Objekts fuer das der Eintrag erstellt wurde zurueck.
   * 
   * @return Datenbank-ID des Objekts fuer das der Eintrag erstellt wurde.
   */
  public int getObjectId() {
    return objectId;
  }

  /**
   * Setzt die Datenbank-ID des Objekts fuer das der Eintrag erstellt wurde.
   * 
   * @param objectId
   *          Datenbank-ID des Objekts fuer das der Eintrag erstellt werden soll.
   */
  public void setObjectId(int objectId) {
    this.objectId = objectId;
  }

  /**
   * Gibt die formatierte Nummer des Objekts fuer das der Eintrag erstellt wurde zurueck. Das Feld
   * enthaelt die formatierte Nummer. Falls das Objekt seit Erstellung des Eintrags geloescht wurde,
   * kann es nicht mehr mittels Join ermittelt werden. Daher wird die Nummer bei Erstellung des
   * Eintrags direkt hinterlegt.
   * 
   * @return Formatierte Nummer des Objekts fuer das der Eintrag erstellt wurde.
   */
  public String getObjectNumber() {
    return objectNumber;
  }

  /**
   * Setzt die formatierte Nummer des Objekts fuer das der Eintrag erstellt wurde. Das Feld enthaelt
   * die formatierte Nummer. Falls das Objekt seit Erstellung des Eintrags geloescht wurde, kann es
   * nicht mehr mittels Join ermittelt werden. Daher wird die Nummer bei Erstellung des Eintrags
   * direkt hinterlegt.
   * 
   * @param objectNumber
   *          Formatierte Nummer des Objekts fuer das der Eintrag erstellt werden soll.
   */
  public void setObjectNumber(String objectNumber) {
    this.objectNumber = objectNumber;
  }

  /**
   * Gibt die Datenbank-ID des Users der den Eintrag verursachte zurueck.
   * 
   * @return Datenbank-ID des Users der den Eintrag verursachte.
   */
  public int getUserId() {
    return userId;
  }

  /**
   * Setzt die Datenbank-ID des Users der den Eintrag verursachte.
   * 
   * @param userId
   *          Datenbank-ID des Users der den Eintrag verursachte.
   */
  public void setUserId(int userId) {
    this.userId = userId;
  }

  /**
   * Gibt den Loginnamen des Users der den Eintrag verursachte zurueck. Falls der User der den
   * Eintrag verursachte seit Erstellung des Eintrags geloescht wurde, kann er nicht mehr mittels
   * Join ermittelt werden. Daher wird der Loginname bei Erstellung des Eintrags direkt hinterlegt.
   * 
   * @return Loginname des Users der den Eintrag verursachte.
   */
  public String getUserName() {
    return userName;
  }

  /**
   * Setzt den Loginnamen des Users der den Eintrag verursachte.
   * 
   * @param userName
   *          Loginname des Users der den Eintrag verursachte.
   */
  public void setUserName(String userName) {
    this.userName = userName;
  }

  /**
   * Gibt die Datenbank-ID des Aktionstyps von dem der Eintrag verursacht werden wurde zurueck.
   * 
   * @return Datenbank-ID des Aktionstyps von dem der Eintrag verursacht wurde.
   */
  public int getType() {
    return type;
  }

  /**
   * Setzt die Datenbank-ID des Aktionstyps von dem der Eintrag verursacht werden wurde. Das Feld
   * enthaelt die Datenbank-ID des Aktionstyps. Falls der Aktionstyp seit Erstellung des Eintrags
   * geloescht wurde, kann er nicht mehr mittels Join ermittelt werden. Daher wird die Bezeichnung
   * bei Erstellung des Eintrags direkt hinterlegt.
   * 
   * @param type
   *          Datenbank-ID des Aktionstyps von dem der Eintrag verursacht wurde.
   */
  public void setType(int type) {
    this.type = type;
  }

  /**
   * Gibt die Bezeichnung des Aktionstyps von dem der Eintrag verursacht wurde zurueck. Falls der
   * Aktionstyp seit Erstellung des Eintrags geloescht wurde, kann er nicht mehr mittels Join
   * ermittelt werden. Daher wird die Bezeichnung bei Erstellung des Eintrags direkt hinterlegt.
   * 
   * @return Bezeichnung des Aktionstyps von dem der Eintrag verursacht wurde.
   */
  public String getTypeName() {
    return typeName;
  }

  /**
   * Setzt die Bezeichnung des Aktionstyps von dem der Eintrag verursacht wurde.
   * 
   * @param typeName
   *          Bezeichnung des Aktionstyps von dem der Eintrag verursacht werden soll.
   */
  public void setTypeName(String typeName) {
    this.typeName = typeName;
  }

  /**
   * Gibt eine Textdarstellung des Objektes zurueck.<br>
   * Format: "[createdt=20.01.2014 12:32:31, tab_bez=Artikel, obj_id=4713, obj_nr=152, ben_id=12,
   * ben_bez=demo_u1, typ=1, typ_bez=Aendern}"
   * 
   * @return Textdarstellung des Objektes.
   */
  @Override
  public String toString() {
    // The text opens with "[" and closes with "}", and a null createdAt prints as "null". Anything
    // that parses this text has to match that exact form.
    return "[createdt=" + createdAt + ", tab_bez=" + tableName + ", obj_id=" + objectId
        + ", obj_nr=" + objectNumber + ", ben_id=" + userId + ", ben_bez=" + userName + ", typ="
        + type + ", typ_bez=" + typeName + "}";
  }

  /**
   * Erzeugt eine Liste mit Unterschieden zwischen den Eintraegen.
   * 
   * @param oldEntry
   *          Alter Eintrag der Historie.
   * @param newEntry
   *          Neuer Eintrag der Historie.
   * @return Liste mit Unterschieden.
   */
  public static List diff(HistoryEntry oldEntry, HistoryEntry newEntry) {
    // A raw list is filled through the addTextRow helpers. If both arguments are null, none of the
    // branches run and the list comes back empty.
    ArrayList list = new ArrayList();
    if (oldEntry == null && newEntry != null) {
      // With no old entry, every non-empty text field is listed as a new value with an empty old
      // side.
      HistoryEntry.addAllFields(list, newEntry);
    }
    else if (oldEntry != null && newEntry != null) {
      HistoryEntry.addChangedFields(list, oldEntry, newEntry);
    }
    else if (oldEntry != null && newEntry == null) {
      // With no new entry, every non-empty text field is listed as removed, with an empty new
      // side.
      HistoryEntry.addFieldsCleared(list, oldEntry);
    }
    return list;
  }

  /**
   * Erzeugt eine Liste mit allen Eintraegen.
   * 
   * @param list
   *          Die Liste in die Eintraege aufgenommen werden sollen.
   * @param entry
   *          Der Eintrag der Historie fuer den alle Eintraege aufgenommen werden.
   */
  public static void addAllFields(List list, HistoryEntry entry) {
    // Only the four text fields appear in the diff. createdAt, objectId, userId and type are never
    // listed. A null field would throw here, because isEmpty is called without a null check.
    if (!entry.getTableName().isEmpty()) {
      // The labels are translation keys. The same four keys are used in all three add methods, so
      // a renamed key must be changed in every place.
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("typ"), "",
          entry.getTableName());
    }

    if (!entry.getObjectNumber().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("nummer"), "",
          entry.getObjectNumber());
    }

    if (!entry.getUserName().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("benutzer"), "",
          entry.getUserName());
    }

    if (!entry.getTypeName().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("Aktion"), "",
          entry.getTypeName());
    }
  }

  /**
   * Erzeugt eine Liste mit geaenderten Eintraegen.
   * 
   * @param list
   *          Die Liste in die Eintraege aufgenommen werden sollen.
   * @param oldEntry
   *          alter Eintrag
   * @param newEntry
   *          neuer Eintrag
   */
  public static void addChangedFields(List list, HistoryEntry oldEntry, HistoryEntry newEntry) {
    // tableName
    if (oldEntry.getTableName() != null || newEntry.getTableName() != null) {
      // The outer check guarantees that at least one side is non-null. The branches then cover
      // null to value, value to null, and two values that differ.
      if (oldEntry.getTableName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("typ"), null,
            newEntry.getTableName());
      } else if (newEntry.getTableName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("typ"),
            oldEntry.getTableName(), null);
      } else {
        // Equal strings add no row, so diff of two identical entries returns an empty list.
        if (!oldEntry.getTableName().equals(newEntry.getTableName())) {
          HistoryEntry.addTextRow(list, AppContext.getInstance().translate("typ"),
              oldEntry.getTableName(), newEntry.getTableName());
        }
      }
    }

    // objectNumber
    if (oldEntry.getObjectNumber() != null || newEntry.getObjectNumber() != null) {
      if (oldEntry.getObjectNumber() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("nummer"), null,
            newEntry.getObjectNumber());
      } else if (newEntry.getObjectNumber() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("nummer"),
            oldEntry.getObjectNumber(), null);
      } else {
        if (!oldEntry.getObjectNumber().equals(newEntry.getObjectNumber())) {
          HistoryEntry.addTextRow(list, AppContext.getInstance().translate("nummer"),
              oldEntry.getObjectNumber(), newEntry.getObjectNumber());
        }
      }
    }

    // userName
    if (oldEntry.getUserName() != null || newEntry.getUserName() != null) {
      if (oldEntry.getUserName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("benutzer"), null,
            newEntry.getUserName());
      } else if (newEntry.getUserName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("benutzer"),
            oldEntry.getUserName(), null);
      } else {
        if (!oldEntry.getUserName().equals(newEntry.getUserName())) {
          HistoryEntry.addTextRow(list, AppContext.getInstance().translate("benutzer"),
              oldEntry.getUserName(), newEntry.getUserName());
        }
      }
    }

    // typeName
    if (oldEntry.getTypeName() != null || newEntry.getTypeName() != null) {
      if (oldEntry.getTypeName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("Aktion"), null,
            newEntry.getTypeName());
      } else if (newEntry.getTypeName() == null) {
        HistoryEntry.addTextRow(list, AppContext.getInstance().translate("Aktion"),
            oldEntry.getTypeName(), null);
      } else {
        if (!oldEntry.getTypeName().equals(newEntry.getTypeName())) {
          HistoryEntry.addTextRow(list, AppContext.getInstance().translate("Aktion"),
              oldEntry.getTypeName(), newEntry.getTypeName());
        }
      }
    }
  }

  /**
   * Erzeugt eine Liste mit geloeschten Eintraegen.
   * 
   * @param list
   *          Die Liste in die Eintraege aufgenommen werden sollen.
   * @param entry
   *          Der Eintrag der Historie fuer den alle geloeschten Eintraege aufgenommen werden.
   */
  public static void addFieldsCleared(List list, HistoryEntry entry) {
    // This mirrors addAllFields with old and new swapped, so the rows for an added entry and a
    // removed entry have the same order and labels.
    if (!entry.getTableName().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("typ"),
          entry.getTableName(), "");
    }

    if (!entry.getObjectNumber().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("nummer"),
          entry.getObjectNumber(), "");
    }

    if (!entry.getUserName().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("benutzer"),
          entry.getUserName(), "");
    }

    if (!entry.getTypeName().isEmpty()) {
      HistoryEntry.addTextRow(list, AppContext.getInstance().translate("Aktion"),
          entry.getTypeName(), "");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see melsazo.ui.DataRow#duplicate()
   */
  @Override
  public DataRow duplicate() {
    // The copy starts from a new instance, and every field, including the value from DataRow, is
    // set by hand. A new field has to be added here as well, or clones will silently lose it.
    HistoryEntry clonedHistoryEntry = new HistoryEntry();
    clonedHistoryEntry.setValue(this.getValue());
    if (this.getCreatedAt() != null) {
      // Date is mutable, so it is cloned to keep the copy from sharing one creation time with this
      // entry. The Strings are immutable and can be shared.
      clonedHistoryEntry.setCreatedAt((Date) this.getCreatedAt().clone());
    }
    clonedHistoryEntry.setTableName(this.getTableName());
    clonedHistoryEntry.setObjectId(this.getObjectId());
    clonedHistoryEntry.setObjectNumber(this.getObjectNumber());
    clonedHistoryEntry.setUserId(this.getUserId());
    clonedHistoryEntry.setUserName(this.getUserName());
    clonedHistoryEntry.setType(this.getType());
    clonedHistoryEntry.setTypeName(this.getTypeName());

    return clonedHistoryEntry;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone() {
    // clone delegates to duplicate and does not call super.clone, so both ways of copying give the
    // same result.
    return this.duplicate();
  }
}
