/*
 * Builds a list of change rows from two versions of a named row. compare picks creation,
 * difference or deletion by which argument is null, and each helper adds at most one translated
 * name row through the inherited addTextRow. duplicate and clone return a fresh copy that keeps
 * the inherited value.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;

public class InvoiceItemGroup extends melsazo.ui.DataRow {
	
	protected static String dictKey="dict_rpgruppe";
	
	private String name="";
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String toString() {
		return "[bez="+name+"}";
	}

	/**
	 * A new list is built on each call, and two null arguments match no branch, so the list comes
	 * back empty. Example: compare(null, g) with name "Tools" yields one row with old "" and new
	 * "Tools".
	 */
	public static List compare(InvoiceItemGroup entityOld, InvoiceItemGroup entityNew) {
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
	
	public static void addCreations(List result, InvoiceItemGroup value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), "", value.getName());
		}
	}

	public static void addDifferences(List result, InvoiceItemGroup valueOld, InvoiceItemGroup valueNew) {
		// Two null names add nothing, one null side puts null on that side of the row, and equal
		// non-null names are skipped.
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
	}
	
	public static void addDeletions(List result, InvoiceItemGroup value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), value.getName(), "");
		}
	}

	@Override
	public melsazo.ui.DataRow duplicate() {
		InvoiceItemGroup invoiceItemGroup=new InvoiceItemGroup();
		invoiceItemGroup.setValue(getValue());
		invoiceItemGroup.setName(getName());
		return invoiceItemGroup;
	}

	@Override
	public Object clone() {
		return duplicate();
	}
	
}
