/*
 * Holds an expense-account record with an int oid, a row text and a description on top of DataRow,
 * and produces change-row lists from two records. diff selects insert, update or delete by null
 * checks on its arguments. Only row and description take part in the diff, under the translated
 * labels "nummer" and "bezeichnung". oid appears in toString and is copied by duplicate but never
 * produces a diff row; clone returns duplicate().
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class ExpenseAccount2 extends DataRow {
	protected static String dictName="dict_euerausgabenkonto";
	/**
	 * No diff path compares this field, so two records differing only in oid give an empty diff
	 * list.
	 */
	private int oid;
	private String row = "";
	private String description = "";
	
	public int getOid() {
		return oid;
	}
	public void setOid(int oid) {
		this.oid = oid;
	}
	
	public String getRow() {
		return row;
	}
	public void setRow(String row) {
		this.row = row;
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
				+ "oid=" + oid
				+ ", "
				+ "zeile=" + row
				+ ", "
				+ "bez=" + description
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null, the result is an empty list.
	 */
	public static List diff(ExpenseAccount2 before, ExpenseAccount2 after) {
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
	 * Empty fields are skipped; e.g. row "4" with an empty description adds one row ("", "4").
	 */
	public static void addInserts(List list, ExpenseAccount2 row) {
		if (row.getRow().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("nummer"), "", row.getRow());
		}
		if (row.getDescription().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getDescription());
		}
	}

	/**
	 * Each field gets a row when one side is null, or both are non-null and unequal; both null
	 * gives none. Example: description "Rent" to "Rent" gives no row, while row "4" to "5" gives
	 * ("4", "5").
	 */
	public static void addUpdates(List list, ExpenseAccount2 before, ExpenseAccount2 after) {
		if (before.getRow() != null || after.getRow() != null) {
			if (before.getRow() == null) {
				addTextRow(list, AppContext.getInstance().translate("nummer"), null, after.getRow());
			}
			else if (after.getRow() == null) {
				addTextRow(list, AppContext.getInstance().translate("nummer"), before.getRow(), null);
			}
			else if (before.getRow().equals(after.getRow()) == false) {
				addTextRow(list, AppContext.getInstance().translate("nummer"), before.getRow(), after.getRow());
			}
		}
		if (before.getDescription() != null || after.getDescription() != null) {
			if (before.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), null, after.getDescription());
			}
			else if (after.getDescription() == null) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getDescription(), null);
			}
			else if (before.getDescription().equals(after.getDescription()) == false) {
				addTextRow(list, AppContext.getInstance().translate("bezeichnung"), before.getDescription(), after.getDescription());
			}
		}
	}

	/**
	 * Reverse of addInserts: the stored value goes in the first slot and "" in the second.
	 */
	public static void addDeletes(List list, ExpenseAccount2 row) {
		if (row.getRow().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("nummer"), row.getRow(), "");
		}
		if (row.getDescription().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getDescription(), "");
		}
	}

	@Override
	public DataRow duplicate() {
		ExpenseAccount2 result = new ExpenseAccount2();
		result.setValue(getValue());
		// oid is copied even though diff ignores it, so a duplicate carries the same oid as its
		// source.
		result.setOid(getOid());
		result.setRow(getRow());
		result.setDescription(getDescription());
		return result;
	}
	
	@Override
	public Object clone() {
		return duplicate();
	}
}
