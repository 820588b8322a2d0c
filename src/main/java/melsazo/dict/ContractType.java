package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * One row of the contract type dictionary table, with a description that starts as an empty string
 * and a default flag.
 */
public class ContractType extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dict_vertragsart";
	
	// Fields ---------------------------------------------------------------------

	/** Bezeichnung */
	private String description = "";	

	/** Standard */
	private boolean defaultFlag;

	// Properties -----------------------------------------------------------------

	/** Bezeichnung */
	public String getDescription() { return description; }

	/** Bezeichnung */
	public void setDescription(String value) { description = value; }
	
	/** Standard */
	public boolean getDefaultFlag() { return defaultFlag; }

	/** Standard */
	public void setDefaultFlag(boolean value) { defaultFlag = value; }
	
	// Formatting -----------------------------------------------------------------

	/**
	 * Zeichenkette erzeugen.
	 * @return Zeichenkette
	 */
	@Override public String toString() {
		// Same format as the other dictionary rows: opens with "[" and closes with "}".
		StringBuilder buffer = new StringBuilder();
		buffer.append("[bez=").append(description);
		buffer.append(", def=").append(defaultFlag);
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
	public static List diff(ContractType oldRow, ContractType newRow) {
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
	public static void addCreateChanges(List changes, ContractType newRow) {
		// Only a non-empty description is listed; a null description would throw here, since
		// isEmpty is called without a null check.
		if (!newRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", newRow.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, newRow.getDefaultFlag());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, ContractType oldRow, ContractType newRow) {
		// Unlike create and delete, this check treats null and "" as different values, so null
		// against "" is still reported as a change.
		if (oldRow.getDescription() != null || newRow.getDescription() != null) {
			if (oldRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, newRow.getDescription());
			} else if (newRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), null);
			} else if (!oldRow.getDescription().equals(newRow.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), newRow.getDescription());
			}
		}
		if (oldRow.getDefaultFlag() != newRow.getDefaultFlag()) addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), newRow.getDefaultFlag());
	}
	
	/**
	 * Änderungen eintragen: Gelöschter Datensatz
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 */
	public static void addDeleteChanges(List changes, ContractType oldRow) {
		// The deleted description is paired with "" as the new value, the mirror of create, which
		// pairs "" with the new text.
		if (!oldRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), null);
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		// Strings are immutable, so the description reference is shared as is; only the row value
		// and the flag are set anew.
		ContractType copy = new ContractType();
		copy.setValue(getValue());
		copy.setDescription(getDescription());	
		copy.setDefaultFlag(getDefaultFlag());
		return copy;
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public Object clone() { return duplicate(); }
	
}
