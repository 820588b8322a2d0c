/*
 * Holds a named row with a default flag, an HTML string and two CSS strings, and reports changes
 * between two versions as translated rows. compare dispatches on which argument is null. The
 * creation and deletion helpers write the name row only when it is non-empty and the flag row
 * every time. The difference helper adds a row only for a field whose value changed.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;

public class InvoiceTemplate extends melsazo.ui.DataRow {
	
	protected static String dictKey="dict_rechnungsvorlage";
	
	private String name="";
	private boolean defaultFlag;
	private String html="";
	private String cssPdf="";
	private String cssScreen="";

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

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getCssPdf() {
		return cssPdf;
	}

	public void setCssPdf(String cssPdf) {
		this.cssPdf = cssPdf;
	}

	public String getCssScreen() {
		return cssScreen;
	}

	public void setCssScreen(String cssScreen) {
		this.cssScreen = cssScreen;
	}

	public String toString() {
		return "[bez="+name+", def="+defaultFlag+
		", html="+html+
		", csspdf="+cssPdf+
		", cssscreen="+cssScreen+"}";
	}

	/**
	 * Example: old and new both named "A", with the flag changed from false to true, give a single
	 * boolean row (false, true).
	 */
	public static List compare(InvoiceTemplate entityOld, InvoiceTemplate entityNew) {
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
	
	public static void addCreations(List result, InvoiceTemplate value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), "", value.getName());
		}
		// The old side is passed as null, so a creation always shows the flag, whether true or
		// false.
		addBooleanRow(result, AppContext.getInstance().translate("standard"), null, value.isDefaultFlag());
	}

	public static void addDifferences(List result, InvoiceTemplate valueOld, InvoiceTemplate valueNew) {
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
		// A primitive flag cannot be null, so plain == decides whether a row is needed.
		if (!(valueOld.isDefaultFlag()==valueNew.isDefaultFlag())) {
			addBooleanRow(result, AppContext.getInstance().translate("standard"), valueOld.isDefaultFlag(), valueNew.isDefaultFlag());
		}
	}
	
	public static void addDeletions(List result, InvoiceTemplate value) {
		if (!(value.getName().isEmpty())) {
			addTextRow(result, AppContext.getInstance().translate("bezeichnung"), value.getName(), "");
		}
		// Mirrors creation, with the stored flag on the old side and null on the new side.
		addBooleanRow(result, AppContext.getInstance().translate("standard"), value.isDefaultFlag(), null);
	}
	
	/**
	 * Builds a new object carrying the inherited value and all five fields; the String fields are
	 * shared, which is sound because String is immutable.
	 */
	@Override
	public melsazo.ui.DataRow duplicate() {
		InvoiceTemplate invoiceTemplate=new InvoiceTemplate();
		invoiceTemplate.setValue(getValue());
		// The HTML and CSS are copied even though compare ignores them.
		invoiceTemplate.setName(getName());
		invoiceTemplate.setDefaultFlag(isDefaultFlag());
		invoiceTemplate.setHtml(getHtml());
		invoiceTemplate.setCssPdf(getCssPdf());
		invoiceTemplate.setCssScreen(getCssScreen());
		return invoiceTemplate;
	}

	/**
	 * Delegates to duplicate, so the copy is built through the constructor and setters rather than
	 * Object.clone.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}
	
}
