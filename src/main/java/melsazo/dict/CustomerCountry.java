/*
 * Holds a customer-country record with a name and a standard flag alongside the DataRow state, and
 * builds change-row lists from two records. diff routes to insert, update or delete depending on
 * which argument is null; rows come in the order name, then flag, labelled through AppContext
 * translations. duplicate copies the value, name and flag, and clone returns that copy.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class CustomerCountry extends DataRow {
	protected static String dictName="dict_kundenland";
	private String name = "";
	private boolean standard;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public boolean isStandard() {
		return standard;
	}
	public void setStandard(boolean standard) {
		this.standard = standard;
	}

	@Override
	public String toString() {
		String result = "["
				+ "bez=" + name
				+ ", "
				+ "def=" + standard
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null, the result is an empty list.
	 */
	public static List diff(CustomerCountry before, CustomerCountry after) {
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
	 * The name row is added only when the name is non-empty, but the flag row is always added with
	 * null as old value, so a new record with an empty name still yields one row.
	 */
	public static void addInserts(List list, CustomerCountry row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getName());
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), null, row.isStandard());
	}

	/**
	 * The name gets a row when exactly one side is null or both differ; the flag gets a row only
	 * when its value changes.
	 */
	public static void addUpdates(List list, CustomerCountry before, CustomerCountry after) {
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
		if (before.isStandard() != after.isStandard()) {
			addBooleanRow(list, AppContext.getInstance().translate("standard"), before.isStandard(), after.isStandard());
		}
	}

	public static void addDeletes(List list, CustomerCountry row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getName(), "");
		}
		// The flag row is always added here, with null in the new slot.
		addBooleanRow(list, AppContext.getInstance().translate("standard"), row.isStandard(), null);
	}

	@Override
	public DataRow duplicate() {
		CustomerCountry result = new CustomerCountry();
		result.setValue(getValue());
		result.setName(getName());
		result.setStandard(isStandard());
		return result;
	}
	
	@Override
	public Object clone() {
		return duplicate();
	}
}
