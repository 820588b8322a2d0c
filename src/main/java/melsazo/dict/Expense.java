/*
 * Models one expense row as 27 private fields with plain getters and setters, plus a static diff
 * that turns a before and an after snapshot into display rows. diffExpenses picks one of three
 * appenders from which side is null: appendCreated lists the new row, appendDeleted lists the old
 * row, and appendChanges lists only fields that differ. Every appender pushes rows into the
 * caller's list through helpers inherited from DataRow, passing a label, the before value and the
 * after value in that order. Most labels go through the AppContext singleton's translate.
 * duplicate builds an independent copy, and clone delegates to it.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

/**
 * Text fields start as empty strings, while dates and Money fields start as null. The diff code
 * relies on this split: text is tested with isEmpty, and dates and amounts are tested against
 * null. The timestamps, the page count and every employee field after the first name are copied
 * and printed, but no diff method compares them.
 */
public class Expense extends DataRow {

	/**
	 * Static and protected, so code in this package or in subclasses can read the table name
	 * without an instance.
	 */
	protected static String expenseTable = "ausgabe";
	
	// 1 timestamp
	private Date createdDate;

	// 2 timestamp
	private Date changedDate;
	
	// 3 varchar
	private String objectNumber = "";

	// 4 varchar
	private String createdBy = "";

	// 5 varchar
	private String updatedBy = "";

	// 6 date
	private Date invoiceDate;

	// 7 varchar
	private String description = "";

	// 8 varchar
	private String countryIso2 = "";

	// 9 decimal
	private Money netAmount;

	// 10 decimal
	private Money vatRate;

	// 11 decimal
	private Money vatAmount;

	// 12 decimal
	private Money grossAmount;
	
	// 13 varchar
	private String expenseAccountNumber = "";

	// 14 varchar
	private String expenseAccountName = "";

	// 15 boolean
	private boolean capitalAsset;
	
	// 16 int
	private int usefulLife;

	// 17 varchar
	private String cashAccount = "";

	// 18 boolean
	private boolean manual;
	
	// 19 varchar
	private String externalNumber = "";

	// 20 int
	private int pageCount;
	
	// 21 varchar
	private String employeeName1 = "";

	// 22 varchar
	private String employeeName2 = "";

	// 23 varchar
	private String employeeStreet = "";
	
	// 24 varchar
	private String employeeZip = "";

	// 25 varchar
	private String employeeCity = "";
	
	// 26 varchar
	private String employeeCountry = "";

	// 27 varchar
	private String employeeNote = "";

	/**
	 * Turns createdDate into a java.sql.Timestamp with the same millisecond value, and keeps null
	 * as null. A new Timestamp is built on each call, so changing the result leaves the field as
	 * it was.
	 */
	public Timestamp getCreatedTimestamp() {
		if (createdDate == null) return null;
		return(new Timestamp(createdDate.getTime()));
	}
	
	/**
	 * Returns the stored Date itself, so a caller that mutates it changes this row too.
	 * duplicate() is the way to get a row whose dates are separate objects.
	 */
	public Date getCreatedDate() {
		return createdDate;
	}
	
	/**
	 * Stores the reference as given. Passing null makes getCreatedTimestamp return null.
	 */
	public void setCreatedDate(Date date) {
		this.createdDate = date;
	}
	
	/**
	 * Same conversion as getCreatedTimestamp, applied to changedDate: null stays null, otherwise a
	 * fresh Timestamp with the same millisecond value.
	 */
	public Timestamp getChangedTimestamp() {
		if (changedDate == null) return null;
		return(new Timestamp(changedDate.getTime()));
	}
	
	public Date getChangedDate() {
		return changedDate;
	}
	
	public void setChangedDate(Date date) {
		this.changedDate = date;
	}
	
	public String getObjectNumber() {
		return objectNumber;
	}
	
	/**
	 * appendCreated and appendDeleted call isEmpty on this value, so callers are expected to pass
	 * a non-null string; the empty default means "no number" and produces no row.
	 */
	public void setObjectNumber(String objectNumber) {
		this.objectNumber = objectNumber;
	}
	
