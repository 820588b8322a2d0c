package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * One row of the contract termination period table, holding only a description that starts as an
 * empty string.
 */
public class ContractTerminationPeriod extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dict_vertragskuendgr";
	
	// Fields ---------------------------------------------------------------------

	/** Bezeichnung */
	private String description = "";

	// Properties -----------------------------------------------------------------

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
		// Opens with "[" and closes with "}", matching the other dictionary rows.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[bez=").append(description);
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
	public static List diff(ContractTerminationPeriod oldRow, ContractTerminationPeriod newRow) {
		// Both rows null leads to an empty list, since none of the branches runs.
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
	public static void addCreateChanges(List changes, ContractTerminationPeriod newRow) {
		// An empty description records nothing, so creating a blank row yields no changes at all;
		// a null description throws.
		if (!newRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", newRow.getDescription());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, ContractTerminationPeriod oldRow, ContractTerminationPeriod newRow) {
		// Null on one side records an add or a removal; otherwise only unequal strings are listed.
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
	public static void addDeleteChanges(List changes, ContractTerminationPeriod oldRow) {
		// A null description throws here, because isEmpty is called with no null check.
		if (!oldRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), "");
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		ContractTerminationPeriod copy = new ContractTerminationPeriod();
		copy.setValue(getValue());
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
