/*
 * Routes generic row handling by table name to the row class for that table. diffByTable casts
 * both rows to the class that matches the name and calls its static comparison method. getDateOf
 * and getLabelOf pick the date and the number of a record for six tables, and fall back to the
 * current time or "" for all others. Each method is a chain of string comparisons, so handling a
 * new table means adding a branch with the matching cast.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;

/**
 * Holds only static methods and keeps no state.
 */
public class TableDispatcher {
	
	/**
	 * Objekte miteinander vergleichen.
	 * @param tableName   Tabelle
	 * @param oldRow      altes Objekt
	 * @param newRow      neues Objekt
	 * @return Liste der Änderungen
	 */
	public static List diffByTable(String tableName, DataRow oldRow, DataRow newRow) {
		// User Groups
		if (tableName.equals("dict_benutzer_gruppe")) {
			// tableName must be non-null because equals is called on it. Casting null succeeds in
			// Java, so either row may be null and the target's own null handling picks create or
			// delete. A row of the wrong class throws ClassCastException.
			return UserGroup.diff((UserGroup)oldRow, (UserGroup)newRow);
		// Salutations
		} else if (tableName.equals("dict_anrede")) {
			return Salutation.diff((Salutation)oldRow, (Salutation)newRow);	
		// Expenses
		} else if (tableName.equals("ausgabe")) {
			// The comparison methods are not named the same in every class (diffExpenses, compare,
			// compareDocuments, diffRecords), so each branch names its method explicitly.
			return Expense.diffExpenses((Expense)oldRow, (Expense)newRow);			
		// Invoice Item Group Positions
		} else if (tableName.equals("dict_rpgruppepos")) {
			return RpGruppePos.diff((RpGruppePos)oldRow, (RpGruppePos)newRow);
		// Invoice Item Groups
		} else if (tableName.equals("dict_rpgruppe")) {
			return InvoiceItemGroup.compare((InvoiceItemGroup)oldRow, (InvoiceItemGroup)newRow);
		// Positions
		} else if (tableName.equals("dict_position")) {
			return InvoicePosition2.diff((InvoicePosition2)oldRow, (InvoicePosition2)newRow);
		// Document Positions
		} else if (tableName.equals("dokumentenposition")) {
			// Example: "dokumentenposition" with a null old row and a new position reaches the
			// create path of DocumentPosition.diff.
			return DocumentPosition.diff((DocumentPosition)oldRow, (DocumentPosition)newRow);
		// Invoice Positions
		} else if (tableName.equals("rechnungsposition")) {
			return InvoicePosition.diff((InvoicePosition)oldRow, (InvoicePosition)newRow);
		// Document Types
		} else if (tableName.equals("dict_dokumentenart")) {
			return DocumentType.diff((DocumentType)oldRow, (DocumentType)newRow);
		// Invoice Types
		} else if (tableName.equals("dict_rechnungsart")) {
			return InvoiceSettings.compare((InvoiceSettings)oldRow, (InvoiceSettings)newRow);
		// Invoice Templates
		} else if (tableName.equals("dict_rechnungsvorlage")) {
			return InvoiceTemplate.compare((InvoiceTemplate)oldRow, (InvoiceTemplate)newRow);
		// Document Stati
		} else if (tableName.equals("dict_dokumentstatus")) {
			return DocumentStatus.diff((DocumentStatus)oldRow, (DocumentStatus)newRow);
		// EÜR Expense Accounts
		} else if (tableName.equals("dict_euerausgabenkonto")) {
			return ExpenseAccount2.diff((ExpenseAccount2)oldRow, (ExpenseAccount2)newRow);
		// Expense Accounts
		} else if (tableName.equals("dict_ausgabenkonto")) {
			return ExpenseAccount.diff((ExpenseAccount)oldRow, (ExpenseAccount)newRow);
		// Payment Methods
		} else if (tableName.equals("dict_zahlungsmethode")) {
			return PaymentMethod.diff((PaymentMethod)oldRow, (PaymentMethod)newRow);
		// Discounts
		} else if (tableName.equals("dict_rabatt")) {
			return Discount.diff((Discount)oldRow, (Discount)newRow);
		// Document Texts
		} else if (tableName.equals("dict_dokumententext")) {
			return DocumentText.diff((DocumentText)oldRow, (DocumentText)newRow);
		// Invoice Texts
		} else if (tableName.equals("dict_rechnungstext")) {
			return InvoiceTextBlock.compare((InvoiceTextBlock)oldRow, (InvoiceTextBlock)newRow);
		// Cache Settings
		} else if (tableName.equals("cache_einstellungen")) {
			return CacheSetting.diff((CacheSetting)oldRow, (CacheSetting)newRow);
		// Customer Countries
		} else if (tableName.equals("dict_kundenland")) {
			return CustomerCountry.diff((CustomerCountry)oldRow, (CustomerCountry)newRow);
		// Footers
		} else if (tableName.equals("dict_footer")) {
			return Footer.diff((Footer)oldRow, (Footer)newRow);
		// Mail Templates
		} else if (tableName.equals("dict_mailvorlage")) {
			return MailTemplate.diff((MailTemplate)oldRow, (MailTemplate)newRow);	
		// Bank Accounts
		} else if (tableName.equals("dict_bankdaten")) {
			return BankAccount.diff((BankAccount)oldRow, (BankAccount)newRow);
		// Addresses
		} else if (tableName.equals("dict_meineadresse")) {
			return AddressLines.diff((AddressLines)oldRow, (AddressLines)newRow);
		// Contract Termination Periods
		} else if (tableName.equals("dict_vertragskuendgr")) {
			return ContractTerminationPeriod.diff((ContractTerminationPeriod)oldRow, (ContractTerminationPeriod)newRow);
		// Contract Types
		} else if (tableName.equals("dict_vertragsart")) {
			return ContractType.diff((ContractType)oldRow, (ContractType)newRow);
		// Countries
		} else if (tableName.equals("dict_land")) {
			return Country.diff((Country)oldRow, (Country)newRow);
		// Units
		} else if (tableName.equals("dict_einheit")) {
			return Unit.diff((Unit)oldRow, (Unit)newRow);
		// Cash Accounts
		} else if (tableName.equals("dict_geldkonto")) {
			return CashAccount.diff((CashAccount)oldRow, (CashAccount)newRow);
		// Documents
		} else if (tableName.equals("dokument")) {
			return DocumentRecord.compareDocuments((DocumentRecord)oldRow, (DocumentRecord)newRow);
		// Dummies
		} else if (tableName.equals("dummy")) {
			return Dummy.diff((Dummy)oldRow, (Dummy)newRow);
		// History entries
		} else if (tableName.equals("hist")) {
			return HistoryEntry.diff((HistoryEntry)oldRow, (HistoryEntry)newRow);
		// Vat Rates
		} else if (tableName.equals("dict_ustsatz")) {
			return VatRate.diff((VatRate)oldRow, (VatRate)newRow);
		// Transactions
		} else if (tableName.equals("transaktion")) {
			return LockRecord.diffRecords((LockRecord)oldRow, (LockRecord)newRow);
		// Customers
		} else if (tableName.equals("kunde")) {
			return Customer.diff((Customer)oldRow, (Customer)newRow);
		// User Logins
		} else if (tableName.equals("benutzer_login")) {
			return UserLogin.diff((UserLogin)oldRow, (UserLogin)newRow);
		// Users
		} else if (tableName.equals("benutzer")) {
			return User.diff((User)oldRow, (User)newRow);
		// History Values
		} else if (tableName.equals("hist_wert")) {
			return HistoryValue.diff((HistoryValue)oldRow, (HistoryValue)newRow);
		// Invoices
		} else if (tableName.equals("rechnung")) {
			return Invoice.diff((Invoice)oldRow, (Invoice)newRow);
		}
		
		// Reached only when no branch matches; the table name is put into the message.
		AppContext.getInstance().exitWithMessage("Implementierung fehlt! Tabelle: " + tableName);
		// Null comes back only if exitWithMessage returns, so callers cannot assume a non-null
		// list.
		return null;
	}
	
	
	/**
	 * Datum ermitteln.
	 * @param tableName   Tabelle
	 * @param dataRow     Datensatz
	 * @return Datum
	 */
	public static Date getDateOf(String tableName, DataRow dataRow) {
		// Expenses
		if (tableName.equals("ausgabe")) {
			// Expense supplies getChangedDate, while the other classes use getUpdatedAt or
			// getUpdated.
			return ((Expense)dataRow).getChangedDate();
		// Documents
		} else if (tableName.equals("dokument")) {
			return ((DocumentRecord)dataRow).getUpdatedAt();
		// Dummies
		} else if (tableName.equals("dummy")) {
			// The update date of a Dummy may be null and is returned as it is.
			return ((Dummy)dataRow).getUpdatedAt();
		// Customers
		} else if (tableName.equals("kunde")) {
			return ((Customer)dataRow).getUpdatedAt();
		// Users
		} else if (tableName.equals("benutzer")) {
			return ((User)dataRow).getUpdated();
		// Invoices
		} else if (tableName.equals("rechnung")) {
			return ((Invoice)dataRow).getUpdatedAt();
		}
		
		// Any other table gets the current time as a Timestamp, which is a Date subclass, so each
		// call yields a new value.
		return new Timestamp(System.currentTimeMillis());
	}
	
	
	/**
	 * Nummer des Datensatzes ermitteln.
	 * @param tableName    Tabelle
	 * @param dataRow      Datensatz
	 * @return Nummer
	 */
	public static String getLabelOf(String tableName, DataRow dataRow) {
		// Expenses
		if (tableName.equals("ausgabe")) {
			// Expense, DocumentRecord, Dummy, User and Invoice supply the label through
			// getObjectNumber.
			return ((Expense)dataRow).getObjectNumber();
		// Documents
		} else if (tableName.equals("dokument")) {
			return ((DocumentRecord)dataRow).getObjectNumber();
		// Dummies
		} else if (tableName.equals("dummy")) {
			return ((Dummy)dataRow).getObjectNumber();
		// Customers
		} else if (tableName.equals("kunde")) {
			// Customer is the one class here that uses getNumber.
			return ((Customer)dataRow).getNumber();
		// Users
		} else if (tableName.equals("benutzer")) {
			return ((User)dataRow).getObjectNumber();
		// Invoices
		} else if (tableName.equals("rechnung")) {
			return ((Invoice)dataRow).getObjectNumber();
		}
		
		// Tables without a number get an empty label instead of null.
		return "";
	}
}
