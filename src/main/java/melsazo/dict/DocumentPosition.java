/*
 * Holds one line item of a document (owning document id, ordinal position, code, description, unit
 * and three Money amounts) and turns a pair of snapshots into a list of change entries. diff is
 * the entry point: it picks the create, compare or delete path from which side is null. Each path
 * appends label, old and new value through addTextRow, addNumberRow or addTimeRow, with labels
 * fetched from AppContext.translate. duplicate and clone build a copy whose Money fields are
 * separate objects. The static tableName equals the "dokumentenposition" key that
 * TableDispatcher.diffByTable uses to route here.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

/**
 * String fields start as "" and the three Money fields start as null. The create and delete paths
 * call isEmpty on the strings directly, so they need them non-null, while every Money field is
 * null-checked first. documentId is printed and copied, but no diff path reports it.
 */
public class DocumentPosition extends DataRow {
	
	// Static ---------------------------------------------------------------------

	protected static String tableName = "dokumentenposition";
	
	// Fields ---------------------------------------------------------------------

	/** Dokument-ID */
	private int documentId;
	
	/** Position */
	private int position;

	/** Kennung */
	private String code = "";
	
	/** Bezeichnung */
	private String description = "";

	/** Einheit */
	private String unit = "";
	
	/** Preis */
	private Money price;
	
	/** Faktor */
	private Money factor;

	/** Summe */
	private Money total;
	
	// Properties -----------------------------------------------------------------

	/** Dokument-ID */
	public int getDocumentId() { return documentId; }

	/** Dokument-ID */
	public void setDocumentId(int value) { documentId = value; }
	
	/** Position */
	public int getPosition() { return position; }

	/** Position */
	public void setPosition(int value) { position = value; }	
	
	/** Kennung */
	public String getCode() { return code; }

	/** Kennung */
	public void setCode(String value) { code = value; }
	
	/** Bezeichnung */
	public String getDescription() { return description; }

	/** Bezeichnung */
	public void setDescription(String value) { description = value; }
	
	/** Einheit */
	public String getUnit() { return unit; }

	/** Einheit */
	public void setUnit(String value) { unit = value; }
	
	/** Preis */
	public Money getPrice() { return price; }

	/** Preis */
	public void setPrice(Money value) { price = value; }
	
	/** Faktor */
	public Money getFactor() { return factor; }

	/** Faktor */
	public void setFactor(Money value) { factor = value; }
	
	/** Summe */
	public Money getTotal() { return total; }

	/** Summe */
	public void setTotal(Money value) { total = value; }
	
	// Formatting -----------------------------------------------------------------

