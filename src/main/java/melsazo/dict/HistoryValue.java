package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Business Object fuer die Werte der Historie.
 */
public class HistoryValue extends DataRow {

  /**
   * Name der Tabelle in der Datenbank.
   */
  protected static String TABLE_NAME = "hist_wert";

  // Beschreibung der Felder in der Tabelle:

  /**
   * Datenbank-ID des Eintrags.
   */
  private int historyId;

  /**
   * Position der Zeile.<br>
   * Mit dem Feld kann die Reihenfolge in der die Werte in der Historie dargestellt werden sollen
   * gesteuert werden. Hierdurch wird eine Angabe wie "Position ist in Strecke heeinsortiert"
   * ermoeglicht.
   */
  private int position;

  /**
   * Bezeichnung des Feldes welches im Wert dargestellt wird.<br>
   * Das muss nicht zwangslaeufig der Field-Level des betroffenen Objekts sein. Handelt es sich
   * aber z.B. um einen Wert eines Artikels, so enthaelt das Feld aber auf alle Faelle den
   * Field-Level. Zusaetzlich kann hier beispielsweise "Position ist in Strecke heeinsortiert"
   * stehen um eben solche Angaben zu ermoeglichen.
   */
  private String valueName = "";

  /**
   * Alter Wert. Nur bei Aenderungen.
   */
  private String oldValue = "";

  /**
   * Neuer Wert. Nur bei Aenderungen.
   */
  private String newValue = "";

  /**
   * Gibt die Datenbank-ID des Eintrags zurueck.
   * 
   * @return Datenbank-ID des Eintrags.
   */
  public int getHistoryId() {
    return historyId;
  }

  /**
   * Setzt die Datenbank-ID des Eintrags.
   * 
   * @param historyId
   *          Datenbank-ID des Eintrags.
   */
  public void setHistoryId(int historyId) {
    this.historyId = historyId;
  }

  /**
   * Gibt die Position der Zeile zurueck.<br>
   * Mit dem Feld kann die Reihenfolge in der die Werte in der Historie dargestellt werden sollen
   * gesteuert werden. Hierdurch wird eine Angabe wie "Position ist in Strecke heeinsortiert"
   * ermoeglicht.
   * 
   * @return Position der Zeile
   */
  public int getPosition() {
    return position;
  }

  /**
   * Setzt die Position der Zeile.
   * 
   * @param position
   *          Position der Zeile die gesetzt werden soll.
   */
  public void setPosition(int position) {
    this.position = position;
  }

  /**
   * Gibt die Bezeichnung des Feldes welches im Wert dargestellt wird zurueck.
   * 
   * @return Die Bezeichnung des Feldes welches im Wert dargestellt wird.
   */
  public String getValueName() {
    return valueName;
  }

  /**
   * Setzt die Bezeichnung des Feldes welches im Wert dargestellt wird.
   * 
   * @param valueName
   *          Bezeichnung des Feldes welches im Wert dargestellt wird.
   */
  public void setValueName(String valueName) {
    this.valueName = valueName;
  }

  /**
   * Gibt den alten Wert zurueck.
   * 
   * @return Alter Wert. Nur bei Aenderungen.
   */
  public String getOldValue() {
    return oldValue;
  }

  /**
   * Setzt den alten Wert.
   * 
   * @param oldValue
   *          Alter Wert. Nur bei Aenderungen.
   */
  public void setOldValue(String oldValue) {
    this.oldValue = oldValue;
  }

  /**
   * Getter fuer den neuen Wert.
   * 
   * @return Neuer Wert. Nur bei Aenderungen.
   */
  public String getNewValue() {
    return newValue;
  }

  /**
   * Setzt den neuen Wert.
   * 
   * @param newValue
   *          Neuer Wert. Nur bei Aenderungen.
   */
  public void setNewValue(String newValue) {
    this.newValue = newValue;
  }

  /**
   * Gibt eine Textdarstellung des Objektes zurueck.<br>
   * Format: "[hist_id=3675435, posnum=0, wert_bez=Standort, wert_alt=Alter S&auml;ulen Standort,
   * wert_neu=Neuer S&auml;ulen Standort}"
   * 
   * @return Textdarstellung des Objektes.
   */
  @Override
  public String toString() {
    // The text opens with "[" and closes with "}", in the same form as HistoryEntry.
    return "[hist_id=" + historyId + ", posnum=" + position + ", wert_bez=" + valueName
        + ", wert_alt=" + oldValue + ", wert_neu=" + newValue + "}";
  }

  /**
   * Erzeugt eine Liste mit Unterschieden zwischen den Werten.
   * 
   * @param oldValue
   *          Alter Wert der Historie.
   * @param newValue
   *          Neuer Wert der Historie.
   * @return Liste mit Unterschieden.
   */
  public static List diff(HistoryValue oldValue, HistoryValue newValue) {
    // If both values are null, none of the branches run and an empty list is returned.
    ArrayList list = new ArrayList();
    if (oldValue == null && newValue != null) {
      HistoryValue.addAllFields(list, newValue);
    }
    else if (oldValue != null && newValue != null) {
      HistoryValue.addChangedFields(list, oldValue, newValue);
    }
    else if (oldValue != null && newValue == null) {
      HistoryValue.addFieldsCleared(list, oldValue);
    }
    return list;
  }

