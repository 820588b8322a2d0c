/*
 * Models one bank-data dictionary entry as a DataRow and turns the difference between two entries
 * into change rows. diff chooses a path from which argument is null: only the new entry gives
 * insert rows, both give field-by-field update rows, and only the old gives delete rows. Each row
 * goes through the inherited addTextRow or addBooleanRow with a label from AppContext's translate
 * plus an old and a new value. duplicate and clone copy the inherited value and all six fields
 * into a new instance.
 */
package melsazo.dict;

import java.util.ArrayList;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Wörterbuch "Bankdaten"
 */
public class BankAccount extends DataRow {
	/**
	 * Static, so a same-named field in another class hides this one rather than overriding it.
	 */
	protected static String dictName = "dict_bankdaten";
	
	/**
	 * String fields start empty, so their getters return non-null unless a setter receives null;
	 * the insert and delete methods rely on this when they call isEmpty.
	 */
	private String description = "";
	private boolean isDefault;
	private String accountHolder = "";
	private String iban = "";
	private String bic = "";
	private String bankName = "";
	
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
	public String getAccountHolder() {
		return accountHolder;
	}
	public void setAccountHolder(String accountHolder) {
		this.accountHolder = accountHolder;
	}
	public String getIban() {
		return iban;
	}
	public void setIban(String iban) {
		this.iban = iban;
	}
	public String getBic() {
		return bic;
	}
	public void setBic(String bic) {
		this.bic = bic;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public String toString() {		
		return "[bez=" + description +
			 ", def=" + isDefault +
			 ", inhaber=" + accountHolder + 
			 ", iban=" + iban +
			 ", bic=" + bic +
			 ", bankname=" + bankName +
		     "}";
	}

	/**
	 * Returns a fresh list on each call; with both arguments null no branch matches and the list
	 * stays empty. Example: o1 null and o2 with only iban set to X gives two rows, the default
	 * flag first and then the IBAN.
	 */
	public static List diff(BankAccount o1, BankAccount o2) {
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
	 * Old values are "" for text and null for the flag. Empty text fields are skipped, but the
	 * default flag is always reported, even when false. A null string field throws
	 * NullPointerException at isEmpty.
	 */
	public static void addInsertChanges(List changes, BankAccount o2) {
		if (!o2.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), "", o2.getDescription());
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), null, o2.isDefault());
		if (!o2.getAccountHolder().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("inhaber"), "", o2.getAccountHolder());
		if (!o2.getIban().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("iban"), "", o2.getIban());
		if (!o2.getBic().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bic"), "", o2.getBic());
		if (!o2.getBankName().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bankname"), "", o2.getBankName());
	}

	/**
	 * Appends rows only for fields that differ, in the order description, default, holder, IBAN,
	 * BIC, bank name. Each string field is compared null-aware: two nulls add nothing, one null
	 * adds a row with null on that side, and otherwise equals decides, so "" against null still
	 * counts as a change. Example: IBAN A to B adds (iban label, A, B).
	 */
	public static void addUpdateChanges(List changes, BankAccount o1, BankAccount o2) {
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
		if (o1.getAccountHolder() != null || o2.getAccountHolder() != null) {
			if (o1.getAccountHolder() == null) {
				addTextRow(changes, AppContext.getInstance().translate("inhaber"), null, o2.getAccountHolder());
			} else if (o2.getAccountHolder() == null) {
				addTextRow(changes, AppContext.getInstance().translate("inhaber"), o1.getAccountHolder(), null);
			} else if (!o1.getAccountHolder().equals(o2.getAccountHolder())) {
				addTextRow(changes, AppContext.getInstance().translate("inhaber"), o1.getAccountHolder(), o2.getAccountHolder());
			}
		}
		if (o1.getIban() != null || o2.getIban() != null) {
			if (o1.getIban() == null) {
				addTextRow(changes, AppContext.getInstance().translate("iban"), null, o2.getIban());
			} else if (o2.getIban() == null) {
				addTextRow(changes, AppContext.getInstance().translate("iban"), o1.getIban(), null);
			} else if (!o1.getIban().equals(o2.getIban())) {
				addTextRow(changes, AppContext.getInstance().translate("iban"), o1.getIban(), o2.getIban());
			}
		}
		if (o1.getBic() != null || o2.getBic() != null) {
			if (o1.getBic() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bic"), null, o2.getBic());
			} else if (o2.getBic() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bic"), o1.getBic(), null);
			} else if (!o1.getBic().equals(o2.getBic())) {
				addTextRow(changes, AppContext.getInstance().translate("bic"), o1.getBic(), o2.getBic());
			}
		}
		if (o1.getBankName() != null || o2.getBankName() != null) {
			if (o1.getBankName() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bankname"), null, o2.getBankName());
			} else if (o2.getBankName() == null) {
				addTextRow(changes, AppContext.getInstance().translate("bankname"), o1.getBankName(), null);
			} else if (!o1.getBankName().equals(o2.getBankName())) {
				addTextRow(changes, AppContext.getInstance().translate("bankname"), o1.getBankName(), o2.getBankName());
			}
		}
	}

	/**
	 * Mirrors addInsertChanges with the sides swapped: non-empty text gives (label, old, ""), the
	 * default flag always gives (label, old, null), and the same non-null precondition holds.
	 */
	public static void addDeleteChanges(List changes, BankAccount o1) {
		if (!o1.getDescription().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bezeichnung"), o1.getDescription(), "");
		addBooleanRow(changes, AppContext.getInstance().translate("standard"), o1.isDefault(), null);
		if (!o1.getAccountHolder().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("inhaber"), o1.getAccountHolder(), "");
		if (!o1.getIban().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("iban"), o1.getIban(), "");
		if (!o1.getBic().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bic"), o1.getBic(), "");
		if (!o1.getBankName().isEmpty()) addTextRow(changes, AppContext.getInstance().translate("bankname"), o1.getBankName(), "");
	}
	
	/**
	 * Copies the inherited value first, then each field; String references are shared, and since
	 * Strings are immutable a later setter on either object only replaces its own field.
	 */
	@Override
	public DataRow duplicate() {
		BankAccount dup = new BankAccount();
		dup.setValue(getValue());
		dup.setDescription(getDescription());
		dup.setDefault(isDefault());
		dup.setAccountHolder(getAccountHolder());
		dup.setIban(getIban());
		dup.setBic(getBic());
		dup.setBankName(getBankName());
		return dup;
	}

	/**
	 * Delegates to duplicate rather than Object.clone, so no Cloneable check runs and
	 * CloneNotSupportedException cannot arise; callers cast the Object result.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}

}
