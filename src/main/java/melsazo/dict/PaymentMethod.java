/*
 * Holds a payment method entry: a description plus the two flags labelled standard and bankdaten.
 * diff turns an old and new pair into change entries, choosing create, compare or delete by which
 * side is null. duplicate and clone copy every field. "dict_zahlungsmethode" is the key that
 * TableDispatcher.diffByTable uses to reach diff.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * The description starts as "" and both flags start false. The create and delete paths call
 * isEmpty on the description, so it has to stay non-null.
 */
public class PaymentMethod extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dict_zahlungsmethode";
	
	// Fields ---------------------------------------------------------------------

	/** Bezeichnung */
	private String description = "";
	
	/** Standard */
	private boolean defaultFlag;
	
	/** Mit Bankdaten */
	private boolean withBankData;
	
	// Properties -----------------------------------------------------------------

	/** Bezeichnung */
	public String getDescription() { return description; }

	/** Bezeichnung */
	public void setDescription(String value) { description = value; }
	
	/** Standard */
	public boolean getDefaultFlag() { return defaultFlag; }

	/** Standard */
	public void setDefaultFlag(boolean value) { defaultFlag = value; }
	
	/** Mit Bankdaten */
	public boolean getWithBankData() { return withBankData; }

	/** Mit Bankdaten */
	public void setWithBankData(boolean value) { withBankData = value; }
	
	// Formatting -----------------------------------------------------------------

	/**
	 * Zeichenkette erzeugen.
	 * @return Zeichenkette
	 */
	@Override public String toString() {
		// Builds a one-line debug form of the three fields.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[bez=").append(description);
		buffer.append(", def=").append(defaultFlag);
		buffer.append(", mitbankdaten=").append(withBankData);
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
	public static List diff(PaymentMethod oldRow, PaymentMethod newRow) {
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
	public static void addCreateChanges(List changes, PaymentMethod newRow) {
		// The description is recorded only when non-empty, but both flags are always recorded with
		// null as the old side, even when false. A new entry "Bar" with both flags false yields
		// three entries.
		if (!newRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", newRow.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, newRow.getDefaultFlag());
		addBooleanRow(changes, AppContext.getInstance().translate("bankdaten"), null, newRow.getWithBankData());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, PaymentMethod oldRow, PaymentMethod newRow) {
		// The description gets the null-aware three-way check: null to value, value to null, or
		// two unequal strings.
		if (oldRow.getDescription() != null || newRow.getDescription() != null) {
			if (oldRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, newRow.getDescription());
			} else if (newRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), null);
			} else if (!oldRow.getDescription().equals(newRow.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), newRow.getDescription());
			}
		}
		// A flag is recorded only when it differs. Switching standard from false to true adds one
		// entry holding false and true; unchanged flags add nothing.
		if (oldRow.getDefaultFlag() != newRow.getDefaultFlag()) addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), newRow.getDefaultFlag());
		if (oldRow.getWithBankData() != newRow.getWithBankData()) addBooleanRow(changes, AppContext.getInstance().translate("bankdaten"), oldRow.getWithBankData(), newRow.getWithBankData());
	}
	
	/**
	 * Änderungen eintragen: Gelöschter Datensatz
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 */
	public static void addDeleteChanges(List changes, PaymentMethod oldRow) {
		// Delete mirrors create: both flags are always recorded, with null as the new value.
		if (!oldRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), null);
		addBooleanRow(changes, AppContext.getInstance().translate("bankdaten"), oldRow.getWithBankData(), null);
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		// Copies through the setters, including the value held by DataRow. The fields are a String
		// and two primitives, so there is no deeper copy to make.
		PaymentMethod copy = new PaymentMethod();
		copy.setValue(getValue());
		copy.setDescription(getDescription());
		copy.setDefaultFlag(getDefaultFlag());
		copy.setWithBankData(getWithBankData());
		return copy;
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public Object clone() { return duplicate(); }
	
}