	public String getCreatedBy() {
		return createdBy;
	}
	
	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}
	
	public String getUpdatedBy() {
		return updatedBy;
	}
	
	public void setUpdatedBy(String updatedBy) {
		this.updatedBy = updatedBy;
	}
	
	/**
	 * Returns the stored Date itself; it may be null, and in that case the created and deleted
	 * listings leave the invoice date out.
	 */
	public Date getInvoiceDate() {
		return invoiceDate;
	}
	
	public void setInvoiceDate(Date date) {
		this.invoiceDate = date;
	}
	
	public String getDescription() {
		return description;
	}
	
	/**
	 * Like the other text setters, a non-null string keeps the isEmpty checks in appendCreated and
	 * appendDeleted working; an empty description is skipped in those listings.
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getCountryIso2() {
		return countryIso2;
	}
	
	public void setCountryIso2(String countryIso2) {
		this.countryIso2 = countryIso2;
	}
	
	/**
	 * Money fields may be null. Every diff method checks for null before touching them, and
	 * appendChanges compares two non-null amounts with isEqualTo.
	 */
	public Money getNetAmount() {
		return netAmount;
	}
	
	public void setNetAmount(Money netAmount) {
		this.netAmount = netAmount;
	}
	
	/**
	 * The rate is held as Money, like the amounts, so the diff methods list it through the same
	 * addTimeRow call as the three amounts.
	 */
	public Money getVatRate() {
		return vatRate;
	}
	
	public void setVatRate(Money vatRate) {
		this.vatRate = vatRate;
	}
	
	public Money getVatAmount() {
		return vatAmount;
	}
	
	public void setVatAmount(Money vatAmount) {
		this.vatAmount = vatAmount;
	}
	
	public Money getGrossAmount() {
		return grossAmount;
	}
	
	public void setGrossAmount(Money grossAmount) {
		this.grossAmount = grossAmount;
	}
	
	public String getExpenseAccountNumber() {
		return expenseAccountNumber;
	}
	
	public void setExpenseAccountNumber(String expenseAccountNumber) {
		this.expenseAccountNumber = expenseAccountNumber;
	}
	
	public String getExpenseAccountName() {
		return expenseAccountName;
	}
	
	public void setExpenseAccountName(String expenseAccountName) {
		this.expenseAccountName = expenseAccountName;
	}
	
	/**
	 * The diff treats this flag differently from text. Created and deleted listings always include
	 * it. appendChanges includes it only when the two rows disagree.
	 */
	public boolean isCapitalAsset() {
		return capitalAsset;
	}
	
	public void setCapitalAsset(boolean capitalAsset) {
		this.capitalAsset = capitalAsset;
	}
	
	/**
	 * Defaults to 0. Created and deleted listings always show it, even when it is 0.
	 */
	public int getUsefulLife() {
		return usefulLife;
	}
	
	public void setUsefulLife(int usefulLife) {
		this.usefulLife = usefulLife;
	}
	
	public String getCashAccount() {
		return cashAccount;
	}
	
	public void setCashAccount(String cashAccount) {
		this.cashAccount = cashAccount;
	}
	
	public boolean isManual() {
		return manual;
	}
	
	public void setManual(boolean manual) {
		this.manual = manual;
	}
	
	public String getExternalNumber() {
		return externalNumber;
	}
	
	public void setExternalNumber(String externalNumber) {
		this.externalNumber = externalNumber;
	}
	
	/**
	 * Copied by duplicate and printed by toString, but none of the diff methods look at it.
	 */
	public int getPageCount() {
		return pageCount;
	}
	
	public void setPageCount(int pageCount) {
		this.pageCount = pageCount;
	}
	
	/**
	 * The only employee field that the diff methods compare or list. Its label is built from two
	 * translated words.
	 */
	public String getEmployeeName1() {
		return employeeName1;
	}
	
	public void setEmployeeName1(String employeeName1) {
		this.employeeName1 = employeeName1;
	}
	
	/**
	 * This field and the street, zip, city, country and note fields after it are carried by
	 * duplicate and toString only.
	 */
	public String getEmployeeName2() {
		return employeeName2;
	}
	
	public void setEmployeeName2(String employeeName2) {
		this.employeeName2 = employeeName2;
	}
	
	public String getEmployeeStreet() {
		return employeeStreet;
	}
	
	public void setEmployeeStreet(String employeeStreet) {
		this.employeeStreet = employeeStreet;
	}
	
	public String getEmployeeZip() {
		return employeeZip;
	}
	
	public void setEmployeeZip(String employeeZip) {
		this.employeeZip = employeeZip;
	}
	
	public String getEmployeeCity() {
		return employeeCity;
	}
	
	public void setEmployeeCity(String employeeCity) {
		this.employeeCity = employeeCity;
	}
	
	public String getEmployeeCountry() {
		return employeeCountry;
	}
	
	public void setEmployeeCountry(String employeeCountry) {
		this.employeeCountry = employeeCountry;
	}
 
	public String getEmployeeNote() {
		return employeeNote;
	}
	
	public void setEmployeeNote(String employeeNote) {
		this.employeeNote = employeeNote;
	}
	
	@Override
	public String toString() {
		// Prints every field under a short column-style key instead of the Java name. A null date
		// or Money prints as "null", and Money appears through its own toString.
		return ("[createdt=" + createdDate + 
				", updatedt=" + changedDate + 
				", objnummer=" + objectNumber +
				", create_ben=" + createdBy +
				", update_ben=" + updatedBy +
				", datum=" + invoiceDate +
				", bez=" + description +
				", landiso2=" + countryIso2 +
				", betragnetto=" + netAmount +
				", mwstsatz=" + vatRate +
				", betragmwst=" + vatAmount +
				", betragbrutto=" + grossAmount +
				", ausgabenkontonummer=" + expenseAccountNumber +
				", ausgabenkontobez=" + expenseAccountName +
				", wirtschaftsgut=" + capitalAsset  +
				", nutzdauer=" + usefulLife +
				", geldkonto=" + cashAccount +
				", manuell=" + manual +
				", extnummer=" + externalNumber +
				", seitenanzahl=" + pageCount +
				", empname1=" + employeeName1 +
				", empname2=" + employeeName2 +
				", empstr=" + employeeStreet +
				", empplz=" + employeeZip +
				", emport=" + employeeCity +
				", empland=" + employeeCountry +
				", empnotiz=" + employeeNote +
				"}");
	}
	
	/**
	 * Chooses the listing by which side is null: (null, row) lists a creation, (row, row) lists
	 * changes, (row, null) lists a deletion, and (null, null) adds nothing. expense1 is taken as
	 * the before state and expense2 as the after state.
	 */
	public static List diffExpenses(Expense expense1, Expense expense2) {
		// A fresh raw list for each call, filled by whichever appender runs.
		ArrayList diff = new ArrayList();
		if (expense1 == null && expense2 == null) {
			// nothing to show
		}
		else if (expense1 == null && expense2 != null) {
			// did not exist
			// -> show created
			appendCreated(diff, expense2);
		}
		else if (expense1 != null && expense2 != null) {
			// did exist and exists
			// -> show changes
			appendChanges(diff, expense1, expense2);
		}
		else if (expense1 != null && expense2 == null) {
			// did exist but deleted
			appendDeleted(diff, expense1);
		}
		// Never null: when both arguments are null, or two rows match on every compared field, the
		// list comes back empty.
		return(diff);
	}

	/**
	 * Lists the fields of a newly created row, in field order, with the before side empty. Text
	 * fields are skipped when empty, and dates and Money when null. The two booleans and the
	 * useful life are added without any check.
	 */
	public static void appendCreated(List diff, Expense expense2) {
		// obj_nummer
		if (!expense2.getObjectNumber().isEmpty()) {
			// The label "Nummer" is passed as is, without going through translate like the other
			// labels.
			addTextRow(diff, "Nummer", "", expense2.getObjectNumber());
		}
		// create_ben
		{
			if (!expense2.getCreatedBy().isEmpty()) {
				// For text rows the before side is the empty string "", while date, Money and
				// boolean rows below pass null for the missing side.
				addTextRow(diff, AppContext.getInstance().translate("Ersteller"), "", expense2.getCreatedBy());
			}
		}
		// update_ben
		{
			if (!expense2.getUpdatedBy().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("Letzter Bearbeiter"), "", expense2.getUpdatedBy());
			}
		}
		// datum
		{
			if (expense2.getInvoiceDate() != null) {
				// A date row takes null as its before value, not "".
				addDateRow(diff, AppContext.getInstance().translate("rechnungsdatum"), null, expense2.getInvoiceDate());
			}
		}
		// bez
		{
			if (!expense2.getDescription().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung"), "", expense2.getDescription());
			}
		}
		// landiso2
		{
			if (!expense2.getCountryIso2().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("land"), "", expense2.getCountryIso2());
			}
		}
		// betragnetto
		{
			if (expense2.getNetAmount() != null) {
				// Money values go through addTimeRow with a null before side; the rate and the
				// other amounts below follow the same pattern.
				addTimeRow(diff, AppContext.getInstance().translate("netto-preis"), null, expense2.getNetAmount());
			}
		}
		// mwstsatz
		{
			if (expense2.getVatRate() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("ust.-satz"), null, expense2.getVatRate());
			}
		}
		// betragmwst
		{
			if (expense2.getVatAmount() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("ust."), null, expense2.getVatAmount());
			}
		}
		// betragbrutto
		{
			if (expense2.getGrossAmount() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("betrag_brutto"), null, expense2.getGrossAmount());
			}
		}
		// ausgabenkontonummer
		{
			if (!expense2.getExpenseAccountNumber().isEmpty()) {
				// The label joins two translations, giving the form translate("nummer") + " (" +
				// translate("konto") + ")". The account name below uses the same form with
				// "bezeichnung".
				addTextRow(diff, AppContext.getInstance().translate("nummer") + " (" + AppContext.getInstance().translate("konto") + ")", "", expense2.getExpenseAccountNumber());
			}
		}
		// ausgabenkontobez
		{
			if (!expense2.getExpenseAccountName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("konto") + ")", "", expense2.getExpenseAccountName());
			}
		}
		// wirtschaftsgut
		{
			// Added whatever the flag's value, so a false flag still produces a row.
			addBooleanRow(diff, AppContext.getInstance().translate("wirtschaftsgut"), null, expense2.isCapitalAsset());
		}
		// nutzdauer
		{
			// The int becomes text through string concatenation. For example, a useful life of 5
			// yields "5", and the default 0 yields "0", which is still listed.
			addTextRow(diff, AppContext.getInstance().translate("nutzdauer"), "", "" + expense2.getUsefulLife());
		}
		// geldkonto
		{
			if (!expense2.getCashAccount().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("geldkonto"), "", expense2.getCashAccount());
			}
		}
		// manuell
		{
			// Listed unconditionally, like the capital-asset flag.
			addBooleanRow(diff, AppContext.getInstance().translate("manuell"), null, expense2.isManual());
		}
		// extnummer
		{
			if (!expense2.getExternalNumber().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("extnummer"), "", expense2.getExternalNumber());
			}
		}
		// empname1
		{
			if (!expense2.getEmployeeName1().isEmpty()) {
				// The last field the created listing looks at; the employee fields after it are
				// not listed.
				addTextRow(diff, AppContext.getInstance().translate("ersteller") + " (" + AppContext.getInstance().translate("rechnung") + ")", "", expense2.getEmployeeName1());
			}
		}
	}

	/**
	 * Adds a row only for fields whose before and after values differ. For nullable text, dates
	 * and Money, it also covers a value that appears or disappears, with null on the missing side.
	 * Fields are visited in the same order as in appendCreated.
	 */
	public static void appendChanges(List diff, Expense expense1, Expense expense2) {
		// obj_nummer
		{
			// The object number is compared with equals directly, without the null branches the
			// later fields use. Like in the created listing, its label is not translated.
			if (expense1.getObjectNumber().equals(expense2.getObjectNumber()) == false) {
				addTextRow(diff, "Nummer", expense1.getObjectNumber(), expense2.getObjectNumber());
			}
		}
		// create_ben
		{
			// Four-way pattern used for every nullable field below: both null adds nothing; only
			// the before side null adds (null, new); only the after side null adds (old, null);
			// both set adds (old, new) only when they differ.
			if (expense1.getCreatedBy() == null && expense2.getCreatedBy() == null) {
			  // nothing to show
			}
			else if (expense1.getCreatedBy() == null && expense2.getCreatedBy() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("Ersteller"), null, expense2.getCreatedBy());
			}
			else if (expense1.getCreatedBy() != null && expense2.getCreatedBy() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("Ersteller"), expense1.getCreatedBy(), null);
			}
			else if (!expense1.getCreatedBy().equals(expense2.getCreatedBy())) {
			  // For example, createdBy "a" before and "b" after gives one row with "a" and "b".
			  // Two equal strings give no row.
			  addTextRow(diff, AppContext.getInstance().translate("Ersteller"), expense1.getCreatedBy(), expense2.getCreatedBy());
			}
		}
		// update_ben
		{
			if (expense1.getUpdatedBy() == null && expense2.getUpdatedBy() == null) {
			  // nothing to show
			}
			else if (expense1.getUpdatedBy() == null && expense2.getUpdatedBy() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("Letzter Bearbeiter"), null, expense2.getUpdatedBy());
			}
			else if (expense1.getUpdatedBy() != null && expense2.getUpdatedBy() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("Letzter Bearbeiter"), expense1.getUpdatedBy(), null);
			}
			else if (!expense1.getUpdatedBy().equals(expense2.getUpdatedBy())) {
			  addTextRow(diff, AppContext.getInstance().translate("Letzter Bearbeiter"), expense1.getUpdatedBy(), expense2.getUpdatedBy());
			}
		}
		// datum
		{
			if (expense1.getInvoiceDate() == null && expense2.getInvoiceDate() == null) {
			  // nothing to show
			}
			else if (expense1.getInvoiceDate() == null && expense2.getInvoiceDate() != null) {
			  // show value2
			  addDateRow(diff, AppContext.getInstance().translate("rechnungsdatum"), null, expense2.getInvoiceDate());
			}
			else if (expense1.getInvoiceDate() != null && expense2.getInvoiceDate() == null) {
			  // show value1
			  addDateRow(diff, AppContext.getInstance().translate("rechnungsdatum"), expense1.getInvoiceDate(), null);
			}
			else if (!expense1.getInvoiceDate().equals(expense2.getInvoiceDate())) {
				// java.util.Date.equals compares millisecond values, so the same calendar day at a
				// different time of day still counts as a change.
				addDateRow(diff, AppContext.getInstance().translate("rechnungsdatum"), expense1.getInvoiceDate(), expense2.getInvoiceDate());
			}
		}
		// bez
		{
			if (expense1.getDescription() == null && expense2.getDescription() == null) {
			  // nothing to show
			}
			else if (expense1.getDescription() == null && expense2.getDescription() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("bezeichnung"), null, expense2.getDescription());
			}
			else if (expense1.getDescription() != null && expense2.getDescription() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("bezeichnung"), expense1.getDescription(), null);
			}
			else if (!expense1.getDescription().equals(expense2.getDescription())) {
			  addTextRow(diff, AppContext.getInstance().translate("bezeichnung"), expense1.getDescription(), expense2.getDescription());
			}
		}
		// landiso2
		{
			if (expense1.getCountryIso2() == null && expense2.getCountryIso2() == null) {
			  // nothing to show
			}
			else if (expense1.getCountryIso2() == null && expense2.getCountryIso2() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("land"), null, expense2.getCountryIso2());
			}
			else if (expense1.getCountryIso2() != null && expense2.getCountryIso2() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("land"), expense1.getCountryIso2(), null);
			}
			else if (!expense1.getCountryIso2().equals(expense2.getCountryIso2())) {
			  addTextRow(diff, AppContext.getInstance().translate("land"), expense1.getCountryIso2(), expense2.getCountryIso2());
			}
		}
		// betragnetto
		{
			if (expense1.getNetAmount() == null && expense2.getNetAmount() == null) {
			  // nothing to show
			}
			else if (expense1.getNetAmount() == null && expense2.getNetAmount() != null) {
			  // show value2
			  addTimeRow(diff, AppContext.getInstance().translate("netto-preis"), null, expense2.getNetAmount());
			}
			else if (expense1.getNetAmount() != null && expense2.getNetAmount() == null) {
			  // show value1
			  addTimeRow(diff, AppContext.getInstance().translate("netto-preis"), expense1.getNetAmount(), null);
			}
			else if (!expense1.getNetAmount().isEqualTo(expense2.getNetAmount())) {
				// Two non-null amounts are compared with Money.isEqualTo rather than equals. The
				// rate, VAT and gross amounts below use the same test.
				addTimeRow(diff, AppContext.getInstance().translate("netto-preis"), expense1.getNetAmount(), expense2.getNetAmount());
			}
		}
		// mwstsatz
		{
			if (expense1.getVatRate() == null && expense2.getVatRate() == null) {
			  // nothing to show
			}
			else if (expense1.getVatRate() == null && expense2.getVatRate() != null) {
			  // show value2
				addTimeRow(diff, AppContext.getInstance().translate("ust.-satz"), null, expense2.getVatRate());
			}
			else if (expense1.getVatRate() != null && expense2.getVatRate() == null) {
			  // show value1
				addTimeRow(diff, AppContext.getInstance().translate("ust.-satz"), expense1.getVatRate(), null);
			}
			else if (!expense1.getVatRate().isEqualTo(expense2.getVatRate())) {
				addTimeRow(diff, AppContext.getInstance().translate("ust.-satz"), expense1.getVatRate(), expense2.getVatRate());
			}
		}
		// betragmwst
		{
			if (expense1.getVatAmount() == null && expense2.getVatAmount() == null) {
			  // nothing to show
			}
			else if (expense1.getVatAmount() == null && expense2.getVatAmount() != null) {
			  // show value2
				addTimeRow(diff, AppContext.getInstance().translate("ust."), null, expense2.getVatAmount());
			}
			else if (expense1.getVatAmount() != null && expense2.getVatAmount() == null) {
			  // show value1
				addTimeRow(diff, AppContext.getInstance().translate("ust."), expense1.getVatAmount(), null);
			}
			else if (!expense1.getVatAmount().isEqualTo(expense2.getVatAmount())) {
				addTimeRow(diff, AppContext.getInstance().translate("ust."), expense1.getVatAmount(), expense2.getVatAmount());
			}
		}
		// betragbrutto
		{
			if (expense1.getGrossAmount() == null && expense2.getGrossAmount() == null) {
			  // nothing to show
			}
			else if (expense1.getGrossAmount() == null && expense2.getGrossAmount() != null) {
			  // show value2
				addTimeRow(diff, AppContext.getInstance().translate("betrag_brutto"), null, expense2.getGrossAmount());
			}
			else if (expense1.getGrossAmount() != null && expense2.getGrossAmount() == null) {
			  // show value1
				addTimeRow(diff, AppContext.getInstance().translate("betrag_brutto"), expense1.getGrossAmount(), null);
			}
			else if (!expense1.getGrossAmount().isEqualTo(expense2.getGrossAmount())) {
				addTimeRow(diff, AppContext.getInstance().translate("betrag_brutto"), expense1.getGrossAmount(), expense2.getGrossAmount());
			}
		}
		// ausgabenkontonummer
		{
			if (expense1.getExpenseAccountNumber() == null && expense2.getExpenseAccountNumber() == null) {
			  // nothing to show
			}
			else if (expense1.getExpenseAccountNumber() == null && expense2.getExpenseAccountNumber() != null) {
			  // show value2
				addTextRow(diff, AppContext.getInstance().translate("nummer") + " (" + AppContext.getInstance().translate("konto") + ")", null, expense2.getExpenseAccountNumber());
			}
			else if (expense1.getExpenseAccountNumber() != null && expense2.getExpenseAccountNumber() == null) {
			  // show value1
				addTextRow(diff, AppContext.getInstance().translate("nummer") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountNumber(), null);
			}
			else if (!expense1.getExpenseAccountNumber().equals(expense2.getExpenseAccountNumber())) {
			  // Compared as plain strings, so an empty string on one side and text on the other
			  // counts as a change and is listed.
			  addTextRow(diff, AppContext.getInstance().translate("nummer") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountNumber(), expense2.getExpenseAccountNumber());
			}
		}
		// ausgabenkontobez
		{
			if (expense1.getExpenseAccountName() == null && expense2.getExpenseAccountName() == null) {
			  // nothing to show
			}
			else if (expense1.getExpenseAccountName() == null && expense2.getExpenseAccountName() != null) {
			  // show value2
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("konto") + ")", null, expense2.getExpenseAccountName());
			}
			else if (expense1.getExpenseAccountName() != null && expense2.getExpenseAccountName() == null) {
			  // show value1
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountName(), null);
			}
			else if (!expense1.getExpenseAccountName().equals(expense2.getExpenseAccountName())) {
			  addTextRow(diff, AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountName(), expense2.getExpenseAccountName());
			}
		}
		// wirtschaftsgut
		{
			if (expense1.isCapitalAsset() != expense2.isCapitalAsset()) {
				// Primitive flags cannot be null, so a plain inequality decides. For example,
				// false before and true after gives one row with false and true.
				addBooleanRow(diff, AppContext.getInstance().translate("wirtschaftsgut"), expense1.isCapitalAsset(), expense2.isCapitalAsset());
			}
		}
		// nutzdauer
		{
			if (expense1.getUsefulLife() != expense2.getUsefulLife()) {
				// On change the useful life goes through addNumberRow as two ints, for example 3
				// and 5. The created and deleted listings instead pass it as text.
				addNumberRow(diff, AppContext.getInstance().translate("nutzdauer"), expense1.getUsefulLife(), expense2.getUsefulLife());
			}
		}
		// geldkonto
		{
			if (expense1.getCashAccount() == null && expense2.getCashAccount() == null) {
			  // nothing to show
			}
			else if (expense1.getCashAccount() == null && expense2.getCashAccount() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("geldkonto"), null, expense2.getCashAccount());
			}
			else if (expense1.getCashAccount() != null && expense2.getCashAccount() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("geldkonto"), expense1.getCashAccount(), null);
			}
			else if (!expense1.getCashAccount().equals(expense2.getCashAccount())) {
			  addTextRow(diff, AppContext.getInstance().translate("geldkonto"), expense1.getCashAccount(), expense2.getCashAccount());
			}
		}
		// manuell
		{
			if (expense1.isManual() != expense2.isManual()) {
				// Same inequality test as the capital-asset flag.
				addBooleanRow(diff, AppContext.getInstance().translate("manuell"), expense1.isManual(), expense2.isManual());
			}
		}
		// extnummer
		{
			if (expense1.getExternalNumber() == null && expense2.getExternalNumber() == null) {
			  // nothing to show
			}
			else if (expense1.getExternalNumber() == null && expense2.getExternalNumber() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("extnummer"), null, expense2.getExternalNumber());
			}
			else if (expense1.getExternalNumber() != null && expense2.getExternalNumber() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("extnummer"), expense1.getExternalNumber(), null);
			}
			else if (!expense1.getExternalNumber().equals(expense2.getExternalNumber())) {
			  addTextRow(diff, AppContext.getInstance().translate("extnummer"), expense1.getExternalNumber(), expense2.getExternalNumber());
			}
		}
		// empname1
		{
			if (expense1.getEmployeeName1() == null && expense2.getEmployeeName1() == null) {
			  // nothing to show
			}
			else if (expense1.getEmployeeName1() == null && expense2.getEmployeeName1() != null) {
			  // show value2
			  addTextRow(diff, AppContext.getInstance().translate("ersteller") + " (" + AppContext.getInstance().translate("rechnung") + ")", null, expense2.getEmployeeName1());
			}
			else if (expense1.getEmployeeName1() != null && expense2.getEmployeeName1() == null) {
			  // show value1
			  addTextRow(diff, AppContext.getInstance().translate("ersteller") + " (" + AppContext.getInstance().translate("rechnung") + ")", expense1.getEmployeeName1(), null);
			}
			else if (!expense1.getEmployeeName1().equals(expense2.getEmployeeName1())) {
			  // The last compared field. The later employee fields, the page count and both
			  // timestamps are never compared.
			  addTextRow(diff, AppContext.getInstance().translate("ersteller") + " (" + AppContext.getInstance().translate("rechnung") + ")", expense1.getEmployeeName1(), expense2.getEmployeeName1());
			}
		}
	}

	/**
	 * Mirror of appendCreated for a removed row: each value moves to the before side and the after
	 * side is empty. The same empty and null checks decide which fields appear, and the booleans
	 * and useful life are always listed.
	 */
	public static void appendDeleted(List diff, Expense expense1) {
		// obj_nummer
		if (!expense1.getObjectNumber().isEmpty()) {
			// Text rows put "" on the after side, just as appendCreated put "" on the before side.
			addTextRow(diff, "Nummer", expense1.getObjectNumber(), "");
		}
		// create_ben
		{
			if (!expense1.getCreatedBy().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("Ersteller"), expense1.getCreatedBy(), "");
			}
		}
		// update_ben
		{
			if (!expense1.getUpdatedBy().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("Letzter Bearbeiter"), expense1.getUpdatedBy(), "");
			}
		}
		// datum
		{
			if (expense1.getInvoiceDate() != null) {
				// Date and Money rows take null as the after value.
				addDateRow(diff, AppContext.getInstance().translate("rechnungsdatum"), expense1.getInvoiceDate(), null);
			}
		}
		// bez
		{
			if (!expense1.getDescription().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung"), expense1.getDescription(), "");
			}
		}
		// landiso2
		{
			if (!expense1.getCountryIso2().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("land"), expense1.getCountryIso2(), "");
			}
		}
		// betragnetto
		{
			if (expense1.getNetAmount() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("netto-preis"), expense1.getNetAmount(), null);
			}
		}
		// mwstsatz
		{
			if (expense1.getVatRate() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("ust.-satz"), expense1.getVatRate(), null);
			}
		}
		// betragmwst
		{
			if (expense1.getVatAmount() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("ust."), expense1.getVatAmount(), null);
			}
		}
		// betragbrutto
		{
			if (expense1.getGrossAmount() != null) {
				addTimeRow(diff, AppContext.getInstance().translate("betrag_brutto"), expense1.getGrossAmount(), null);
			}
		}
		// ausgabenkontonummer
		{
			if (!expense1.getExpenseAccountNumber().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("nummer") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountNumber(), "");
			}
		}
		// ausgabenkontobez
		{
			if (!expense1.getExpenseAccountName().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("konto") + ")", expense1.getExpenseAccountName(), "");
			}
		}
		// wirtschaftsgut
		{
			// The flag is the before value, null the after value; the row is added whatever the
			// flag is.
			addBooleanRow(diff, AppContext.getInstance().translate("wirtschaftsgut"), expense1.isCapitalAsset(), null);
		}
		// nutzdauer
		{
			// The useful life is listed as text on the before side, including when it is 0.
			addTextRow(diff, AppContext.getInstance().translate("nutzdauer"), "" + expense1.getUsefulLife(), "");
		}
		// geldkonto
		{
			if (!expense1.getCashAccount().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("geldkonto"), expense1.getCashAccount(), "");
			}
		}
		// manuell
		{
			addBooleanRow(diff, AppContext.getInstance().translate("manuell"), expense1.isManual(), null);
		}
		// extnummer
		{
			if (!expense1.getExternalNumber().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("extnummer"), expense1.getExternalNumber(), "");
			}
		}
		// empname1
		{
			if (!expense1.getEmployeeName1().isEmpty()) {
				addTextRow(diff, AppContext.getInstance().translate("ersteller") + " (" + AppContext.getInstance().translate("rechnung") + ")", expense1.getEmployeeName1(), "");
			}
		}
	}
	
	@Override
	public DataRow duplicate() {
		// Starts from a new empty row, so a field that is null here stays at its null default in
		// the copy.
		Expense clone = new Expense();
		// Carries over the value held by the DataRow base class before the fields of this class
		// are copied.
		clone.setValue(this.getValue()); 
		// 1 timestamp
		if (this.getCreatedDate() != null) clone.setCreatedDate((Date)this.getCreatedDate().clone());
		// 2 timestamp
		if (this.getChangedDate() != null) clone.setChangedDate((Date)this.getChangedDate().clone());
		// 3 varchar
		clone.setObjectNumber(this.getObjectNumber());
		// 4 varchar
		clone.setCreatedBy(this.getCreatedBy());
		// 5 varchar
		clone.setUpdatedBy(this.getUpdatedBy());
		// 6 date
		if (this.getInvoiceDate() != null) clone.setInvoiceDate((Date)this.getInvoiceDate().clone());
		// 7 varchar
		clone.setDescription(this.getDescription());
		// 8 varchar
		clone.setCountryIso2(this.getCountryIso2());
		// 9 decimal
		if (this.getNetAmount() != null) clone.setNetAmount(this.getNetAmount().copy());
		// 10 decimal
		if (this.getVatRate() != null) clone.setVatRate(this.getVatRate().copy());
		// 11 decimal
		if (this.getVatAmount() != null) clone.setVatAmount(this.getVatAmount().copy());
		// 12 decimal
		if (this.getGrossAmount() != null) clone.setGrossAmount(this.getGrossAmount().copy());
		// 13 varchar
		clone.setExpenseAccountNumber(this.getExpenseAccountNumber());
		// 14 varchar
		clone.setExpenseAccountName(this.getExpenseAccountName());
		// 15 boolean
		clone.setCapitalAsset(this.isCapitalAsset());
		// 16 int
		clone.setUsefulLife(this.getUsefulLife());
		// 17 varchar
		clone.setCashAccount(this.getCashAccount());
		// 18 boolean
		clone.setManual(this.isManual());
		// 19 varchar
		clone.setExternalNumber(this.getExternalNumber());
		// 20 int
		clone.setPageCount(this.getPageCount());
		// 21 varchar
		clone.setEmployeeName1(this.getEmployeeName1());
		// 22 varchar
		clone.setEmployeeName2(this.getEmployeeName2());
		// 23 varchar
		clone.setEmployeeStreet(this.getEmployeeStreet());
		// 24 varchar
		clone.setEmployeeZip(this.getEmployeeZip());
		// 25 varchar
		clone.setEmployeeCity(this.getEmployeeCity());
		// 26 varchar
		clone.setEmployeeCountry(this.getEmployeeCountry());
		// 27 varchar
		clone.setEmployeeNote(this.getEmployeeNote());
		// Strings and primitives are assigned directly. Strings can be shared because they cannot
		// be changed.
		return clone;
	}
	/**
	 * Returns the result of duplicate() instead of calling Object.clone, so clone and duplicate
	 * give the same result.
	 */
	@Override
	public Object clone() {
		return duplicate();
	}

}
