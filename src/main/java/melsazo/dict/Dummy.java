/*
 * Keeps a creation date, an update date, an object number and a description, with the same diff
 * and duplicate pattern as the dictionary rows. diff chooses create, compare or delete by which
 * snapshot is null. Only the number and the description feed the change list. The update date and
 * the number are what TableDispatcher.getDateOf and getLabelOf read for the "dummy" table.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Both dates start null and both strings start as "". The create and delete paths call isEmpty on
 * the strings and so need them non-null.
 */
public class Dummy extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dummy";
	
	// Fields ---------------------------------------------------------------------

	/** Angelegt */
	private java.util.Date createdAt;
	
	/** Aktualisiert */
	private java.util.Date updatedAt;

	/** Nummer */
	private String objectNumber = "";	

	/** Bezeichnung */
	private String description = "";

	// Properties -----------------------------------------------------------------

	/** Angelegt */
	public java.sql.Timestamp getCreatedAtTimestamp() {
		// A null date maps to null instead of failing on getTime.
		if (createdAt == null) return null;
		// A new Timestamp is built on each call from the millisecond value, so callers get a
		// java.sql type that does not share this object's Date.
		return new java.sql.Timestamp(createdAt.getTime());
	}

	/** Angelegt */
	public java.util.Date getCreatedAt() { return createdAt; }
	
	/** Angelegt */
	public void setCreatedAt(java.util.Date value) { createdAt = value; }
	
	/** Aktualisiert */
	public java.sql.Timestamp getUpdatedAtTimestamp() {
		// The update date follows the same rule: null in, null out.
		if (updatedAt == null) return null;
		return new java.sql.Timestamp(updatedAt.getTime());
	}

	/** Aktualisiert */
	public java.util.Date getUpdatedAt() { return updatedAt; }
	
	/** Aktualisiert */
	public void setUpdatedAt(java.util.Date value) { updatedAt = value; }

	/** Nummer */
	public String getObjectNumber() { return objectNumber; }

	/** Nummer */
	public void setObjectNumber(String value) { objectNumber = value; }	
	
	/** Bezeichnung */
	public String getDescription() { return description; }

	/** Bezeichnung */
	public void setDescription(String value) { description = value; }

	// Formatting -----------------------------------------------------------------

	/**
	 * Zeichenkette erzeugen.
	 * @return Zeichenkette
	 */
	@Override public String toString() {
		// Both dates print through Date.toString, or as "null" when unset.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[createdt=").append(createdAt);
		buffer.append(", updatedt=").append(updatedAt);
		buffer.append(", objnummer=").append(objectNumber);
		buffer.append(", bez=").append(description);
		buffer.append("}");
		return buffer.toString();
	}
	
	
	// Diff -----------------------------------------------------------------------
	
	/**
	 * Objekte miteinander vergleichen.
	 * @param oldRow   altes Objekt
	 * @param newRow   neues Objekt
	 * @return Liste der Änderungen
	 */
	public static List diff(Dummy oldRow, Dummy newRow) {
		// If both rows are null, no branch runs and the list comes back empty.
		List changes = new ArrayList();		
		if (oldRow == null && newRow != null) {
			addCreateChanges(changes, newRow);
		} else if (oldRow != null && newRow != null) {
			addDiffChanges(changes, oldRow, newRow);
		} else if (oldRow != null && newRow == null) {
			addDeleteChanges(changes, oldRow);
		}		
		return changes;
	}
	
	/**
	 * Änderungen eintragen: Neuer Datensatz
	 * @param changes   Liste der Änderungen
	 * @param newRow    neues Objekt
	 */	
	public static void addCreateChanges(List changes, Dummy newRow) {
		// The number label is the fixed text "Nummer" and does not go through translate. Empty
		// values are skipped, so a new row with number "D-1" and description "" yields one entry.
		if (!newRow.getObjectNumber().isEmpty()) addTextRow(changes, "Nummer", "", newRow.getObjectNumber());
		if (!newRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", newRow.getDescription());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, Dummy oldRow, Dummy newRow) {
		// The number is compared with equals directly, so unlike the description below it must be
		// non-null on the old row. "A" to "B" adds one entry with both values.
		if (!oldRow.getObjectNumber().equals(newRow.getObjectNumber())) addTextRow(changes, "Nummer", oldRow.getObjectNumber(), newRow.getObjectNumber());
		// The description gets the null-aware three-way check. The two dates are never compared,
		// so changing only a date yields an empty list.
		if (oldRow.getDescription() != null || newRow.getDescription() != null) {
			if (oldRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, newRow.getDescription());
			} else if (newRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), null);
			} else if (!oldRow.getDescription().equals(newRow.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), newRow.getDescription());
			}
		}
	}
	
	/**
	 * Änderungen eintragen: Gelöschter Datensatz
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 */
	public static void addDeleteChanges(List changes, Dummy oldRow) {
		// Delete mirrors create, with "" as the new value and the same skipping of empty strings.
		if (!oldRow.getObjectNumber().isEmpty()) addTextRow(changes, "Nummer", oldRow.getObjectNumber(), "");
		if (!oldRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), "");
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		// Builds the copy through the setters, including the value held by DataRow.
		Dummy copy = new Dummy();
		copy.setValue(getValue());
		// java.util.Date is mutable, so each date is cloned when present. Sharing the instance
		// would let setTime on one row's date change the other's.
		if (getCreatedAt() != null) copy.setCreatedAt((java.util.Date)getCreatedAt().clone());
		if (getUpdatedAt() != null) copy.setUpdatedAt((java.util.Date)getUpdatedAt().clone());
		copy.setObjectNumber(getObjectNumber());
		copy.setDescription(getDescription());
		return copy;
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public Object clone() { return duplicate(); }
	
}
