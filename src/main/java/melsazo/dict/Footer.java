/*
 * Holds a footer record (name, standard flag, a column count and four column texts) beside the
 * DataRow state, and turns two records into a list of change rows. diff routes by the nullness of
 * its arguments to insert, update or delete, and each path emits rows in field order with labels
 * from AppContext translations. Text fields are compared with equals, the flag and the count with
 * !=. The column count is reported as text on insert and delete but through addNumberRow on
 * update. duplicate copies every field and clone delegates to it.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class Footer extends DataRow {
	protected static String dictName="dict_footer";
	private String name = "";
	private boolean standard;
	/**
	 * Defaults to 0; this class does not check it against which of the four column texts are
	 * filled.
	 */
	private int columnCount;
	private String column1 = "";
	private String column2 = "";
	private String column3 = "";
	private String column4 = "";
	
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

	public int getColumnCount() {
		return columnCount;
	}
	public void setColumnCount(int columnCount) {
		this.columnCount = columnCount;
	}

	public String getColumn1() {
		return column1;
	}
	public void setColumn1(String column1) {
		this.column1 = column1;
	}

	public String getColumn2() {
		return column2;
	}
	public void setColumn2(String column2) {
		this.column2 = column2;
	}

	public String getColumn3() {
		return column3;
	}
	public void setColumn3(String column3) {
		this.column3 = column3;
	}

	public String getColumn4() {
		return column4;
	}
	public void setColumn4(String column4) {
		this.column4 = column4;
	}

	@Override
	public String toString() {
		String result = "["
				+ "bez=" + name
				+ ", "
				+ "def=" + standard
				+ ", "
				+ "anz=" + columnCount
				+ ", "
				+ "col1=" + column1
				+ ", "
				+ "col2=" + column2
				+ ", "
				+ "col3=" + column3
				+ ", "
				+ "col4=" + column4
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null, the result is an empty list.
	 */
	public static List diff(Footer before, Footer after) {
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
	 * The name and column texts are added only when non-empty, while the flag and count are always
	 * added. A fresh footer holding only defaults therefore still yields two rows: flag (null,
	 * false) and count ("", "0").
	 */
	public static void addInserts(List list, Footer row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getName());
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), null, row.isStandard());
		// The count becomes text by string concatenation, e.g. 3 becomes "3", and is added even
		// when it is 0.
		addTextRow(list, AppContext.getInstance().translate("spaltenanzahl"), "", ""+row.getColumnCount());
		if (row.getColumn1().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_1"), "", row.getColumn1());
		}
		if (row.getColumn2().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_2"), "", row.getColumn2());
		}
		if (row.getColumn3().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_3"), "", row.getColumn3());
		}
		if (row.getColumn4().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_4"), "", row.getColumn4());
		}
	}

	/**
	 * Each text field gets a row when exactly one side is null or both differ; the two primitives
	 * get a row only when unequal.
	 */
	public static void addUpdates(List list, Footer before, Footer after) {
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
		// On update the count stays an int and goes through addNumberRow, e.g. 2 to 4 gives (2,
		// 4), unlike insert and delete which pass it as text.
		if (before.getColumnCount() != after.getColumnCount()) {
			addNumberRow(list, AppContext.getInstance().translate("spaltenanzahl"), before.getColumnCount(), after.getColumnCount());
		}
		// The same three-way null check repeats for column1 through column4, each under its own
		// label key.
		if (before.getColumn1() != null || after.getColumn1() != null) {
			if (before.getColumn1() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_1"), null, after.getColumn1());
			}
			else if (after.getColumn1() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_1"), before.getColumn1(), null);
			}
			else if (before.getColumn1().equals(after.getColumn1()) == false) {
				addTextRow(list, AppContext.getInstance().translate("spalte_1"), before.getColumn1(), after.getColumn1());
			}
		}
		if (before.getColumn2() != null || after.getColumn2() != null) {
			if (before.getColumn2() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_2"), null, after.getColumn2());
			}
			else if (after.getColumn2() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_2"), before.getColumn2(), null);
			}
			else if (before.getColumn2().equals(after.getColumn2()) == false) {
				addTextRow(list, AppContext.getInstance().translate("spalte_2"), before.getColumn2(), after.getColumn2());
			}
		}
		if (before.getColumn3() != null || after.getColumn3() != null) {
			if (before.getColumn3() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_3"), null, after.getColumn3());
			}
			else if (after.getColumn3() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_3"), before.getColumn3(), null);
			}
			else if (before.getColumn3().equals(after.getColumn3()) == false) {
				addTextRow(list, AppContext.getInstance().translate("spalte_3"), before.getColumn3(), after.getColumn3());
			}
		}
		if (before.getColumn4() != null || after.getColumn4() != null) {
			if (before.getColumn4() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_4"), null, after.getColumn4());
			}
			else if (after.getColumn4() == null) {
				addTextRow(list, AppContext.getInstance().translate("spalte_4"), before.getColumn4(), null);
			}
			else if (before.getColumn4().equals(after.getColumn4()) == false) {
				addTextRow(list, AppContext.getInstance().translate("spalte_4"), before.getColumn4(), after.getColumn4());
			}
		}
	}

	/**
	 * Mirror of addInserts: the flag and count are always emitted, with null and "" in the new
	 * slot; e.g. a count of 3 gives ("3", "").
	 */
	public static void addDeletes(List list, Footer row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getName(), "");
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), row.isStandard(), null);
		addTextRow(list, AppContext.getInstance().translate("spaltenanzahl"), ""+row.getColumnCount(), "");
		if (row.getColumn1().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_1"), row.getColumn1(), "");
		}
		if (row.getColumn2().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_2"), row.getColumn2(), "");
		}
		if (row.getColumn3().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_3"), row.getColumn3(), "");
		}
		if (row.getColumn4().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("spalte_4"), row.getColumn4(), "");
		}
	}

	@Override
	public DataRow duplicate() {
		// String fields are immutable, so copying references is enough for the duplicate to be
		// changed independently through its setters.
		Footer result = new Footer();
		result.setValue(getValue());
		result.setName(getName());
		result.setStandard(isStandard());
		result.setColumnCount(getColumnCount());
		result.setColumn1(getColumn1());
		result.setColumn2(getColumn2());
		result.setColumn3(getColumn3());
		result.setColumn4(getColumn4());
		return result;
	}
	
	@Override
	public Object clone() {
		return duplicate();
	}
}
