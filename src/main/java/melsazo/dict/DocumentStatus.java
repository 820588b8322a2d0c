/*
 * Models a document-status dictionary entry with a description and a default flag, and reports how
 * two entries differ as change rows. diff dispatches on which argument is null to the insert,
 * update or delete helper, each passing a translated label and old and new values to the inherited
 * row builders; two nulls give an empty list.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Dokumentstatus"
 */
public class DocumentStatus extends DataRow {
	protected static String dictName = "dict_dokumentstatus";
	
	private String description = "";
	private boolean isDefault;
	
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
	public String toString() {		
		return "[bez=" + description +
			   ", def=" + isDefault +
		       "}";
	}

	public static List diff(DocumentStatus o1, DocumentStatus o2) {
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
	 * Reports the description only when it is non-empty, with "" as the old value, and always
	 * reports the flag with null as the old value; a null description throws NullPointerException.
	 */
	public static void addInsertChanges(List changes, DocumentStatus o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, o2.isDefault());
	}

	/**
	 * Adds a description row when exactly one side is null or both differ by equals, and a flag
	 * row only when the flags differ; two equal entries give no rows.
	 */
	public static void addUpdateChanges(List changes, DocumentStatus o1, DocumentStatus o2) {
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
	}

	public static void addDeleteChanges(List changes, DocumentStatus o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), null);
	}
	
	/**
	 * Copies the inherited value and both fields; clone delegates here, so both methods return a
	 * DocumentStatus.
	 */
	@Override
	public DataRow duplicate() {
		DocumentStatus dup = new DocumentStatus();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		dup.setDefault(isDefault());
		return dup;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

}
