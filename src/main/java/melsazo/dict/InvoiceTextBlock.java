/*
 * Holds a named row with a default flag and two text blocks, and turns two versions of it into
 * translated change rows. compare picks creation, difference or deletion from which argument is
 * null. The creation and deletion helpers skip empty strings but always add the flag row. The
 * difference helper adds a row only where a field changed, in the fixed order name, flag, first
 * block, second block. duplicate and clone return a new instance with the inherited value copied
 * over.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;

public class InvoiceTextBlock extends melsazo.ui.DataRow {
	
	protected static String dictKey="dict_rechnungstext";
	
	private String name="";
	private boolean defaultFlag;
	private String textBlock1="";
	private String textBlock2="";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public boolean isDefaultFlag() {
		return defaultFlag;
	}

	public void setDefaultFlag(boolean defaultFlag) {
		this.defaultFlag = defaultFlag;
	}

	public String getTextBlock1() {
		return textBlock1;
	}

	public void setTextBlock1(String textbloc1) {
		this.textBlock1 = textbloc1;
	}

	public String getTextBlock2() {
		return textBlock2;
	}

	public void setTextBlock2(String textbloc2) {
		this.textBlock2 = textbloc2;
	}

	public String toString() {
		return "[bez="+name+", def="+defaultFlag+
		", txt1="+this.textBlock1+
		", txt2="+this.textBlock2+"}";
	}

	/**
	 * Example: deleting a block named "Intro" with textBlock1 "Hello" and an empty textBlock2
	 * yields three rows: name ("Intro", ""), flag (its value, null) and textBlock1 ("Hello", "").
	 */
	public static List compare(InvoiceTextBlock entityOld, InvoiceTextBlock entityNew) {
		List result=new ArrayList();
		if (entityOld==null && entityNew!=null) {
			addCreations(result, entityNew);
		}
		else if (entityOld!=null && entityNew!=null) {
			addDifferences(result, entityOld, entityNew);
		}
		else if (entityOld!=null && entityNew==null) {
			addDeletions(result, entityOld);
		}
		return result;
	}
	
	/**
	 * Calls isEmpty on the name and both text blocks directly, so those fields must be non-null
	 * here; empty strings are left out, while the flag row is always added with a null old side.
	 */
	public static void addCreations(List result, InvoiceTextBlock value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), "", value.getName());
		}
		addBooleanRow(result, AppContext.getInstance().translate("standard"), null, value.isDefaultFlag());
		if (!(value.getTextBlock1().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("textblock_1"), "", value.getTextBlock1());
		}
		if (!(value.getTextBlock2().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("textblock_2"), "", value.getTextBlock2());
		}
	}

	/**
	 * For each string, both null gives no row, one null side gives a row carrying null there, and
	 * otherwise equals decides; the flag is compared with ==.
	 */
	public static void addDifferences(List result, InvoiceTextBlock valueOld, InvoiceTextBlock valueNew) {
		if (!(valueOld.getName()==null && valueNew.getName()==null)) {
			if (valueOld.getName()==null) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), null, valueNew.getName());
			}
			else if (valueNew.getName()==null) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), valueOld.getName(), null);
			}
			else if (!(valueOld.getName().equals(valueNew.getName()))) {
				addTextRow(result, AppContext.getInstance().translate("bezeichnung"), valueOld.getName(), valueNew.getName());
			}
		}
		if (!(valueOld.isDefaultFlag()==valueNew.isDefaultFlag())) {
			addBooleanRow(result, AppContext.getInstance().translate("standard"), valueOld.isDefaultFlag(), valueNew.isDefaultFlag());
		}
		// Example: old "" and new null give the row ("", null), since an empty string counts as a
		// value here, whereas creation would simply leave an empty block out.
		if (!(valueOld.getTextBlock1()==null && valueNew.getTextBlock1()==null)) {
			if (valueOld.getTextBlock1()==null) {
				addTextRow(result, AppContext.getInstance().translate("textblock_1"), null, valueNew.getTextBlock1());
			}
			else if (valueNew.getTextBlock1()==null) {
				addTextRow(result, AppContext.getInstance().translate("textblock_1"), valueOld.getTextBlock1(), null);
			}
			else if (!(valueOld.getTextBlock1().equals(valueNew.getTextBlock1()))) {
				addTextRow(result, AppContext.getInstance().translate("textblock_1"), valueOld.getTextBlock1(), valueNew.getTextBlock1());
			}
		}
		if (!(valueOld.getTextBlock2()==null && valueNew.getTextBlock2()==null)) {
			if (valueOld.getTextBlock2()==null) {
				addTextRow(result, AppContext.getInstance().translate("textblock_2"), null, valueNew.getTextBlock2());
			}
			else if (valueNew.getTextBlock2()==null) {
				addTextRow(result, AppContext.getInstance().translate("textblock_2"), valueOld.getTextBlock2(), null);
			}
			else if (!(valueOld.getTextBlock2().equals(valueNew.getTextBlock2()))) {
				addTextRow(result, AppContext.getInstance().translate("textblock_2"), valueOld.getTextBlock2(), valueNew.getTextBlock2());
			}
		}
	}
	
	public static void addDeletions(List result, InvoiceTextBlock value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), value.getName(), "");
		}
		// Added every time, with null on the new side, matching the null old side used at
		// creation.
		addBooleanRow(result, AppContext.getInstance().translate("standard"), value.isDefaultFlag(), null);
		if (!(value.getTextBlock1().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("textblock_1"), value.getTextBlock1(), "");
		}
		if (!(value.getTextBlock2().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("textblock_2"), value.getTextBlock2(), "");
		}
	}
	
	/**
	 * Copies the inherited value and all four fields into a new instance; clone returns this copy
	 * rather than using Object.clone.
	 */
	@Override
	public melsazo.ui.DataRow duplicate() {
		InvoiceTextBlock invoiceTextBlock=new InvoiceTextBlock();
		invoiceTextBlock.setValue(getValue());
		invoiceTextBlock.setName(getName());
		invoiceTextBlock.setDefaultFlag(isDefaultFlag());
		invoiceTextBlock.setTextBlock1(getTextBlock1());
		invoiceTextBlock.setTextBlock2(getTextBlock2());
		return invoiceTextBlock;
	}

	@Override
	public Object clone() {
		return duplicate();
	}
	
}
