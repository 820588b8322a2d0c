/*
 * Models a unit dictionary entry that holds only a description, and reports how two entries
 * differ. diff dispatches on which argument is null to the insert, update or delete helper, each
 * producing at most one row with the translated description label. duplicate and clone copy the
 * inherited value and the description.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Einheiten"
 */
public class Unit extends DataRow {
	protected static String dictName = "dict_einheit";
	
	private String description = "";
	
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String toString() {		
		return "[bez=" + description +
		       "}";
	}

	/**
	 * Two null arguments yield an empty list; two entries with equal descriptions also yield none.
	 */
	public static List diff(Unit o1, Unit o2) {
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
	 * An empty description gives no row at all, so inserting an entry with "" produces an empty
	 * list.
	 */
	public static void addInsertChanges(List changes, Unit o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
	}

	/**
	 * One null side gives a row with null on that side; otherwise a row appears only when equals
	 * fails.
	 */
	public static void addUpdateChanges(List changes, Unit o1, Unit o2) {
		if (o1.getDescription() != null || o2.getDescription() != null) {
			if (o1.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), null, o2.getDescription());
			} else if (o2.getDescription() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), null);
			} else if (!o1.getDescription().equals(o2.getDescription())) {
				addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), o2.getDescription());
			}
		}
	}

	public static void addDeleteChanges(List changes, Unit o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
	}
	
	@Override
	public DataRow duplicate() {
		Unit dup = new Unit();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		return dup;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

}
