package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

/**
 * One row of the VAT rate dictionary table; the rate is a nullable Money and the flag marks the
 * default entry.
 */
public class VatRate extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dict_ustsatz";
	
	// Fields ---------------------------------------------------------------------

	/** Wert */
	private Money rate;
	
	/** Standard */
	private boolean defaultFlag;

	// Properties -----------------------------------------------------------------

	/** Wert */
	public Money getRate() { return rate; }

	/** Wert */
	public void setRate(Money value) { this.rate = value; }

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
		// The text opens with "[" and closes with "}", so the brackets do not pair; anything
		// parsing this output has to expect that form.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[wert=").append(rate);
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
	public static List diff(VatRate oldRow, VatRate newRow) {
		// When both rows are null no branch runs and the result is an empty list, never null.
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
	public static void addCreateChanges(List changes, VatRate newRow) {
		// A null rate is skipped so a new row only lists fields that hold a value; the Money rate
		// goes through addTimeRow, the same helper every Money field here uses.
		if (newRow.getRate() != null) addTimeRow(changes, AppContext.getInstance().translate("USt.-Satz"), null, newRow.getRate());
		// The flag is a primitive and always has a value, so it is always recorded, even when
		// false.
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, newRow.getDefaultFlag());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, VatRate oldRow, VatRate newRow) {
		// Both null means no change; one side null records an add or a removal, and otherwise the
		// rates are compared with isEqualTo rather than by reference.
		if (oldRow.getRate() != null || newRow.getRate() != null) {
			if (oldRow.getRate() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("USt.-Satz"), null, newRow.getRate());
			} else if (newRow.getRate() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("USt.-Satz"), oldRow.getRate(), null);
			} else if (!oldRow.getRate().isEqualTo(newRow.getRate())) {
				addTimeRow(changes, AppContext.getInstance().translate("USt.-Satz"), oldRow.getRate(), newRow.getRate());
			}
		}
		if (oldRow.getDefaultFlag() != newRow.getDefaultFlag()) addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), newRow.getDefaultFlag());
	}
	
	/**
	 * Änderungen eintragen: Gelöschter Datensatz
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 */
	public static void addDeleteChanges(List changes, VatRate oldRow) {
		// The old flag is always listed on delete, paired with null as the new value.
		if (oldRow.getRate() != null) addTimeRow(changes, AppContext.getInstance().translate("USt.-Satz"), oldRow.getRate(), null);
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), oldRow.getDefaultFlag(), null);
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		// The rate is copied through Money.copy so the duplicate does not share the Money object;
		// null stays null.
		VatRate copy = new VatRate();
		copy.setValue(getValue());
		if (getRate() != null) copy.setRate(getRate().copy());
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
