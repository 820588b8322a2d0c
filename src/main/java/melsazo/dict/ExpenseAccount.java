/*
 * Models an expense-account dictionary entry with an int number, a description, three boolean
 * flags and a line reference, and turns the differences between two entries into change rows. diff
 * picks insert, update or delete rows from which argument is null. The helpers pass translated
 * labels and values to the inherited addTextRow, addBooleanRow and addNumberRow. duplicate and
 * clone copy the inherited value and every field.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Kontenrahmen Ausgaben"
 */
public class ExpenseAccount extends DataRow {
	protected static String dictName = "dict_ausgabenkonto";
	
	/**
	 * Primitive, so it defaults to 0 and is never null.
	 */
	private int number;
	private String description = "";
	private boolean isDefault;
	private boolean preselected;
	private boolean goodsItem;
	// Zeilennummer auf Anlage EÜR
	private String euerLine = "";
	
	public int getNumber() {
		return number;
	}
	public void setNumber(int number) {
		this.number = number;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public boolean isDefault() {
		return isDefault;
	}
	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
	public boolean isPreselected() {
		return preselected;
	}
	public void setPreselected(boolean preselected) {
		this.preselected = preselected;
	}
	public boolean isGoodsItem() {
		return goodsItem;
	}
	public void setGoodsItem(boolean goodsItem) {
		this.goodsItem = goodsItem;
	}
	public String getEuerLine() {
		return euerLine;
	}
	public void setEuerLine(String euerLine) {
		this.euerLine = euerLine;
	}

	public String toString() {		
		return "[nummer=" + number +
		       ", bez=" + description + 
			   ", def=" + isDefault +
			   ", vorauswahl=" + preselected +
			   ", wirtschaftgut=" + goodsItem +
			   ", euerzeile=" + euerLine +
			   "}";
	}

	public static List diff(ExpenseAccount o1, ExpenseAccount o2) {
		ArrayList changes = new ArrayList();
		if (o1 == null && o2 != null) {
			// Eintrag neu angelegt
			addInsertChanges(changes, o2);
		} else if (o1 != null && o2 != null) {
			// Eintrag verändert
			addUpdateChanges(changes, o1, o2);
		} else if (o1 != null && o2 == null) {
			// Felder wurden gelöscht
			addDeleteChanges(changes, o1);
		}
		return changes;
	}
	
	/**
	 * The number is always reported, turned into text by concatenation, so a new entry with number
	 * 0 still gives a row with "0". Each flag is always reported with null as the old value, and
	 * only the description is skipped when empty.
	 */
	public static void addInsertChanges(List changes, ExpenseAccount o2) {
		addTextRow(changes, AppContext.getInstance().translate("nummer"), "", ""+o2.getNumber());
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, o2.isDefault());
		addBooleanRow(changes, AppContext.getInstance().translate("vorauswahl"), null, o2.isPreselected());
		addBooleanRow(changes, AppContext.getInstance().translate("wirtschaftgut"), null, o2.isGoodsItem());
	}

	/**
	 * Here the number goes through addNumberRow as two ints, unlike insert and delete, which pass
	 * it as text. Example: 4400 to 4410 adds (nummer label, 4400, 4410). Primitives are compared
	 * with !=, so they need no null handling.
	 */
	public static void addUpdateChanges(List changes, ExpenseAccount o1, ExpenseAccount o2) {
		if (o1.getNumber() != o2.getNumber()) {
			addNumberRow(changes, AppContext.getInstance().translate("nummer"), o1.getNumber(), o2.getNumber());
		}
		if (o1.getDescription() != null || o2.getDescription() != null) {
			if (o1.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, o2.getDescription());
			} else if (o2.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), null);
			} else if (!o1.getDescription().equals(o2.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), o2.getDescription());
			}
		}
		if (o1.isDefault() != o2.isDefault()) {
			addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), o2.isDefault());
		}
		if (o1.isPreselected() != o2.isPreselected()) {
			addBooleanRow(changes, AppContext.getInstance().translate("vorauswahl"), o1.isPreselected(), o2.isPreselected());
		}
		if (o1.isGoodsItem() != o2.isGoodsItem()) {
			addBooleanRow(changes, AppContext.getInstance().translate("wirtschaftgut"), o1.isGoodsItem(), o2.isGoodsItem());
		}
	}

	/**
	 * Reverses addInsertChanges: the number always gives (label, number as text, ""), the flags
	 * always give (label, old, null), and a non-empty description gives (label, old, "").
	 */
	public static void addDeleteChanges(List changes, ExpenseAccount o1) {
		addTextRow(changes, AppContext.getInstance().translate("nummer"), ""+o1.getNumber(), "");
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), null);
		addBooleanRow(changes, AppContext.getInstance().translate("vorauswahl"), o1.isPreselected(), null);
		addBooleanRow(changes, AppContext.getInstance().translate("wirtschaftgut"), o1.isGoodsItem(), null);
	}
	
	/**
	 * Copies euerLine as well, so a duplicate keeps every field of its source.
	 */
	@Override
	public DataRow duplicate() {
		ExpenseAccount dup = new ExpenseAccount();
		dup.setValue(getValue());
		dup.setNumber(getNumber());
		dup.setDescription(getDescription());
		dup.setDefault(isDefault());
		dup.setPreselected(isPreselected());
		dup.setGoodsItem(isGoodsItem());
		dup.setEuerLine(getEuerLine());
		return dup;
	}

	/**
	 * Delegates to duplicate, so the Object result is an ExpenseAccount and no Cloneable check is
	 * involved.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}

}