  /**
   * Erzeugt eine Liste mit allen Werten.
   * 
   * @param list
   *          Die Liste in die Werte aufgenommen werden sollen.
   * @param value
   *          Der Wert der Historie fuer den alle Werte aufgenommen werden.
   */
  public static void addAllFields(List list, HistoryValue value) {
    // Position is an int with no empty state, so it is always listed, even when it is 0. Example:
    // position 0 gives a row with the text "0".
    HistoryValue.addTextRow(list, AppContext.getInstance().translate("sortierung"), "",
        "" + value.getPosition());

    // A null text field would throw here, because isEmpty is called without a null check.
    if (!value.getValueName().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "",
          value.getValueName());
    }

    if (!value.getOldValue().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("Alter Wert"), "",
          value.getOldValue());
    }

    if (!value.getNewValue().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("Neuer Wert"), "",
          value.getNewValue());
    }
  }

  /**
   * Erzeugt eine Liste mit geaenderten Werten.
   * 
   * @param list
   *          Die Liste in die Werte aufgenommen werden sollen.
   * @param oldValue
   *          alter Wert
   * @param newValue
   *          neuer Wert
   */
  public static void addChangedFields(List list, HistoryValue oldValue, HistoryValue newValue) {
    // position
    if (oldValue.getPosition() != newValue.getPosition()) {
      // The position is compared as a number and shown through addNumberRow. The text fields, by
      // contrast, go through addTextRow.
      HistoryValue.addNumberRow(list, AppContext.getInstance().translate("sortierung"),
          oldValue.getPosition(), newValue.getPosition());
    }

    // valueName
    if (oldValue.getValueName() != null || newValue.getValueName() != null) {
      // At least one side is non-null here. Null to value and value to null each add a row, and
      // two equal strings add none.
      if (oldValue.getValueName() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null,
            newValue.getValueName());
      } else if (newValue.getValueName() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("bezeichnung"),
            oldValue.getValueName(), null);
      } else {
        if (!oldValue.getValueName().equals(newValue.getValueName())) {
          HistoryValue.addTextRow(list, AppContext.getInstance().translate("bezeichnung"),
              oldValue.getValueName(), newValue.getValueName());
        }
      }
    }

    // oldValue
    if (oldValue.getOldValue() != null || newValue.getOldValue() != null) {
      if (oldValue.getOldValue() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("Alter Wert"),
            null, newValue.getOldValue());
      } else if (newValue.getOldValue() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("Alter Wert"),
            oldValue.getOldValue(), null);
      } else {
        if (!oldValue.getOldValue().equals(newValue.getOldValue())) {
          HistoryValue.addTextRow(list, AppContext.getInstance().translate("Alter Wert"),
              oldValue.getOldValue(), newValue.getOldValue());
        }
      }
    }

    // newValue
    if (oldValue.getNewValue() != null || newValue.getNewValue() != null) {
      if (oldValue.getNewValue() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("Neuer Wert"),
            null, newValue.getNewValue());
      } else if (newValue.getNewValue() == null) {
        HistoryValue.addTextRow(list, AppContext.getInstance().translate("Neuer Wert"),
            oldValue.getNewValue(), null);
      } else {
        if (!oldValue.getNewValue().equals(newValue.getNewValue())) {
          HistoryValue.addTextRow(list, AppContext.getInstance().translate("Neuer Wert"),
                  oldValue.getNewValue(), newValue.getNewValue());
        }
      }
    }
  }

  /**
   * Erzeugt eine Liste mit geloeschten Werten.
   * 
   * @param list
   *          Die Liste in die Werte aufgenommen werden sollen.
   * @param value
   *          Der Wert der Historie fuer den alle geloeschten Werte aufgenommen werden.
   */
  public static void addFieldsCleared(List list, HistoryValue value) {
    // When a value is removed, its position is always listed as the old value, including 0, and
    // the new side is empty.
    HistoryValue.addTextRow(list, AppContext.getInstance().translate("sortierung"),
        "" + value.getPosition(), "");

    if (!value.getValueName().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("bezeichnung"),
          value.getValueName(), "");
    }

    if (!value.getOldValue().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("Alter Wert"),
          value.getOldValue(), "");
    }

    if (!value.getNewValue().isEmpty()) {
      HistoryValue.addTextRow(list, AppContext.getInstance().translate("Neuer Wert"),
          value.getNewValue(), "");
    }
  }

  /*
   * (non-Javadoc)
   * 
   * @see melsazo.ui.DataRow#duplicate()
   */
  @Override
  public DataRow duplicate() {
    HistoryValue clonedHistoryValue = new HistoryValue();
    // Every field is copied by hand. A field added to this class must also be copied here, or
    // duplicates will lose it.
    clonedHistoryValue.setValue(this.getValue());
    clonedHistoryValue.setHistoryId(this.getHistoryId());
    clonedHistoryValue.setPosition(this.getPosition());
    clonedHistoryValue.setValueName(this.getValueName());
    clonedHistoryValue.setOldValue(this.getOldValue());
    clonedHistoryValue.setNewValue(this.getNewValue());

    return clonedHistoryValue;
  }

  /*
   * (non-Javadoc)
   * 
   * @see java.lang.Object#clone()
   */
  @Override
  public Object clone() {
    // clone delegates to duplicate, so both ways of copying stay in step.
    return this.duplicate();
  }
}
