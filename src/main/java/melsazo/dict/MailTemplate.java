/*
 * Holds a mail template (name, standard flag, subject and body text) on top of DataRow state, and
 * derives a list of change rows from two versions. diff chooses insert, update or delete from
 * which argument is null; every path lists rows in the order name, flag, subject, text, labelled
 * through AppContext translations. Texts are compared with equals and the flag with !=. duplicate
 * copies all fields plus the DataRow value, and clone returns that copy.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

public class MailTemplate extends DataRow {
	protected static String dictName="dict_mailvorlage";
	private String name = "";
	private boolean standard;
	private String subject = "";
	private String text = "";
	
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

	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		String result = "["
				+ "bez=" + name
				+ ", "
				+ "def=" + standard
				+ ", "
				+ "betreff=" + subject
				+ ", "
				+ "txt=" + text
				+ "}";
		return result;
	}
	
	/**
	 * When both arguments are null, the result is an empty list.
	 */
	public static List diff(MailTemplate before, MailTemplate after) {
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
	 * Empty texts are skipped and the flag is always added with null as old value. Example: name
	 * "Reminder", subject "Invoice", empty text and flag true give three rows.
	 */
	public static void addInserts(List list, MailTemplate row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), "", row.getName());
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), null, row.isStandard());
		if (row.getSubject().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("betreff"), "", row.getSubject());
		}
		if (row.getText().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("text"), "", row.getText());
		}
	}

	/**
	 * Text fields emit a row when exactly one side is null or both are non-null and unequal; the
	 * flag emits a row only when it changes. Example: subject "Invoice" to "Invoice 2" with
	 * everything else the same gives one row.
	 */
	public static void addUpdates(List list, MailTemplate before, MailTemplate after) {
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
		if (before.getSubject() != null || after.getSubject() != null) {
			if (before.getSubject() == null) {
				addTextRow(list, AppContext.getInstance().translate("betreff"), null, after.getSubject());
			}
			else if (after.getSubject() == null) {
				addTextRow(list, AppContext.getInstance().translate("betreff"), before.getSubject(), null);
			}
			else if (before.getSubject().equals(after.getSubject()) == false) {
				addTextRow(list, AppContext.getInstance().translate("betreff"), before.getSubject(), after.getSubject());
			}
		}
		// The body is compared whole with equals, so any difference, even whitespace, yields one
		// row carrying both full texts.
		if (before.getText() != null || after.getText() != null) {
			if (before.getText() == null) {
				addTextRow(list, AppContext.getInstance().translate("text"), null, after.getText());
			}
			else if (after.getText() == null) {
				addTextRow(list, AppContext.getInstance().translate("text"), before.getText(), null);
			}
			else if (before.getText().equals(after.getText()) == false) {
				addTextRow(list, AppContext.getInstance().translate("text"), before.getText(), after.getText());
			}
		}
	}

	/**
	 * Mirror of addInserts: stored values go in the old slot, with "" for texts or null for the
	 * flag in the new one; the flag row is always emitted.
	 */
	public static void addDeletes(List list, MailTemplate row) {
		if (row.getName().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("bezeichnung"), row.getName(), "");
		}
		addBooleanRow(list, AppContext.getInstance().translate("standard"), row.isStandard(), null);
		if (row.getSubject().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("betreff"), row.getSubject(), "");
		}
		if (row.getText().isEmpty() == false) {
			addTextRow(list, AppContext.getInstance().translate("text"), row.getText(), "");
		}
	}

	@Override
	public DataRow duplicate() {
		MailTemplate result = new MailTemplate();
		result.setValue(getValue());
		result.setName(getName());
		result.setStandard(isStandard());
		result.setSubject(getSubject());
		result.setText(getText());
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
