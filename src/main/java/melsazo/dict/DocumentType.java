/*
 * Models a document-type dictionary entry whose fields hold a description, a default flag, status
 * and text lists, initial status, text and email choices, and an invoice type, all but the flag as
 * strings. diff dispatches on null arguments to insert, update or delete helpers that hand
 * translated labels and old and new values to the inherited row builders. duplicate copies the
 * inherited value and all eight fields, so diffing a copy against its source yields no rows.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Dokumentart"
 */
public class DocumentType extends DataRow {
	protected static String dictName = "dict_dokumentenart";
	
	private String description = "";
	private boolean isDefault;
	/**
	 * The list and initial fields are plain strings with no parsing here; they start empty, and
	 * update compares each as a whole value.
	 */
	private String statusList = "";
	private String initialStatus = "";
	private String documentTextList = "";
	private String initialDocumentText = "";
	private String initialEmail = "";
	private String invoiceType = "";
	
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

	public String getStatusList() {
		return statusList;
	}

	public void setStatusList(String statusList) {
		this.statusList = statusList;
	}

	public String getInitialStatus() {
		return initialStatus;
	}

	public void setInitialStatus(String initialStatus) {
		this.initialStatus = initialStatus;
	}

	public String getDocumentTextList() {
		return documentTextList;
	}

	public void setDocumentTextList(String documentTextList) {
		this.documentTextList = documentTextList;
	}

	public String getInitialDocumentText() {
		return initialDocumentText;
	}

	public void setInitialDocumentText(String initialDocumentText) {
		this.initialDocumentText = initialDocumentText;
	}

	public String getInitialEmail() {
		return initialEmail;
	}

	public void setInitialEmail(String initialEmail) {
		this.initialEmail = initialEmail;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public String toString() {		
		return "[bez=" + description +
			 ", def=" + isDefault +
			 ", statusliste=" + statusList + 
			 ", statusinitial=" + initialStatus +
			 ", dokumententextliste=" + documentTextList +
			 ", dokumententextinitial=" + initialDocumentText +
			 ", emailinitial=" + initialEmail +
			 ", rechnungsart=" + invoiceType +
		     "}";
	}

	/**
	 * Returns an empty list when both arguments are null, since no branch matches.
	 */
	public static List diff(DocumentType o1, DocumentType o2) {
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
	 * A new row reports only the description and the default flag; the status, text, email and
	 * invoice-type fields appear when an edit changes them.
	 */
	public static void addInsertChanges(List changes, DocumentType o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, o2.isDefault());
	}

	/**
	 * Each changed field gives one row, the list and initial fields included.
	 */
	public static void addUpdateChanges(List changes, DocumentType o1, DocumentType o2) {
		// The description keeps an explicit three-way null check; it adds the same rows that the
		// Objects.equals form below would.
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
		// Objects.equals treats two nulls as equal and tolerates one null side, so each remaining
		// field needs one line. Labels come from their own translation keys, not from the field
		// names: statusList uses alle_status and initialStatus uses status. Example: initialEmail
		// "" to x adds (translated label, "", x).
		if (!Objects.equals(o1.getStatusList(), o2.getStatusList())) addTextRow(changes, AppContext.getInstance().translate("alle_status"), o1.getStatusList(), o2.getStatusList());
		if (!Objects.equals(o1.getInitialStatus(), o2.getInitialStatus())) addTextRow(changes, AppContext.getInstance().translate("status"), o1.getInitialStatus(), o2.getInitialStatus());
		if (!Objects.equals(o1.getDocumentTextList(), o2.getDocumentTextList())) addTextRow(changes, AppContext.getInstance().translate("textvorlage"), o1.getDocumentTextList(), o2.getDocumentTextList());
		if (!Objects.equals(o1.getInitialDocumentText(), o2.getInitialDocumentText())) addTextRow(changes, AppContext.getInstance().translate("initiale_textvorlage"), o1.getInitialDocumentText(), o2.getInitialDocumentText());
		if (!Objects.equals(o1.getInitialEmail(), o2.getInitialEmail())) addTextRow(changes, AppContext.getInstance().translate("initiale_e-mail_vorlage"), o1.getInitialEmail(), o2.getInitialEmail());
		if (!Objects.equals(o1.getInvoiceType(), o2.getInvoiceType())) addTextRow(changes, AppContext.getInstance().translate("rechnungsart"), o1.getInvoiceType(), o2.getInvoiceType());
	}

	/**
	 * Mirrors addInsertChanges: a non-empty description yields (label, old, "") and the flag
	 * yields (label, old, null); a null description throws NullPointerException at isEmpty.
	 */
	public static void addDeleteChanges(List changes, DocumentType o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), null);
	}
	
	/**
	 * Copies the inherited value and then all eight fields, sharing the immutable String objects.
	 */
	@Override
	public DataRow duplicate() {
		DocumentType dup = new DocumentType();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		dup.setDefault(isDefault());
		dup.setStatusList(getStatusList());
		dup.setInitialStatus(getInitialStatus());
		dup.setDocumentTextList(getDocumentTextList());
		dup.setInitialDocumentText(getInitialDocumentText());
		dup.setInitialEmail(getInitialEmail());
		dup.setInvoiceType(getInvoiceType());
		return dup;
	}

	/**
	 * Returns a DocumentType through duplicate, not Object.clone, so CloneNotSupportedException
	 * cannot occur.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}

}
