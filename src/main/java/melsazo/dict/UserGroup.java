/*
 * Models a user-group dictionary entry with a single description and reports the changes between
 * two versions as rows. diff selects insert, update or delete from which argument is null, each
 * adding at most one description row with a translated label. duplicate and clone build a new
 * UserGroup carrying the inherited value and the description.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Benutzergruppen"
 */
public class UserGroup extends DataRow {
	protected static String dictName = "dict_benutzer_gruppe";
	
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
	 * Returns a new list on each call, empty when both arguments are null.
	 */
	public static List diff(UserGroup o1, UserGroup o2) {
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
	
	public static void addInsertChanges(List changes, UserGroup o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
	}

	/**
	 * Only a description change counts; "" against null adds a row with null on that side.
	 */
	public static void addUpdateChanges(List changes, UserGroup o1, UserGroup o2) {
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

	/**
	 * A null description throws NullPointerException at isEmpty; an empty one adds no row.
	 */
	public static void addDeleteChanges(List changes, UserGroup o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
	}
	
	/**
	 * Copies the inherited value before the description.
	 */
	@Override
	public DataRow duplicate() {
		UserGroup dup = new UserGroup();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		return dup;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

}
