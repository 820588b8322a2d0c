/*
 * Models a document-text dictionary entry with a description, a default flag and two text blocks,
 * and lists the field changes between two versions. diff routes a new entry to addInsertChanges,
 * an edited one to addUpdateChanges and a removed one to addDeleteChanges. The helpers pass
 * translated labels with old and new values to the inherited row builders, in the order
 * description, flag, first block, second block.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Dokumententexte"
 */
public class DocumentText extends DataRow {
	protected static String dictName = "dict_dokumententext";
	
	private String description = "";
	private boolean isDefault;
	/**
	 * Both text blocks default to empty strings, which the insert and delete methods need because
	 * they call isEmpty without a null check.
	 */
	private String text1 = "";
	private String text2 = "";
	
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
	public String getText1() {
		return text1;
	}
	public void setText1(String text1) {
		this.text1 = text1;
	}
	public String getText2() {
		return text2;
	}
	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String toString() {		
		return "[bez=" + description +
			   ", def=" + isDefault +
			   ", txt1=" + text1 +
			   ", txt2=" + text2 +
		       "}";
	}

	/**
	 * Two null arguments fall through every branch and return an empty list.
	 */
	public static List diff(DocumentText o1, DocumentText o2) {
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
	 * Empty text is skipped on insert; the flag is always reported with null as the old value.
	 * Example: a new entry with description D, flag false and only text2 filled gives three rows:
	 * description, flag, textblock 2.
	 */
	public static void addInsertChanges(List changes, DocumentText o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, o2.isDefault());
		if (!o2.getText1().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("textblock_1"), "", o2.getText1());
		if (!o2.getText2().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("textblock_2"), "", o2.getText2());
	}

	/**
	 * Each text field uses the same three-way null check: a null side becomes null in the row, and
	 * otherwise equals decides. A text block changed from "" to null yields a row, whereas insert
	 * and delete treat "" as nothing to report.
	 */
	public static void addUpdateChanges(List changes, DocumentText o1, DocumentText o2) {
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
		if (o1.getText1() != null || o2.getText1() != null) {
			if (o1.getText1() == null) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_1"), null, o2.getText1());
			} else if (o2.getText1() == null) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_1"), o1.getText1(), null);
			} else if (!o1.getText1().equals(o2.getText1())) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_1"), o1.getText1(), o2.getText1());
			}
		}
		if (o1.getText2() != null || o2.getText2() != null) {
			if (o1.getText2() == null) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_2"), null, o2.getText2());
			} else if (o2.getText2() == null) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_2"), o1.getText2(), null);
			} else if (!o1.getText2().equals(o2.getText2())) {
				addTextRow(changes, AppContext.getInstance().translate("textblock_2"), o1.getText2(), o2.getText2());
			}
		}
	}

	/**
	 * Reverses addInsertChanges: each non-empty old text becomes (label, old, "") and the flag
	 * becomes (label, old, null).
	 */
	public static void addDeleteChanges(List changes, DocumentText o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), null);
		if (!o1.getText1().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("textblock_1"), o1.getText1(), "");
		if (!o1.getText2().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("textblock_2"), o1.getText2(), "");
	}
	
	/**
	 * Copies the inherited value before the four fields; the copy shares the immutable String
	 * objects with the original.
	 */
	@Override
	public DataRow duplicate() {
		DocumentText dup = new DocumentText();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		dup.setDefault(isDefault());
		dup.setText1(getText1());
		dup.setText2(getText2());
		return dup;
	}

	@Override
	public Object clone() {
		return duplicate();
	}

}
