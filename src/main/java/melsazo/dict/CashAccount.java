/*
 * Holds a cash-account record with a name and a description on top of the shared DataRow state,
 * and turns two such records into a list of per-field change rows. The static diff picks one of
 * three paths from which argument is null: only after gives an insert listing, both give an update
 * listing, and only before gives a delete listing. Each path labels its rows with texts looked up
 * through the AppContext singleton, in the order name then description. duplicate copies the
 * DataRow value and both fields, and clone delegates to it.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class CashAccount extends DataRow {
	protected static String dictName="dict_geldkonto";
	private String name = "";
	private String description = "";
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}

	@Override
	public String toString() {
		String result = "["
				+ "bez=" + name
				+ ", "
				+ "bes=" + description
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null no branch matches and the result is an empty list; the list is
	 * raw and holds whatever the addXxxRow helpers append.
	 */
	public static List diff(CashAccount before, CashAccount after) {
		List diffList = new ArrayList();
		if (before == null && after != null) {
			addInserts(diffList, after);
		}
		else if (before != null && after != null) {
			addUpdates(diffList, before, after);
		}
		else if (before != null && after == null) {
			addDeletes(diffList, before);
		}
		return diffList;
	}

	/**
	 * Empty fields are skipped, so a new account named "Main" with an empty description adds one
	 * row, with "" as old value and "Main" as new. Both fields must be non-null here because
	 * isEmpty is called on them.
	 */
	public static void addInserts(List list, CashAccount row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getName());
		}
		if (row.getDescription().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("beschreibung"), "", row.getDescription());
		}
	}

	/**
	 * A field yields a row only when exactly one side is null, or both are non-null and unequal;
	 * both null yields nothing. Example: renaming "Main" to "Petty" with an unchanged description
	 * gives the single row ("Main", "Petty").
	 */
	public static void addUpdates(List list, CashAccount before, CashAccount after) {
		if (before.getName() != null || after.getName() != null) {
			if (before.getName() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, after.getName());
			}
			else if (after.getName() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getName(), null);
			}
			else if (before.getName().equals(after.getName()) == false) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getName(), after.getName());
			}
		}
		if (before.getDescription() != null || after.getDescription() != null) {
			if (before.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("beschreibung"), null, after.getDescription());
			}
			else if (after.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("beschreibung"), before.getDescription(), null);
			}
			else if (before.getDescription().equals(after.getDescription()) == false) {
				addTextRow(list, AppContext.getInstance().translate("beschreibung"), before.getDescription(), after.getDescription());
			}
		}
	}

	/**
	 * Mirror of addInserts: the stored value goes in the old slot and "" in the new one.
	 */
	public static void addDeletes(List list, CashAccount row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getName(), "");
		}
		if (row.getDescription().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("beschreibung"), row.getDescription(), "");
		}
	}

	@Override
	public DataRow duplicate() {
		CashAccount result = new CashAccount();
		result.setValue(getValue());
		result.setName(getName());
		result.setDescription(getDescription());
		return result;
	}
	
	/**
	 * Returns duplicate(), so Object.clone and its CloneNotSupportedException path are never
	 * reached.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}
}
