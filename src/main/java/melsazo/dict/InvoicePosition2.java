/*
 * Holds one invoice position (identifier, description, unit, and the Money values price, factor
 * and total) as a DataRow, and lists what changed between two versions of it. diff routes to
 * addAllValues, addChangedValues or addRemovedValues depending on which side is null. Each helper
 * appends rows in the fixed order identifier, description, unit, price, factor, total, with a
 * translated label, the old value and the new value. Nothing here derives total from price and
 * factor; all three are set, compared and copied independently, so keeping them consistent is left
 * to the code that sets them.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.Money;
import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Eine Position mit Kennung, Bezeichnung, Einheit, Preis, Faktor und Summe.
 */
public class InvoicePosition2 extends DataRow {
	protected static String dictKey = "dict_position";
	
	/**
	 * The three text fields start as "", and the isEmpty checks in addAllValues and
	 * addRemovedValues depend on that. Those two methods throw NullPointerException if any of
	 * these fields has been set to null.
	 */
	private String identifier = "";
	private String description = "";
	private String unit = "";
	/**
	 * Money fields start null. Null stands for an unset value and produces no row when adding or
	 * removing.
	 */
	private Money price, factor, total;
	
	public String getIdentifier() {
		return identifier;
	}
	
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}

	public String getUnit() {
		return unit;
	}
	
	public void setUnit(String unit) {
		this.unit = unit;
	}
	
	public Money getPrice() {
		return price;
	}
	
	public void setPrice(Money price) {
		this.price = price;
	}
	
	public Money getFactor() {
		return factor;
	}
	
	public void setFactor(Money factor) {
		this.factor = factor;
	}
	
	public Money getTotal() {
		return total;
	}
	
	public void setTotal(Money total) {
		this.total = total;
	}
	
	@Override
	public String toString() {
		return "[kennung="+identifier+", bez="+description+", einheit="+unit+
				", preis="+price+", faktor="+factor+", summe="+total+"}";
	}
	
	/**
	 * differenz berechnen.
	 */
	public static List diff(InvoicePosition2 t1, InvoicePosition2 t2) {
		// t1 is the old state and t2 the new; both null yields an empty list.
		ArrayList list = new ArrayList();
		
		if (t1 == null && t2 != null) {
			addAllValues(list, t2);
		}
		else if (t1 != null && t2 != null) {
			addChangedValues(list, t1, t2);
		}
		else if (t1 != null && t2 == null) {
			addRemovedValues(list, t1);
		}
		
		return list;
	}
	
	/**
	 * Reports a new position: each non-empty text goes in with "" as the old side, and each
	 * non-null Money with null as the old side. Example: identifier "A1", unit "" and only price
	 * set give two rows, kennung and preis.
	 */
	public static void addAllValues(List list, InvoicePosition2 t1) {
		if (!t1.getIdentifier().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("kennung"), "", t1.getIdentifier());
		}
		if (!t1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", t1.getDescription());
		}
		if (!t1.getUnit().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("einheit"), "", t1.getUnit());
		}
		if (t1.getPrice() != null) {
			addTimeRow(list, AppContext.getInstance().translate("preis"), null, t1.getPrice());
		}
		if (t1.getFactor() != null) {
			addTimeRow(list, AppContext.getInstance().translate("faktor"), null, t1.getFactor());
		}
		if (t1.getTotal() != null) {
			addTimeRow(list, AppContext.getInstance().translate("summe"), null, t1.getTotal());
		}
	}
	
	/**
	 * Appends a row for each field whose values differ. A field that is null on one side only is
	 * reported with null on that side. Text is compared with equals and Money with isEqualTo;
	 * fields equal on both sides or null on both add nothing. Empty text counts as a value here,
	 * so "" against "Stk" is a change.
	 */
	public static void addChangedValues(List list, InvoicePosition2 t1, InvoicePosition2 t2) {
		if (t1.getIdentifier() != null || t2.getIdentifier() != null) {
			if (t1.getIdentifier() == null) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), null, t2.getIdentifier());
			}
			else if (t2.getIdentifier() == null) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), t1.getIdentifier(), null);
			}
			else if (!t1.getIdentifier().equals(t2.getIdentifier())) {
				addTextRow(list, AppContext.getInstance().translate("kennung"), t1.getIdentifier(), t2.getIdentifier());
			}
		}
		if (t1.getDescription() != null || t2.getDescription() != null) {
			if (t1.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, t2.getDescription());
			}
			else if (t2.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), t1.getDescription(), null);
			}
			else if (!t1.getDescription().equals(t2.getDescription())) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), t1.getDescription(), t2.getDescription());
			}
		}
		if (t1.getUnit() != null || t2.getUnit() != null) {
			if (t1.getUnit() == null) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), null, t2.getUnit());
			}
			else if (t2.getUnit() == null) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), t1.getUnit(), null);
			}
			else if (!t1.getUnit().equals(t2.getUnit())) {
				addTextRow(list, AppContext.getInstance().translate("einheit"), t1.getUnit(), t2.getUnit());
			}
		}
		if (t1.getPrice() != null || t2.getPrice() != null) {
			if (t1.getPrice() == null) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), null, t2.getPrice());
			}
			else if (t2.getPrice() == null) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), t1.getPrice(), null);
			}
			else if (!t1.getPrice().isEqualTo(t2.getPrice())) {
				addTimeRow(list, AppContext.getInstance().translate("preis"), t1.getPrice(), t2.getPrice());
			}
		}
		if (t1.getFactor() != null || t2.getFactor() != null) {
			if (t1.getFactor() == null) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), null, t2.getFactor());
			}
			else if (t2.getFactor() == null) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), t1.getFactor(), null);
			}
			else if (!t1.getFactor().isEqualTo(t2.getFactor())) {
				addTimeRow(list, AppContext.getInstance().translate("faktor"), t1.getFactor(), t2.getFactor());
			}
		}
		if (t1.getTotal() != null || t2.getTotal() != null) {
			if (t1.getTotal() == null) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), null, t2.getTotal());
			}
			else if (t2.getTotal() == null) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), t1.getTotal(), null);
			}
			else if (!t1.getTotal().isEqualTo(t2.getTotal())) {
				addTimeRow(list, AppContext.getInstance().translate("summe"), t1.getTotal(), t2.getTotal());
			}
		}
	}
	
	/**
	 * Reports a deleted position as the reverse of addAllValues: the stored value goes on the old
	 * side, and "" or null on the new side. Empty texts and null Money fields are skipped.
	 */
	public static void addRemovedValues(List list, InvoicePosition2 t1) {
		if (!t1.getIdentifier().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("kennung"), t1.getIdentifier(), "");
		}
		if (!t1.getDescription().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), t1.getDescription(), "");
		}
		if (!t1.getUnit().isEmpty()) {
			addTextRow(list, AppContext.getInstance().translate("einheit"), t1.getUnit(), "");
		}
		if (t1.getPrice() != null) {
			addTimeRow(list, AppContext.getInstance().translate("preis"), t1.getPrice(), null);
		}
		if (t1.getFactor() != null) {
			addTimeRow(list, AppContext.getInstance().translate("faktor"), t1.getFactor(), null);
		}
		if (t1.getTotal() != null) {
			addTimeRow(list, AppContext.getInstance().translate("summe"), t1.getTotal(), null);
		}
	}
	
	@Override
	public DataRow duplicate() {
		// Copies the inherited value and the three Strings directly, and each non-null Money
		// through copy(); null Money fields stay null. A new field must be added here as well, or
		// duplicates lose it.
		InvoicePosition2 t1 = new InvoicePosition2();
		t1.setValue(getValue());
		t1.setIdentifier(getIdentifier());
		t1.setDescription(getDescription());
		t1.setUnit(getUnit());
		if (getPrice() != null) {
			t1.setPrice(getPrice().copy());
		}
		if (getFactor() != null) {
			t1.setFactor(getFactor().copy());
		}
		if (getTotal() != null) {
			t1.setTotal(getTotal().copy());
		}
		
		return t1;
	}
	
	@Override
	public Object clone(){
		// Delegates to duplicate, so clone and duplicate always return the same kind of copy.
		return duplicate();
	}
}