	/**
	 * Zeichenkette erzeugen.
	 * @return Zeichenkette
	 */
	@Override public String toString() {
		// Builds a one-line debug form of every field; an unset Money field appears as "null"
		// because StringBuilder.append prints null references that way.
		StringBuilder buffer = new StringBuilder();
		buffer.append("[iddokument=").append(documentId);
		buffer.append(", pos=").append(position);
		buffer.append(", kennung=").append(code);
		buffer.append(", bez=").append(description);
		buffer.append(", einheit=").append(unit);
		buffer.append(", preis=").append(price);
		buffer.append(", faktor=").append(factor);
		buffer.append(", summe=").append(total);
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
	public static List diff(DocumentPosition oldRow, DocumentPosition newRow) {
		// A new list is built on each call. If both rows are null, no branch runs and the list
		// comes back empty.
		List changes = new ArrayList();	
		if (oldRow == null && newRow != null) {
			// Only the new row exists, so each populated field is reported as appearing.
			addCreateChanges(changes, newRow);
		} else if (oldRow != null && newRow != null) {
			// Both rows exist, so only fields whose values differ are reported.
			addDiffChanges(changes, oldRow, newRow);
		} else if (oldRow != null && newRow == null) {
			// Only the old row exists, so each populated field is reported as removed.
			addDeleteChanges(changes, oldRow);
		}		
		return changes;
	}
	
	/**
	 * Änderungen eintragen: Neuer Datensatz
	 * @param changes   Liste der Änderungen
	 * @param newRow    neues Objekt
	 */	
	public static void addCreateChanges(List changes, DocumentPosition newRow) {
		// Position is always reported, even when it is 0, and it is turned into text by string
		// concatenation, unlike the compare path, which uses addNumberRow. Example: position 3
		// gives an entry with old "" and new "3".
		addTextRow(changes, AppContext.getInstance().translate("position"), "", "" + newRow.getPosition());
		// Empty strings are skipped, so a new row with code "", description "Beratung" and unit ""
		// yields entries for position and bezeichnung only. A null code would throw
		// NullPointerException here.
		if (!newRow.getCode().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("kennung"), "", newRow.getCode());
		if (!newRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", newRow.getDescription());
		if (!newRow.getUnit().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("einheit"), "", newRow.getUnit());
		// Money fields are reported only when set, with null as the old side; addTimeRow carries
		// all three amounts in every path.
		if (newRow.getPrice() != null) addTimeRow(changes, AppContext.getInstance().translate("preis"), null, newRow.getPrice());
		if (newRow.getFactor() != null) addTimeRow(changes, AppContext.getInstance().translate("faktor"), null, newRow.getFactor());
		if (newRow.getTotal() != null) addTimeRow(changes, AppContext.getInstance().translate("summe"), null, newRow.getTotal());
	}
	
	/**
	 * Änderungen eintragen: Vergleichen
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 * @param newRow    neues Objekt
	 */
	public static void addDiffChanges(List changes, DocumentPosition oldRow, DocumentPosition newRow) {
		// Ints are compared by value: moving from position 2 to 5 yields one addNumberRow entry
		// holding 2 and 5.
		if (oldRow.getPosition() != newRow.getPosition()) addNumberRow(changes, AppContext.getInstance().translate("position"), oldRow.getPosition(), newRow.getPosition());
		// Each string field gets the same three-way check: null to value, value to null, or two
		// unequal non-null values. Two nulls or two equal strings add nothing. Unlike the create
		// path, a null string is tolerated here.
		if (oldRow.getCode() != null || newRow.getCode() != null) {
			if (oldRow.getCode() == null) {
				addTextRow(changes, AppContext.getInstance().translate("kennung"), null, newRow.getCode());
			} else if (newRow.getCode() == null) {
				addTextRow(changes, AppContext.getInstance().translate("kennung"), oldRow.getCode(), null);	
			} else if (!oldRow.getCode().equals(newRow.getCode())) {
				addTextRow(changes, AppContext.getInstance().translate("kennung"), oldRow.getCode(), newRow.getCode());
			}
		}
		// The same check applies to the description; changing "Beratung" to "Beratung vor Ort"
		// adds one entry holding both texts.
		if (oldRow.getDescription() != null || newRow.getDescription() != null) {
			if (oldRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, newRow.getDescription());
			} else if (newRow.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), null);	
			} else if (!oldRow.getDescription().equals(newRow.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), newRow.getDescription());
			}
		}
		// A unit going from "" to "h" is reported with "" as the old value, not null, because ""
		// passes the null checks and only the equals test fires.
		if (oldRow.getUnit() != null || newRow.getUnit() != null) {
			if (oldRow.getUnit() == null) {
				addTextRow(changes, AppContext.getInstance().translate("einheit"), null, newRow.getUnit());
			} else if (newRow.getUnit() == null) {
				addTextRow(changes, AppContext.getInstance().translate("einheit"), oldRow.getUnit(), null);	
			} else if (!oldRow.getUnit().equals(newRow.getUnit())) {
				addTextRow(changes, AppContext.getInstance().translate("einheit"), oldRow.getUnit(), newRow.getUnit());
			}
		}
		// Money uses the same three-way shape, but unequal values are found with isEqualTo instead
		// of !=, which in Java would only compare references.
		if (oldRow.getPrice() != null || newRow.getPrice() != null) {
			if (oldRow.getPrice() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("preis"), null, newRow.getPrice());
			} else if (newRow.getPrice() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("preis"), oldRow.getPrice(), null);	
			} else if (!oldRow.getPrice().isEqualTo(newRow.getPrice())) {
				addTimeRow(changes, AppContext.getInstance().translate("preis"), oldRow.getPrice(), newRow.getPrice());
			}
		}
		// The factor is checked exactly like the price, independently of it.
		if (oldRow.getFactor() != null || newRow.getFactor() != null) {
			if (oldRow.getFactor() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("faktor"), null, newRow.getFactor());
			} else if (newRow.getFactor() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("faktor"), oldRow.getFactor(), null);	
			} else if (!oldRow.getFactor().isEqualTo(newRow.getFactor())) {
				addTimeRow(changes, AppContext.getInstance().translate("faktor"), oldRow.getFactor(), newRow.getFactor());
			}
		}
		// The total is compared on its own and is not recomputed from price and factor. A change
		// to the price alone yields only a preis entry unless the caller also changed the total.
		if (oldRow.getTotal() != null || newRow.getTotal() != null) {
			if (oldRow.getTotal() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("summe"), null, newRow.getTotal());
			} else if (newRow.getTotal() == null) {
				addTimeRow(changes, AppContext.getInstance().translate("summe"), oldRow.getTotal(), null);
			} else if (!oldRow.getTotal().isEqualTo(newRow.getTotal())) {
				addTimeRow(changes, AppContext.getInstance().translate("summe"), oldRow.getTotal(), newRow.getTotal());
			}
		}
	}
	
	/**
	 * Änderungen eintragen: Gelöschter Datensatz
	 * @param changes   Liste der Änderungen
	 * @param oldRow    altes Objekt
	 */
	public static void addDeleteChanges(List changes, DocumentPosition oldRow) {
		// Mirrors the create path with the sides swapped: position is always recorded, text fields
		// only when non-empty with "" as the new value, and Money fields only when set with null
		// as the new value.
		addTextRow(changes, AppContext.getInstance().translate("position"), "" + oldRow.getPosition(), "");
		if (!oldRow.getCode().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("kennung"), oldRow.getCode(), "");
		if (!oldRow.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), oldRow.getDescription(), "");
		if (!oldRow.getUnit().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("einheit"), oldRow.getUnit(), "");
		if (oldRow.getPrice() != null) addTimeRow(changes, AppContext.getInstance().translate("preis"), oldRow.getPrice(), null);
		if (oldRow.getFactor() != null) addTimeRow(changes, AppContext.getInstance().translate("faktor"), oldRow.getFactor(), null);
		if (oldRow.getTotal() != null) addTimeRow(changes, AppContext.getInstance().translate("summe"), oldRow.getTotal(), null);
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public DataRow duplicate() {
		// Builds the copy through the setters, carrying over the value held by DataRow as well as
		// every field of this class.
		DocumentPosition copy = new DocumentPosition();
		copy.setValue(getValue());
		copy.setDocumentId(getDocumentId());
		copy.setPosition(getPosition());
		// The strings are shared rather than copied, which is harmless because Java strings are
		// immutable.
		copy.setCode(getCode());
		copy.setDescription(getDescription());
		copy.setUnit(getUnit());
		// Each Money is taken through copy() when present instead of sharing the reference. A null
		// amount stays null on the copy because its setter is skipped.
		if (getPrice() != null) copy.setPrice(getPrice().copy());
		if (getFactor() != null) copy.setFactor(getFactor().copy());
		if (getTotal() != null) copy.setTotal(getTotal().copy());
		return copy;
	}

	/**
	 * Duplikat erstellen
	 * @return Kopie dieser Instanz
	 */	
	@Override
	public Object clone() { return duplicate(); }
	
}
