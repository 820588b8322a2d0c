/*
 * Holds one invoice as a mutable record extending DataRow, and turns two states of an invoice into
 * a list of labelled change rows. Callers fill the fields through the setters. diff then takes one
 * of three paths: the filled values of a new invoice, the field-by-field differences between two
 * invoices, or the filled values of a removed invoice. Each path appends rows through DataRow's
 * static add*Row helpers, in one fixed field order, with labels taken from AppContext's translate.
 * duplicate builds a copy that clones every Date and copies every Money value, and clone delegates
 * to it.
 */
package melsazo.dict;

import java.sql.Timestamp;
import java.util.List;

import melsazo.ui.AppContext;
import melsazo.ui.DataRow;
import melsazo.ui.Money;

/**
 * Every field has a plain getter and setter with no checks, so any mix of values can be stored;
 * for example, the net total, tax rate, tax amount and gross total are not checked against each
 * other. Strings start as empty strings, dates and Money values as null, the flag as false and the
 * column count as 0. The static diff helpers and duplicate read the fields only through the
 * getters, so a subclass that overrides a getter changes what they report and what they copy.
 */
public class Invoice extends DataRow {
    /**
     * Class-wide string visible to subclasses and the package. A new invoice's invoiceType field
     * starts as the empty string; it does not take this value.
     */
    protected static String defaultType = "rechnung";
        
    /**
     * Null until set. getCreatedAtTimestamp turns it into a java.sql.Timestamp on demand, and
     * duplicate clones it instead of sharing the Date object.
     */
    private java.util.Date createdAt;             // Erstelldatum
    /**
     * Handled like createdAt: it may be null, it is also exposed as a Timestamp and duplicate
     * clones it. None of the diff paths compares it, so a changed update time alone adds no change
     * row.
     */
    private java.util.Date updatedAt;             // Änderungsdatum
    /**
     * Empty by default. addNewValues and addOldValues test it with isEmpty, so setting it to null
     * makes those calls throw NullPointerException. addChanges calls equals on the before side's
     * value, so a null there throws too.
     */
    private String objectNumber = "";             // Objektnummer
    private String createdBy = "";                // Ersteller
    private String updatedBy = "";                // Letzter Bearbeiter
    /**
     * Free text. Nothing here limits it to a fixed set of values, and the diff reports it as text
     * under the translated label rechnungsart.
     */
    private String invoiceType = "";              // Rechnungsart
    /**
     * The invoice date and the two service-period dates are independent nullable Dates. No code
     * here checks that serviceFrom lies on or before serviceTo.
     */
    private java.util.Date invoiceDate;           // Rechnungsdatum
    private java.util.Date serviceFrom;           // Leistungsdatum von
    private java.util.Date serviceTo;             // Leistungsdatum bis
    /**
     * Free text, like invoiceType. The diff reports it as text under the translated key
     * zahlungsstatus.
     */
    private String paymentStatus = "";            // Zahlungsstatus
    private java.util.Date statusUntil;           // Zahlungsfrist
    /**
     * It has no label comment. toString prints it under the key rstatus_zv and duplicate copies
     * it, but none of the three diff paths adds a row for it. Changing only this field therefore
     * leaves the diff list empty.
     */
    private String paymentReminder = "";
    private java.util.Date paidOn;                // Bezahlt am-Datum
    /**
     * Only logoName takes part in the diff, under the label logo. logoPath is copied and printed,
     * but no diff path compares it.
     */
    private String logoName = "";                 // Logo-Name
    private String logoPath = "";                 // Logo-Pfad
    private String note = "";                     // Notiz
    /**
     * The seven customer address lines are positional. The diff labels them adresse, c/o, Straße,
     * PLZ, ort, region and land in that order, so reordering the fields also means reordering
     * those labels in all three diff paths.
     */
    private String customerNumber = "";           // Kunden-Nr
    private String customerAddress1 = "";         // Kunden-Adress-Zeile 1
    private String customerAddress2 = "";         // Kunden-Adress-Zeile 2 (c/o)
    private String customerAddress3 = "";         // Kunden-Adress-Zeile 3 (Straße)
    private String customerAddress4 = "";         // Kunden-Adress-Zeile 4 (PLZ)
    private String customerAddress5 = "";         // Kunden-Adress-Zeile 5 (Ort)
    private String customerAddress6 = "";         // Kunden-Adress-Zeile 6 (Region)
    private String customerAddress7 = "";         // Kunden-Adress-Zeile 7 (Land)
    private String customerSalutation = "";       // Kundenanrede
    private String customerName = "";             // Kundenname
    private String customerEmail = "";            // Kunden-E-Mail
    private String customerPhone = "";            // Kunden-Telefon
    private String customerCategory = "";         // Kundenkategorie
    private String customerVatId = "";            // Kunden-USt.-Id.
    /**
     * Sender address block. In the diff, each of its labels gets the translated key eigene_adresse
     * appended in parentheses, which keeps these rows apart from the customer address rows that
     * share words such as line or label.
     */
    private String ownerLabel = "";               // Eigene Adresse Bezeichnung
    private String ownerLetterWindow = "";        // Eigene Adresse Brieffenster
    private String ownerAddressLine1 = "";        // Eigene Adresse-Zeile 1
    private String ownerAddressLine2 = "";        // Eigene Adresse-Zeile 2
    private String ownerAddressLine3 = "";        // Eigene Adresse-Zeile 3
    private String ownerAddressLine4 = "";        // Eigene Adresse-Zeile 4
    private String ownerAddressLine5 = "";        // Eigene Adresse-Zeile 5
    private String ownerAddressLine6 = "";        // Eigene Adresse-Zeile 6
    private String ownerAddressLine7 = "";        // Eigene Adresse-Zeile 7
    private String ownerAddressLine8 = "";        // Eigene Adresse-Zeile 8
    private String ownerAddressLine9 = "";        // Eigene Adresse-Zeile 9
    private String ownerAddressLine10 = "";       // Eigene Adresse-Zeile 10
    private String textTitle = "";                // Text Bezeichnung
    private String textBlock1 = "";               // Textblock 1
    private String textBlock2 = "";               // Textblock 2
    /**
     * The four Money values start as null, not zero, and nothing here derives one from another.
     * Setting a net total does not recompute the tax amount or the gross total. The one-sided diff
     * paths skip a null amount, and addChanges treats null as a distinct state.
     */
    private Money netTotal;                       // Summe Netto
    private Money taxRate;                        // USt.-Satz
    private Money taxAmount;                      // Umsatzsteuer
    private Money grossTotal;                     // Summe Brutto
    private String paymentMethod = "";            // Zahlungsmethode
    /**
     * Defaults to false. Being primitive, it cannot be absent, so addNewValues and addOldValues
     * always add a row for it, and addChanges adds one only when the value flips.
     */
    private boolean payWithBankDetails;           // Zahlung mit Bankdaten
    private String bankLabel = "";                // Bankdaten Bezeichnung
    private String bankLine1 = "";                // Eigene Bankdaten-Zeile 1 (Name des Kontoinhabers)
    private String bankLine2 = "";                // Eigene Bankdaten-Zeile 2 (IBAN)
    private String bankLine3 = "";                // Eigene Bankdaten-Zeile 3 (BIC)
    private String bankLine4 = "";                // Eigene Bankdaten-Zeile 4 (Name der Bank)
    private String usagePurpose = "";             // Verwendungszweck
    private String moneyAccount = "";             // Geldkonto
    private String footerLabel = "";              // Fußzeilen Bezeichnung
    /**
     * Primitive int starting at 0. The one-sided diff paths always report it, even when it is 0,
     * because an int has no empty state that an isEmpty or null test could catch.
     */
    private int columnCount;                      // Spaltenanzahl
    /**
     * The four footer lines appear in toString and are copied by duplicate, but no diff row covers
     * them. Of the footer group, only footerLabel and columnCount are compared.
     */
    private String footerLine1 = "";              // Fußzeile 1
    private String footerLine2 = "";              // Fußzeile 2
    private String footerLine3 = "";              // Fußzeile 3
    private String footerLine4 = "";              // Fußzeile 4
    /**
     * Last field in every traversal order used here, whether toString, each diff path or
     * duplicate. It is a nullable Date and duplicate clones it.
     */
    private java.util.Date sentOn;                // Versanddatum

    // Erstelldatum
    public Timestamp getCreatedAtTimestamp() {
        // Without this guard, createdAt.getTime() would throw NullPointerException for an invoice
        // that has no creation date yet. Callers get null back instead.
        if (this.createdAt == null)
            return null;
        // A new Timestamp with the same millisecond value is built on every call, so changes to
        // the returned Timestamp do not touch the stored Date. For example, a createdAt at epoch
        // millisecond 1500 gives a Timestamp of 1500 ms, which is one second plus 500000000
        // nanoseconds.
        return new Timestamp(this.createdAt.getTime());
    }

    // Erstelldatum
    public java.util.Date getCreatedAt() {
        // Returns the stored Date itself, not a copy. A caller that calls setTime on the result
        // changes this invoice too; use duplicate to get detached dates.
        return this.createdAt;
    }

    // Erstelldatum
    public void setCreatedAt(java.util.Date value) {
        // Stores the caller's Date reference as given. Null is accepted and makes
        // getCreatedAtTimestamp return null.
        this.createdAt = value;
    }

    // Änderungsdatum
    public Timestamp getUpdatedAtTimestamp() {
        // Same guard as getCreatedAtTimestamp: a missing update date stays null instead of
        // reaching getTime.
        if (this.updatedAt == null)
            return null;
        // Each call returns a separate Timestamp instance, so comparing two results with == is
        // false even when the stored date has not changed.
        return new Timestamp(this.updatedAt.getTime());
    }

    // Änderungsdatum
    public java.util.Date getUpdatedAt() {
        return this.updatedAt;
    }

    // Änderungsdatum
    public void setUpdatedAt(java.util.Date value) {
        this.updatedAt = value;
    }

    // Objektnummer
    public String getObjectNumber() {
        // All three diff paths report this value first, under the literal label Nummer, which is
        // not passed through translate.
        return this.objectNumber;
    }

    // Objektnummer
    public void setObjectNumber(String value) {
        // Accepts null, but null here makes addNewValues and addOldValues throw when they call
        // isEmpty. addChanges also throws when this invoice is the before side.
        this.objectNumber = value;
    }

    // Ersteller
    public String getCreatedBy() {
        return this.createdBy;
    }

    // Ersteller
    public void setCreatedBy(String value) {
        this.createdBy = value;
    }

    // Letzter Bearbeiter
    public String getUpdatedBy() {
        return this.updatedBy;
    }

    // Letzter Bearbeiter
    public void setUpdatedBy(String value) {
        this.updatedBy = value;
    }

    // Rechnungsart
    public String getInvoiceType() {
        // Read by the three diff paths under the translated key rechnungsart. Unlike objectNumber,
        // addChanges checks it for null before comparing.
        return this.invoiceType;
    }

    // Rechnungsart
    public void setInvoiceType(String value) {
        this.invoiceType = value;
    }

    // Rechnungsdatum
    public java.util.Date getInvoiceDate() {
        return this.invoiceDate;
    }

    // Rechnungsdatum
    public void setInvoiceDate(java.util.Date value) {
        // The Date passed in is not cloned, so the caller and this invoice share one Date object
        // until duplicate makes a detached copy.
        this.invoiceDate = value;
    }

    // Leistungsdatum von
    public java.util.Date getServiceFrom() {
        return this.serviceFrom;
    }

    // Leistungsdatum von
    public void setServiceFrom(java.util.Date value) {
        this.serviceFrom = value;
    }

    // Leistungsdatum bis
    public java.util.Date getServiceTo() {
        return this.serviceTo;
    }

    // Leistungsdatum bis
    public void setServiceTo(java.util.Date value) {
        this.serviceTo = value;
    }

    // Zahlungsstatus
    public String getPaymentStatus() {
        // Compared by addChanges with String.equals, so a change that only differs in letter case
        // still produces a row.
        return this.paymentStatus;
    }

    // Zahlungsstatus
    public void setPaymentStatus(String value) {
        this.paymentStatus = value;
    }

    // Zahlungsfrist
    public java.util.Date getStatusUntil() {
        // Reported under the translated key zu_zahlen_bis in every diff path, as a date row rather
        // than a text row.
        return this.statusUntil;
    }

    // Zahlungsfrist
    public void setStatusUntil(java.util.Date value) {
        this.statusUntil = value;
    }

    public String getPaymentReminder() {
        // No diff path reads this getter. Only toString (through the field) and duplicate use the
        // value.
        return this.paymentReminder;
    }

    public void setPaymentReminder(String value) {
        this.paymentReminder = value;
    }

    // Bezahlt am-Datum
    public java.util.Date getPaidOn() {
        // Reported under bezahlt_am. Clearing it on an edit yields a row with the old date on the
        // before side and null on the after side.
        return this.paidOn;
    }

    // Bezahlt am-Datum
    public void setPaidOn(java.util.Date value) {
        this.paidOn = value;
    }

    // Logo-Name
    public String getLogoName() {
        return this.logoName;
    }

    // Logo-Name
    public void setLogoName(String value) {
        this.logoName = value;
    }

    // Logo-Pfad
    public String getLogoPath() {
        // Only duplicate calls this getter in the code here. No diff row covers the logo path.
        return this.logoPath;
    }

    // Logo-Pfad
    public void setLogoPath(String value) {
        this.logoPath = value;
    }

    // Notiz
    public String getNote() {
        return this.note;
    }

    // Notiz
    public void setNote(String value) {
        this.note = value;
    }

    // Kunden-Nr
    public String getCustomerNumber() {
        // Reported under kundennummer. The value is compared as text, so 007 and 7 count as
        // different customer numbers.
        return this.customerNumber;
    }

    // Kunden-Nr
    public void setCustomerNumber(String value) {
        this.customerNumber = value;
    }

    // Kunden-Adress-Zeile 1
    public String getCustomerAddress1() {
        // First customer address line, labelled adresse in the diff. The other six lines are
        // labelled by their role.
        return this.customerAddress1;
    }

    // Kunden-Adress-Zeile 1
    public void setCustomerAddress1(String value) {
        this.customerAddress1 = value;
    }

    // Kunden-Adress-Zeile 2 (c/o)
    public String getCustomerAddress2() {
        return this.customerAddress2;
    }

    // Kunden-Adress-Zeile 2 (c/o)
    public void setCustomerAddress2(String value) {
        this.customerAddress2 = value;
    }

    // Kunden-Adress-Zeile 3 (Straße)
    public String getCustomerAddress3() {
        return this.customerAddress3;
    }

    // Kunden-Adress-Zeile 3 (Straße)
    public void setCustomerAddress3(String value) {
        this.customerAddress3 = value;
    }

    // Kunden-Adress-Zeile 4 (PLZ)
    public String getCustomerAddress4() {
        return this.customerAddress4;
    }

    // Kunden-Adress-Zeile 4 (PLZ)
    public void setCustomerAddress4(String value) {
        this.customerAddress4 = value;
    }

    // Kunden-Adress-Zeile 5 (Ort)
    public String getCustomerAddress5() {
        return this.customerAddress5;
    }

    // Kunden-Adress-Zeile 5 (Ort)
    public void setCustomerAddress5(String value) {
        this.customerAddress5 = value;
    }

    // Kunden-Adress-Zeile 6 (Region)
    public String getCustomerAddress6() {
        return this.customerAddress6;
    }

    // Kunden-Adress-Zeile 6 (Region)
    public void setCustomerAddress6(String value) {
        this.customerAddress6 = value;
    }

    // Kunden-Adress-Zeile 7 (Land)
    public String getCustomerAddress7() {
        return this.customerAddress7;
    }

    // Kunden-Adress-Zeile 7 (Land)
    public void setCustomerAddress7(String value) {
        this.customerAddress7 = value;
    }

    // Kundenanrede
    public String getCustomerSalutation() {
        return this.customerSalutation;
    }

    // Kundenanrede
    public void setCustomerSalutation(String value) {
        this.customerSalutation = value;
    }

    // Kundenname
    public String getCustomerName() {
        // Reported under the translated key ansprechpartner rather than a name key, the same in
        // all three diff paths.
        return this.customerName;
    }

    // Kundenname
    public void setCustomerName(String value) {
        this.customerName = value;
    }

    // Kunden-E-Mail
    public String getCustomerEmail() {
        return this.customerEmail;
    }

    // Kunden-E-Mail
    public void setCustomerEmail(String value) {
        this.customerEmail = value;
    }

    // Kunden-Telefon
    public String getCustomerPhone() {
        return this.customerPhone;
    }

    // Kunden-Telefon
    public void setCustomerPhone(String value) {
        this.customerPhone = value;
    }

    // Kundenkategorie
    public String getCustomerCategory() {
        return this.customerCategory;
    }

    // Kundenkategorie
    public void setCustomerCategory(String value) {
        this.customerCategory = value;
    }

    // Kunden-USt.-Id.
    public String getCustomerVatId() {
        // Reported under the translated key USt.-Id. and compared as plain text, so spacing
        // differences count as changes.
        return this.customerVatId;
    }

    // Kunden-USt.-Id.
    public void setCustomerVatId(String value) {
        this.customerVatId = value;
    }

    // Eigene Adresse Bezeichnung
    public String getOwnerLabel() {
        // Sender label. Its diff label is built from two translate calls, bezeichnung and
        // eigene_adresse.
        return this.ownerLabel;
    }

    // Eigene Adresse Bezeichnung
    public void setOwnerLabel(String value) {
        this.ownerLabel = value;
    }

    // Eigene Adresse Brieffenster
    public String getOwnerLetterWindow() {
        return this.ownerLetterWindow;
    }

    // Eigene Adresse Brieffenster
    public void setOwnerLetterWindow(String value) {
        this.ownerLetterWindow = value;
    }

    // Eigene Adresse-Zeile 1
    public String getOwnerAddressLine1() {
        // First of ten sender address lines. Line N is labelled with the key zeile_N plus the
        // eigene_adresse suffix.
        return this.ownerAddressLine1;
    }

    // Eigene Adresse-Zeile 1
    public void setOwnerAddressLine1(String value) {
        this.ownerAddressLine1 = value;
    }

    // Eigene Adresse-Zeile 2
    public String getOwnerAddressLine2() {
        return this.ownerAddressLine2;
    }

    // Eigene Adresse-Zeile 2
    public void setOwnerAddressLine2(String value) {
        this.ownerAddressLine2 = value;
    }

    // Eigene Adresse-Zeile 3
    public String getOwnerAddressLine3() {
        return this.ownerAddressLine3;
    }

    // Eigene Adresse-Zeile 3
    public void setOwnerAddressLine3(String value) {
        this.ownerAddressLine3 = value;
    }

    // Eigene Adresse-Zeile 4
    public String getOwnerAddressLine4() {
        return this.ownerAddressLine4;
    }

    // Eigene Adresse-Zeile 4
    public void setOwnerAddressLine4(String value) {
        this.ownerAddressLine4 = value;
    }

    // Eigene Adresse-Zeile 5
    public String getOwnerAddressLine5() {
        return this.ownerAddressLine5;
    }

    // Eigene Adresse-Zeile 5
    public void setOwnerAddressLine5(String value) {
        this.ownerAddressLine5 = value;
    }

    // Eigene Adresse-Zeile 6
    public String getOwnerAddressLine6() {
        return this.ownerAddressLine6;
    }

    // Eigene Adresse-Zeile 6
    public void setOwnerAddressLine6(String value) {
        this.ownerAddressLine6 = value;
    }

    // Eigene Adresse-Zeile 7
    public String getOwnerAddressLine7() {
        return this.ownerAddressLine7;
    }

    // Eigene Adresse-Zeile 7
    public void setOwnerAddressLine7(String value) {
        this.ownerAddressLine7 = value;
    }

    // Eigene Adresse-Zeile 8
    public String getOwnerAddressLine8() {
        return this.ownerAddressLine8;
    }

    // Eigene Adresse-Zeile 8
    public void setOwnerAddressLine8(String value) {
        this.ownerAddressLine8 = value;
    }

    // Eigene Adresse-Zeile 9
    public String getOwnerAddressLine9() {
        return this.ownerAddressLine9;
    }

    // Eigene Adresse-Zeile 9
    public void setOwnerAddressLine9(String value) {
        this.ownerAddressLine9 = value;
    }

    // Eigene Adresse-Zeile 10
    public String getOwnerAddressLine10() {
        return this.ownerAddressLine10;
    }

    // Eigene Adresse-Zeile 10
    public void setOwnerAddressLine10(String value) {
        this.ownerAddressLine10 = value;
    }

    // Text Bezeichnung
    public String getTextTitle() {
        // Reported under the translated key Rechnungstext rather than a title key.
        return this.textTitle;
    }

    // Text Bezeichnung
    public void setTextTitle(String value) {
        this.textTitle = value;
    }

    // Textblock 1
    public String getTextBlock1() {
        return this.textBlock1;
    }

    // Textblock 1
    public void setTextBlock1(String value) {
        this.textBlock1 = value;
    }

    // Textblock 2
    public String getTextBlock2() {
        return this.textBlock2;
    }

    // Textblock 2
    public void setTextBlock2(String value) {
        this.textBlock2 = value;
    }

    // Summe Netto
    public Money getNetTotal() {
        // Returns the stored Money object itself. duplicate uses Money.copy so that the copy does
        // not share it.
        return this.netTotal;
    }

    // Summe Netto
    public void setNetTotal(Money value) {
        // Null is allowed and means no amount. addChanges then reports a row with null on that
        // side, and the one-sided paths skip the field.
        this.netTotal = value;
    }

    // USt.-Satz
    public Money getTaxRate() {
        // The tax rate is held as Money and goes through the same addTimeRow helper as the three
        // amounts.
        return this.taxRate;
    }

    // USt.-Satz
    public void setTaxRate(Money value) {
        this.taxRate = value;
    }

    // Umsatzsteuer
    public Money getTaxAmount() {
        return this.taxAmount;
    }

    // Umsatzsteuer
    public void setTaxAmount(Money value) {
        this.taxAmount = value;
    }

    // Summe Brutto
    public Money getGrossTotal() {
        return this.grossTotal;
    }

    // Summe Brutto
    public void setGrossTotal(Money value) {
        this.grossTotal = value;
    }

    // Zahlungsmethode
    public String getPaymentMethod() {
        return this.paymentMethod;
    }

    // Zahlungsmethode
    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    // Zahlung mit Bankdaten
    public boolean isPayWithBankDetails() {
        // Reported under the translated key bankdaten, the same label that bankLabel uses.
        return this.payWithBankDetails;
    }

    // Zahlung mit Bankdaten
    public void setPayWithBankDetails(boolean value) {
        this.payWithBankDetails = value;
    }

    // Bankdaten Bezeichnung
    public String getBankLabel() {
        // A text row under bankdaten, directly after the flag row with the same label in every
        // diff path.
        return this.bankLabel;
    }

    // Bankdaten Bezeichnung
    public void setBankLabel(String value) {
        this.bankLabel = value;
    }

    // Eigene Bankdaten-Zeile 1 (Name des Kontoinhabers)
    public String getBankLine1() {
        return this.bankLine1;
    }

    // Eigene Bankdaten-Zeile 1 (Name des Kontoinhabers)
    public void setBankLine1(String value) {
        this.bankLine1 = value;
    }

    // Eigene Bankdaten-Zeile 2 (IBAN)
    public String getBankLine2() {
        // Compared as plain text under the label iban. No format check is made here.
        return this.bankLine2;
    }

    // Eigene Bankdaten-Zeile 2 (IBAN)
    public void setBankLine2(String value) {
        this.bankLine2 = value;
    }

    // Eigene Bankdaten-Zeile 3 (BIC)
    public String getBankLine3() {
        return this.bankLine3;
    }

    // Eigene Bankdaten-Zeile 3 (BIC)
    public void setBankLine3(String value) {
        this.bankLine3 = value;
    }

    // Eigene Bankdaten-Zeile 4 (Name der Bank)
    public String getBankLine4() {
        return this.bankLine4;
    }

    // Eigene Bankdaten-Zeile 4 (Name der Bank)
    public void setBankLine4(String value) {
        this.bankLine4 = value;
    }

    // Verwendungszweck
    public String getUsagePurpose() {
        return this.usagePurpose;
    }

    // Verwendungszweck
    public void setUsagePurpose(String value) {
        this.usagePurpose = value;
    }

    // Geldkonto
    public String getMoneyAccount() {
        return this.moneyAccount;
    }

    // Geldkonto
    public void setMoneyAccount(String value) {
        this.moneyAccount = value;
    }

    // Fußzeilen Bezeichnung
    public String getFooterLabel() {
        return this.footerLabel;
    }

    // Fußzeilen Bezeichnung
    public void setFooterLabel(String value) {
        this.footerLabel = value;
    }

    // Spaltenanzahl
    public int getColumnCount() {
        // Any int is accepted, including 0 and negative values. Nothing here checks the range.
        return this.columnCount;
    }

    // Spaltenanzahl
    public void setColumnCount(int value) {
        this.columnCount = value;
    }

    // Fußzeile 1
    public String getFooterLine1() {
        // Copied by duplicate and printed by toString, but not compared by any diff path.
        return this.footerLine1;
    }

    // Fußzeile 1
    public void setFooterLine1(String value) {
        this.footerLine1 = value;
    }

    // Fußzeile 2
    public String getFooterLine2() {
        return this.footerLine2;
    }

    // Fußzeile 2
    public void setFooterLine2(String value) {
        this.footerLine2 = value;
    }

    // Fußzeile 3
    public String getFooterLine3() {
        return this.footerLine3;
    }

    // Fußzeile 3
    public void setFooterLine3(String value) {
        this.footerLine3 = value;
    }

    // Fußzeile 4
    public String getFooterLine4() {
        return this.footerLine4;
    }

    // Fußzeile 4
    public void setFooterLine4(String value) {
        this.footerLine4 = value;
    }

    // Versanddatum
    public java.util.Date getSentOn() {
        // Reported under the translated key versanddatum as the last row of every diff path.
        return this.sentOn;
    }

    // Versanddatum
    public void setSentOn(java.util.Date value) {
        this.sentOn = value;
    }

    /**
     * Builds a one-line description of every field, including those that no diff path reports,
     * each under a short key such as objnummer or kunde_adr1. Null dates and Money values print as
     * null, dates use Date.toString and Money uses its own toString. A missing customer email
     * therefore shows as kunde_mail= followed by nothing, while a missing net total shows as
     * betragnetto=null.
     */
    public String toString() {
        return "[createdt="
            + this.createdAt + ", updatedt="
            + this.updatedAt + ", objnummer="
            + this.objectNumber + ", create_ben="
            + this.createdBy + ", update_ben="
            + this.updatedBy + ", rechnungsart="
            + this.invoiceType + ", datum="
            + this.invoiceDate + ", leist_ab="
            + this.serviceFrom + ", leist_bis="
            + this.serviceTo + ", rstatus_bez="
            + this.paymentStatus + ", rstatus_bez_bis="
            + this.statusUntil + ", rstatus_zv="
            + this.paymentReminder + ", rstatus_bez_am="
            + this.paidOn + ", logoname="
            + this.logoName + ", logopfad="
            + this.logoPath + ", notiz="
            + this.note + ", kunde_nr="
            + this.customerNumber + ", kunde_adr1="
            + this.customerAddress1 + ", kunde_adr2="
            + this.customerAddress2 + ", kunde_adr3="
            + this.customerAddress3 + ", kunde_adr4="
            + this.customerAddress4 + ", kunde_adr5="
            + this.customerAddress5 + ", kunde_adr6="
            + this.customerAddress6 + ", kunde_adr7="
            + this.customerAddress7 + ", kunde_anrede="
            + this.customerSalutation + ", kunde_name="
            + this.customerName + ", kunde_mail="
            + this.customerEmail + ", kunde_tel="
            + this.customerPhone + ", kunde_kat="
            + this.customerCategory + ", kunde_ustid="
            + this.customerVatId + ", a_bez="
            + this.ownerLabel + ", a_brief="
            + this.ownerLetterWindow + ", a_z1="
            + this.ownerAddressLine1 + ", a_z2="
            + this.ownerAddressLine2 + ", a_z3="
            + this.ownerAddressLine3 + ", a_z4="
            + this.ownerAddressLine4 + ", a_z5="
            + this.ownerAddressLine5 + ", a_z6="
            + this.ownerAddressLine6 + ", a_z7="
            + this.ownerAddressLine7 + ", a_z8="
            + this.ownerAddressLine8 + ", a_z9="
            + this.ownerAddressLine9 + ", a_z10="
            + this.ownerAddressLine10 + ", txt_bez="
            + this.textTitle + ", txt1="
            + this.textBlock1 + ", txt2="
            + this.textBlock2 + ", betragnetto="
            + this.netTotal + ", betragmwstsatz="
            + this.taxRate + ", betragmwst="
            + this.taxAmount + ", betragbrutto="
            + this.grossTotal + ", zahlm="
            + this.paymentMethod + ", zahlmmitbankdaten="
            + this.payWithBankDetails + ", bank_bez="
            + this.bankLabel + ", bank_1="
            + this.bankLine1 + ", bank_2="
            + this.bankLine2 + ", bank_3="
            + this.bankLine3 + ", bank_4="
            + this.bankLine4 + ", verwz="
            + this.usagePurpose + ", geldkonto="
            + this.moneyAccount + ", f_bez="
            + this.footerLabel + ", f_anz="
            + this.columnCount + ", f_1="
            + this.footerLine1 + ", f_2="
            + this.footerLine2 + ", f_3="
            + this.footerLine3 + ", f_4="
            + this.footerLine4 + ", postversendet="
            + this.sentOn + "}";
    }

    /**
     * Chooses one of three paths by which side is null: creation when only after is given, edit
     * when both are, removal when only before is. Example: diff(null, inv), where inv has
     * objectNumber 42 and all else at defaults, yields three rows: Nummer from empty to 42,
     * bankdaten with false, and spaltenanzahl with 0. The first comes from the filled number; the
     * last two are added whatever their value.
     */
    public static List diff(Invoice before, Invoice after) {
        // A raw, untyped list. Its elements are whatever DataRow's add*Row helpers append, and
        // every path writes into this one list.
        java.util.ArrayList diffs = new java.util.ArrayList();
        // Exactly one branch runs when at least one side is non-null. When both are null, none
        // runs.
        if (before == null && after != null)
            Invoice.addNewValues(diffs, after);
        else if (before != null && after != null)
            Invoice.addChanges(diffs, before, after);
        else if (before != null && after == null)
            Invoice.addOldValues(diffs, before);
        // When both arguments are null the list comes back empty rather than null, so callers can
        // iterate the result without a null check.
        return diffs;
    }

    /**
     * Reports every filled field of a newly created invoice with an empty before side: text rows
     * use "" and date, Money and flag rows use null as the old value. Empty strings and null
     * values are skipped, but the flag and the column count are always added because primitives
     * have no empty state. Each string getter must return non-null here, since isEmpty is called
     * on it directly.
     */
    public static void addNewValues(List diffs, Invoice after) {
        // The label is the literal Nummer rather than a translate call, matching the number rows
        // in addChanges and addOldValues.
        if (!after.getObjectNumber().isEmpty())
            DataRow.addTextRow(diffs, "Nummer", "", after.getObjectNumber());
        // Each text row passes an empty string as the old value. For example, createdBy u1 gives a
        // row labelled with the translated Ersteller, old value "", new value u1.
        if (!after.getCreatedBy().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Ersteller"),
                "",
                after.getCreatedBy());
        if (!after.getUpdatedBy().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Letzter Bearbeiter"),
                "",
                after.getUpdatedBy());
        // Reads the type through the getter, so a subclass that returns a default type from
        // getInvoiceType would be reported here even though the field itself is empty.
        if (!after.getInvoiceType().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("rechnungsart"),
                "",
                after.getInvoiceType());
        // Date rows take null as the missing old value, whereas text rows take an empty string.
        // The check is != null because a Date has no empty state.
        if (after.getInvoiceDate() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("rechnungsdatum"),
                null,
                after.getInvoiceDate());
        if (after.getServiceFrom() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("leistung_ab"),
                null,
                after.getServiceFrom());
        // Each end of the service period gets its own row, so an invoice with both ends set
        // contributes two date rows.
        if (after.getServiceTo() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("leistung_bis"),
                null,
                after.getServiceTo());
        // Skipped when the status is still the empty default, so a new invoice without a status
        // shows no zahlungsstatus row.
        if (!after.getPaymentStatus().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zahlungsstatus"),
                "",
                after.getPaymentStatus());
        if (after.getStatusUntil() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("zu_zahlen_bis"),
                null,
                after.getStatusUntil());
        if (after.getPaidOn() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("bezahlt_am"),
                null,
                after.getPaidOn());
        // Only the logo name is reported. The logo path has no row in any diff path.
        if (!after.getLogoName().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("logo"),
                "",
                after.getLogoName());
        if (!after.getNote().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("interne_notiz"),
                "",
                after.getNote());
        if (!after.getCustomerNumber().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kundennummer"),
                "",
                after.getCustomerNumber());
        // The same label strings appear in addChanges and addOldValues, so a field shows under one
        // name whichever path reports it. Changing a label therefore means changing it in all
        // three methods.
        if (!after.getCustomerAddress1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("adresse"),
                "",
                after.getCustomerAddress1());
        if (!after.getCustomerAddress2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("c/o"),
                "",
                after.getCustomerAddress2());
        if (!after.getCustomerAddress3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Straße"),
                "",
                after.getCustomerAddress3());
        if (!after.getCustomerAddress4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("PLZ"),
                "",
                after.getCustomerAddress4());
        if (!after.getCustomerAddress5().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("ort"),
                "",
                after.getCustomerAddress5());
        if (!after.getCustomerAddress6().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("region"),
                "",
                after.getCustomerAddress6());
        if (!after.getCustomerAddress7().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("land"),
                "",
                after.getCustomerAddress7());
        if (!after.getCustomerSalutation().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("anrede"),
                "",
                after.getCustomerSalutation());
        // The customer name is shown under the translated key ansprechpartner, the same label the
        // other two paths use.
        if (!after.getCustomerName().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("ansprechpartner"),
                "",
                after.getCustomerName());
        if (!after.getCustomerEmail().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("e-mail"),
                "",
                after.getCustomerEmail());
        if (!after.getCustomerPhone().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("telefon"),
                "",
                after.getCustomerPhone());
        if (!after.getCustomerCategory().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kundenkategorie"),
                "",
                after.getCustomerCategory());
        if (!after.getCustomerVatId().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("USt.-Id."),
                "",
                after.getCustomerVatId());
        // Sender rows build their label from two translate calls joined as X (Y): the translated
        // field key followed by the translated eigene_adresse in parentheses. The suffix separates
        // these rows from the customer rows.
        if (!after.getOwnerLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerLabel());
        if (!after.getOwnerLetterWindow().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("brieffenster") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerLetterWindow());
        // Keys zeile_1 to zeile_10 follow the field numbers, so ownerAddressLine7 is reported
        // under zeile_7.
        if (!after.getOwnerAddressLine1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_1") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine1());
        if (!after.getOwnerAddressLine2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_2") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine2());
        if (!after.getOwnerAddressLine3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_3") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine3());
        if (!after.getOwnerAddressLine4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_4") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine4());
        if (!after.getOwnerAddressLine5().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_5") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine5());
        if (!after.getOwnerAddressLine6().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_6") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine6());
        if (!after.getOwnerAddressLine7().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_7") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine7());
        if (!after.getOwnerAddressLine8().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_8") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine8());
        if (!after.getOwnerAddressLine9().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_9") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine9());
        if (!after.getOwnerAddressLine10().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_10") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                "",
                after.getOwnerAddressLine10());
        // The text title is labelled with the translated Rechnungstext, and the two text blocks
        // with Textblock 1 and Textblock 2.
        if (!after.getTextTitle().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Rechnungstext"),
                "",
                after.getTextTitle());
        if (!after.getTextBlock1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Textblock 1"),
                "",
                after.getTextBlock1());
        if (!after.getTextBlock2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Textblock 2"),
                "",
                after.getTextBlock2());
        // Money values go through addTimeRow with null as the old value. The null check keeps an
        // unset amount out of the list, so an invoice with no totals adds none of these four rows.
        if (after.getNetTotal() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Summe Netto"),
                null,
                after.getNetTotal());
        // The tax rate uses the same helper and null handling as the amounts around it.
        if (after.getTaxRate() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("USt.-Satz"),
                null,
                after.getTaxRate());
        if (after.getTaxAmount() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Umsatzsteuer"),
                null,
                after.getTaxAmount());
        if (after.getGrossTotal() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Summe Brutto"),
                null,
                after.getGrossTotal());
        // An empty payment method is skipped like every other empty text field.
        if (!after.getPaymentMethod().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zahlungsmethode"),
                "",
                after.getPaymentMethod());
        // No condition: the flag row is added even when false, so every created invoice
        // contributes at least this row and the column-count row.
        DataRow.addBooleanRow(diffs,
            AppContext.getInstance().translate("bankdaten"),
            null,
            after.isPayWithBankDetails());
        // Uses the same translated label bankdaten as the flag row above, so both rows can appear
        // one after the other under one name.
        if (!after.getBankLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bankdaten"),
                "",
                after.getBankLabel());
        if (!after.getBankLine1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kontoinhaber"),
                "",
                after.getBankLine1());
        // The IBAN line is reported as ordinary text with no masking.
        if (!after.getBankLine2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("iban"),
                "",
                after.getBankLine2());
        if (!after.getBankLine3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bic"),
                "",
                after.getBankLine3());
        if (!after.getBankLine4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bankname"),
                "",
                after.getBankLine4());
        // Reported under verwendungszweck. It is skipped when empty, like the bank lines before
        // it.
        if (!after.getUsagePurpose().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("verwendungszweck"),
                "",
                after.getUsagePurpose());
        if (!after.getMoneyAccount().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("geldkonto"),
                "",
                after.getMoneyAccount());
        if (!after.getFooterLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Fußzeile"),
                "",
                after.getFooterLabel());
        // Also unconditional. The int becomes text by concatenation with "", so a count of 0
        // appears as "0" and a count of 3 as "3". addChanges reports the same field through
        // addNumberRow instead, with int values.
        DataRow.addTextRow(diffs,
            AppContext.getInstance().translate("spaltenanzahl"),
            "",
            after.getColumnCount() + "");
        // The send date is the last row of a creation diff and is omitted while it is still null.
        if (after.getSentOn() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("versanddatum"),
                null,
                after.getSentOn());
    }

    /**
     * Compares two invoices field by field, in the same order as addNewValues, and adds a row only
     * where the values differ. Each nullable field goes through three cases: null before and set
     * after, set before and null after, or both set and unequal. Both null adds nothing. Unlike
     * the one-sided paths, an empty string here is a real value, so a change from "" to null is
     * reported with "" and null as its two sides.
     */
    public static void addChanges(List diffs, Invoice before, Invoice after) {
        // The only field compared without a null guard: equals is called on the before value, so a
        // null objectNumber on before throws. A null on after simply counts as different.
        if (!before.getObjectNumber().equals(after.getObjectNumber()))
            DataRow.addTextRow(diffs,
                "Nummer",
                before.getObjectNumber(),
                after.getObjectNumber());
        // The outer test skips the field when both sides are null; otherwise the first inner
        // branch that matches decides the row. Example: before u1 and after u2 give one row with
        // u1 and u2, while before u1 and after u1 give none.
        if (before.getCreatedBy() != null || after.getCreatedBy() != null) {
            // Before side unset. The row gets null, not an empty string, as the old value, unlike
            // the rows addNewValues writes.
            if (before.getCreatedBy() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Ersteller"),
                    null,
                    after.getCreatedBy());
            } else if (after.getCreatedBy() == null) {
                // Reached only when before is set and after is null. The row records the old text
                // against null as the new value.
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Ersteller"),
                    before.getCreatedBy(),
                    null);
            } else if (!before.getCreatedBy().equals(after.getCreatedBy())) {
                // Both are non-null and unequal by String.equals, which is case-sensitive, so u1
                // to U1 counts as a change.
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Ersteller"),
                    before.getCreatedBy(),
                    after.getCreatedBy());
            }
        }
        // Same three-case pattern as createdBy, under the translated label Letzter Bearbeiter.
        if (before.getUpdatedBy() != null || after.getUpdatedBy() != null) {
            if (before.getUpdatedBy() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Letzter Bearbeiter"),
                    null,
                    after.getUpdatedBy());
            } else if (after.getUpdatedBy() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Letzter Bearbeiter"),
                    before.getUpdatedBy(),
                    null);
            } else if (!before.getUpdatedBy().equals(after.getUpdatedBy())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Letzter Bearbeiter"),
                    before.getUpdatedBy(),
                    after.getUpdatedBy());
            }
        }
        // A type changed from "" to a value takes the third branch, not the first, because "" is
        // non-null. The row therefore shows "" as the old value.
        if (before.getInvoiceType() != null || after.getInvoiceType() != null) {
            if (before.getInvoiceType() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("rechnungsart"),
                    null,
                    after.getInvoiceType());
            } else if (after.getInvoiceType() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("rechnungsart"),
                    before.getInvoiceType(),
                    null);
            } else if (!before.getInvoiceType().equals(after.getInvoiceType())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("rechnungsart"),
                    before.getInvoiceType(),
                    after.getInvoiceType());
            }
        }
        // Date.equals compares millisecond values, so two distinct Date objects for the same
        // instant produce no row, while dates one millisecond apart produce one.
        if (before.getInvoiceDate() != null || after.getInvoiceDate() != null) {
            if (before.getInvoiceDate() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("rechnungsdatum"),
                    null,
                    after.getInvoiceDate());
            } else if (after.getInvoiceDate() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("rechnungsdatum"),
                    before.getInvoiceDate(),
                    null);
            } else if (!before.getInvoiceDate().equals(after.getInvoiceDate())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("rechnungsdatum"),
                    before.getInvoiceDate(),
                    after.getInvoiceDate());
            }
        }
        // Each end of the service period is compared on its own, so moving both ends yields two
        // rows, one under leistung_ab and one under leistung_bis.
        if (before.getServiceFrom() != null || after.getServiceFrom() != null) {
            if (before.getServiceFrom() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_ab"),
                    null,
                    after.getServiceFrom());
            } else if (after.getServiceFrom() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_ab"),
                    before.getServiceFrom(),
                    null);
            } else if (!before.getServiceFrom().equals(after.getServiceFrom())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_ab"),
                    before.getServiceFrom(),
                    after.getServiceFrom());
            }
        }
        if (before.getServiceTo() != null || after.getServiceTo() != null) {
            if (before.getServiceTo() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_bis"),
                    null,
                    after.getServiceTo());
            } else if (after.getServiceTo() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_bis"),
                    before.getServiceTo(),
                    null);
            } else if (!before.getServiceTo().equals(after.getServiceTo())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("leistung_bis"),
                    before.getServiceTo(),
                    after.getServiceTo());
            }
        }
        // A status changed from a value to null takes the second branch and records the old status
        // against null.
        if (before.getPaymentStatus() != null || after.getPaymentStatus() != null) {
            if (before.getPaymentStatus() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsstatus"),
                    null,
                    after.getPaymentStatus());
            } else if (after.getPaymentStatus() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsstatus"),
                    before.getPaymentStatus(),
                    null);
            } else if (!before.getPaymentStatus().equals(after.getPaymentStatus())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsstatus"),
                    before.getPaymentStatus(),
                    after.getPaymentStatus());
            }
        }
        // Same date handling as the invoice date: a difference in the time of day alone is still a
        // change, because the full millisecond value is compared.
        if (before.getStatusUntil() != null || after.getStatusUntil() != null) {
            if (before.getStatusUntil() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("zu_zahlen_bis"),
                    null,
                    after.getStatusUntil());
            } else if (after.getStatusUntil() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("zu_zahlen_bis"),
                    before.getStatusUntil(),
                    null);
            } else if (!before.getStatusUntil().equals(after.getStatusUntil())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("zu_zahlen_bis"),
                    before.getStatusUntil(),
                    after.getStatusUntil());
            }
        }
        // Clearing the paid date, with it set before and null after, takes the second branch and
        // records the old date against null.
        if (before.getPaidOn() != null || after.getPaidOn() != null) {
            if (before.getPaidOn() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("bezahlt_am"),
                    null,
                    after.getPaidOn());
            } else if (after.getPaidOn() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("bezahlt_am"),
                    before.getPaidOn(),
                    null);
            } else if (!before.getPaidOn().equals(after.getPaidOn())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("bezahlt_am"),
                    before.getPaidOn(),
                    after.getPaidOn());
            }
        }
        // The logo name is compared here, but no row compares the logo path; a new path with the
        // same name yields no row.
        if (before.getLogoName() != null || after.getLogoName() != null) {
            if (before.getLogoName() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("logo"),
                    null,
                    after.getLogoName());
            } else if (after.getLogoName() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("logo"),
                    before.getLogoName(),
                    null);
            } else if (!before.getLogoName().equals(after.getLogoName())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("logo"),
                    before.getLogoName(),
                    after.getLogoName());
            }
        }
        // Note text is compared as a whole, so a single added character yields a row holding both
        // full texts.
        if (before.getNote() != null || after.getNote() != null) {
            if (before.getNote() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("interne_notiz"),
                    null,
                    after.getNote());
            } else if (after.getNote() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("interne_notiz"),
                    before.getNote(),
                    null);
            } else if (!before.getNote().equals(after.getNote())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("interne_notiz"),
                    before.getNote(),
                    after.getNote());
            }
        }
        // Compared as text, so a number stored with and without leading zeros counts as changed.
        if (before.getCustomerNumber() != null || after.getCustomerNumber() != null) {
            if (before.getCustomerNumber() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundennummer"),
                    null,
                    after.getCustomerNumber());
            } else if (after.getCustomerNumber() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundennummer"),
                    before.getCustomerNumber(),
                    null);
            } else if (!before.getCustomerNumber().equals(after.getCustomerNumber())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundennummer"),
                    before.getCustomerNumber(),
                    after.getCustomerNumber());
            }
        }
        if (before.getCustomerAddress1() != null || after.getCustomerAddress1() != null) {
            if (before.getCustomerAddress1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("adresse"),
                    null,
                    after.getCustomerAddress1());
            } else if (after.getCustomerAddress1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("adresse"),
                    before.getCustomerAddress1(),
                    null);
            } else if (!before.getCustomerAddress1().equals(after.getCustomerAddress1())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("adresse"),
                    before.getCustomerAddress1(),
                    after.getCustomerAddress1());
            }
        }
        if (before.getCustomerAddress2() != null || after.getCustomerAddress2() != null) {
            if (before.getCustomerAddress2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("c/o"),
                    null,
                    after.getCustomerAddress2());
            } else if (after.getCustomerAddress2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("c/o"),
                    before.getCustomerAddress2(),
                    null);
            } else if (!before.getCustomerAddress2().equals(after.getCustomerAddress2())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("c/o"),
                    before.getCustomerAddress2(),
                    after.getCustomerAddress2());
            }
        }
        if (before.getCustomerAddress3() != null || after.getCustomerAddress3() != null) {
            if (before.getCustomerAddress3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Straße"),
                    null,
                    after.getCustomerAddress3());
            } else if (after.getCustomerAddress3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Straße"),
                    before.getCustomerAddress3(),
                    null);
            } else if (!before.getCustomerAddress3().equals(after.getCustomerAddress3())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Straße"),
                    before.getCustomerAddress3(),
                    after.getCustomerAddress3());
            }
        }
        // Postal codes are compared as text, so 01234 and 1234 differ.
        if (before.getCustomerAddress4() != null || after.getCustomerAddress4() != null) {
            if (before.getCustomerAddress4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("PLZ"),
                    null,
                    after.getCustomerAddress4());
            } else if (after.getCustomerAddress4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("PLZ"),
                    before.getCustomerAddress4(),
                    null);
            } else if (!before.getCustomerAddress4().equals(after.getCustomerAddress4())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("PLZ"),
                    before.getCustomerAddress4(),
                    after.getCustomerAddress4());
            }
        }
        if (before.getCustomerAddress5() != null || after.getCustomerAddress5() != null) {
            if (before.getCustomerAddress5() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ort"),
                    null,
                    after.getCustomerAddress5());
            } else if (after.getCustomerAddress5() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ort"),
                    before.getCustomerAddress5(),
                    null);
            } else if (!before.getCustomerAddress5().equals(after.getCustomerAddress5())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ort"),
                    before.getCustomerAddress5(),
                    after.getCustomerAddress5());
            }
        }
        if (before.getCustomerAddress6() != null || after.getCustomerAddress6() != null) {
            if (before.getCustomerAddress6() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("region"),
                    null,
                    after.getCustomerAddress6());
            } else if (after.getCustomerAddress6() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("region"),
                    before.getCustomerAddress6(),
                    null);
            } else if (!before.getCustomerAddress6().equals(after.getCustomerAddress6())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("region"),
                    before.getCustomerAddress6(),
                    after.getCustomerAddress6());
            }
        }
        if (before.getCustomerAddress7() != null || after.getCustomerAddress7() != null) {
            if (before.getCustomerAddress7() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("land"),
                    null,
                    after.getCustomerAddress7());
            } else if (after.getCustomerAddress7() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("land"),
                    before.getCustomerAddress7(),
                    null);
            } else if (!before.getCustomerAddress7().equals(after.getCustomerAddress7())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("land"),
                    before.getCustomerAddress7(),
                    after.getCustomerAddress7());
            }
        }
        if (before.getCustomerSalutation() != null || after.getCustomerSalutation() != null) {
            if (before.getCustomerSalutation() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("anrede"),
                    null,
                    after.getCustomerSalutation());
            } else if (after.getCustomerSalutation() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("anrede"),
                    before.getCustomerSalutation(),
                    null);
            } else if (!before.getCustomerSalutation().equals(after.getCustomerSalutation())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("anrede"),
                    before.getCustomerSalutation(),
                    after.getCustomerSalutation());
            }
        }
        if (before.getCustomerName() != null || after.getCustomerName() != null) {
            if (before.getCustomerName() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ansprechpartner"),
                    null,
                    after.getCustomerName());
            } else if (after.getCustomerName() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ansprechpartner"),
                    before.getCustomerName(),
                    null);
            } else if (!before.getCustomerName().equals(after.getCustomerName())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("ansprechpartner"),
                    before.getCustomerName(),
                    after.getCustomerName());
            }
        }
        // Case matters: equals treats two e-mail texts that differ only in letter case as a
        // change.
        if (before.getCustomerEmail() != null || after.getCustomerEmail() != null) {
            if (before.getCustomerEmail() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("e-mail"),
                    null,
                    after.getCustomerEmail());
            } else if (after.getCustomerEmail() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("e-mail"),
                    before.getCustomerEmail(),
                    null);
            } else if (!before.getCustomerEmail().equals(after.getCustomerEmail())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("e-mail"),
                    before.getCustomerEmail(),
                    after.getCustomerEmail());
            }
        }
        if (before.getCustomerPhone() != null || after.getCustomerPhone() != null) {
            if (before.getCustomerPhone() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("telefon"),
                    null,
                    after.getCustomerPhone());
            } else if (after.getCustomerPhone() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("telefon"),
                    before.getCustomerPhone(),
                    null);
            } else if (!before.getCustomerPhone().equals(after.getCustomerPhone())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("telefon"),
                    before.getCustomerPhone(),
                    after.getCustomerPhone());
            }
        }
        if (before.getCustomerCategory() != null || after.getCustomerCategory() != null) {
            if (before.getCustomerCategory() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundenkategorie"),
                    null,
                    after.getCustomerCategory());
            } else if (after.getCustomerCategory() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundenkategorie"),
                    before.getCustomerCategory(),
                    null);
            } else if (!before.getCustomerCategory().equals(after.getCustomerCategory())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kundenkategorie"),
                    before.getCustomerCategory(),
                    after.getCustomerCategory());
            }
        }
        // The VAT id is compared as raw text, so a change that only inserts spaces still adds a
        // row.
        if (before.getCustomerVatId() != null || after.getCustomerVatId() != null) {
            if (before.getCustomerVatId() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("USt.-Id."),
                    null,
                    after.getCustomerVatId());
            } else if (after.getCustomerVatId() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("USt.-Id."),
                    before.getCustomerVatId(),
                    null);
            } else if (!before.getCustomerVatId().equals(after.getCustomerVatId())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("USt.-Id."),
                    before.getCustomerVatId(),
                    after.getCustomerVatId());
            }
        }
        // Each branch builds the compound label again with two translate calls, so the label text
        // is the same in all three branches.
        if (before.getOwnerLabel() != null || after.getOwnerLabel() != null) {
            if (before.getOwnerLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerLabel());
            } else if (after.getOwnerLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerLabel(),
                    null);
            } else if (!before.getOwnerLabel().equals(after.getOwnerLabel())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerLabel(),
                    after.getOwnerLabel());
            }
        }
        if (before.getOwnerLetterWindow() != null || after.getOwnerLetterWindow() != null) {
            if (before.getOwnerLetterWindow() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("brieffenster") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerLetterWindow());
            } else if (after.getOwnerLetterWindow() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("brieffenster") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerLetterWindow(),
                    null);
            } else if (!before.getOwnerLetterWindow().equals(after.getOwnerLetterWindow())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("brieffenster") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerLetterWindow(),
                    after.getOwnerLetterWindow());
            }
        }
        // The ten sender lines repeat one pattern and differ only in the zeile_N key and the
        // getter they read.
        if (before.getOwnerAddressLine1() != null || after.getOwnerAddressLine1() != null) {
            if (before.getOwnerAddressLine1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_1") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine1());
            } else if (after.getOwnerAddressLine1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_1") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine1(),
                    null);
            } else if (!before.getOwnerAddressLine1().equals(after.getOwnerAddressLine1())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_1") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine1(),
                    after.getOwnerAddressLine1());
            }
        }
        if (before.getOwnerAddressLine2() != null || after.getOwnerAddressLine2() != null) {
            if (before.getOwnerAddressLine2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_2") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine2());
            } else if (after.getOwnerAddressLine2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_2") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine2(),
                    null);
            } else if (!before.getOwnerAddressLine2().equals(after.getOwnerAddressLine2())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_2") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine2(),
                    after.getOwnerAddressLine2());
            }
        }
        if (before.getOwnerAddressLine3() != null || after.getOwnerAddressLine3() != null) {
            if (before.getOwnerAddressLine3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_3") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine3());
            } else if (after.getOwnerAddressLine3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_3") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine3(),
                    null);
            } else if (!before.getOwnerAddressLine3().equals(after.getOwnerAddressLine3())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_3") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine3(),
                    after.getOwnerAddressLine3());
            }
        }
        if (before.getOwnerAddressLine4() != null || after.getOwnerAddressLine4() != null) {
            if (before.getOwnerAddressLine4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_4") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine4());
            } else if (after.getOwnerAddressLine4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_4") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine4(),
                    null);
            } else if (!before.getOwnerAddressLine4().equals(after.getOwnerAddressLine4())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_4") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine4(),
                    after.getOwnerAddressLine4());
            }
        }
        if (before.getOwnerAddressLine5() != null || after.getOwnerAddressLine5() != null) {
            if (before.getOwnerAddressLine5() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_5") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine5());
            } else if (after.getOwnerAddressLine5() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_5") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine5(),
                    null);
            } else if (!before.getOwnerAddressLine5().equals(after.getOwnerAddressLine5())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_5") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine5(),
                    after.getOwnerAddressLine5());
            }
        }
        if (before.getOwnerAddressLine6() != null || after.getOwnerAddressLine6() != null) {
            if (before.getOwnerAddressLine6() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_6") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine6());
            } else if (after.getOwnerAddressLine6() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_6") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine6(),
                    null);
            } else if (!before.getOwnerAddressLine6().equals(after.getOwnerAddressLine6())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_6") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine6(),
                    after.getOwnerAddressLine6());
            }
        }
        if (before.getOwnerAddressLine7() != null || after.getOwnerAddressLine7() != null) {
            if (before.getOwnerAddressLine7() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_7") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine7());
            } else if (after.getOwnerAddressLine7() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_7") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine7(),
                    null);
            } else if (!before.getOwnerAddressLine7().equals(after.getOwnerAddressLine7())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_7") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine7(),
                    after.getOwnerAddressLine7());
            }
        }
        if (before.getOwnerAddressLine8() != null || after.getOwnerAddressLine8() != null) {
            if (before.getOwnerAddressLine8() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_8") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine8());
            } else if (after.getOwnerAddressLine8() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_8") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine8(),
                    null);
            } else if (!before.getOwnerAddressLine8().equals(after.getOwnerAddressLine8())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_8") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine8(),
                    after.getOwnerAddressLine8());
            }
        }
        if (before.getOwnerAddressLine9() != null || after.getOwnerAddressLine9() != null) {
            if (before.getOwnerAddressLine9() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_9") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine9());
            } else if (after.getOwnerAddressLine9() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_9") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine9(),
                    null);
            } else if (!before.getOwnerAddressLine9().equals(after.getOwnerAddressLine9())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_9") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine9(),
                    after.getOwnerAddressLine9());
            }
        }
        if (before.getOwnerAddressLine10() != null || after.getOwnerAddressLine10() != null) {
            if (before.getOwnerAddressLine10() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_10") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    null,
                    after.getOwnerAddressLine10());
            } else if (after.getOwnerAddressLine10() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_10") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine10(),
                    null);
            } else if (!before.getOwnerAddressLine10().equals(after.getOwnerAddressLine10())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zeile_10") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                    before.getOwnerAddressLine10(),
                    after.getOwnerAddressLine10());
            }
        }
        // Text title and text blocks follow the same three-case text pattern.
        if (before.getTextTitle() != null || after.getTextTitle() != null) {
            if (before.getTextTitle() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Rechnungstext"),
                    null,
                    after.getTextTitle());
            } else if (after.getTextTitle() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Rechnungstext"),
                    before.getTextTitle(),
                    null);
            } else if (!before.getTextTitle().equals(after.getTextTitle())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Rechnungstext"),
                    before.getTextTitle(),
                    after.getTextTitle());
            }
        }
        if (before.getTextBlock1() != null || after.getTextBlock1() != null) {
            if (before.getTextBlock1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 1"),
                    null,
                    after.getTextBlock1());
            } else if (after.getTextBlock1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 1"),
                    before.getTextBlock1(),
                    null);
            } else if (!before.getTextBlock1().equals(after.getTextBlock1())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 1"),
                    before.getTextBlock1(),
                    after.getTextBlock1());
            }
        }
        if (before.getTextBlock2() != null || after.getTextBlock2() != null) {
            if (before.getTextBlock2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 2"),
                    null,
                    after.getTextBlock2());
            } else if (after.getTextBlock2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 2"),
                    before.getTextBlock2(),
                    null);
            } else if (!before.getTextBlock2().equals(after.getTextBlock2())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Textblock 2"),
                    before.getTextBlock2(),
                    after.getTextBlock2());
            }
        }
        // Money values are compared with isEqualTo, not equals. A row is added only when isEqualTo
        // returns false, and either side may be null as with the other fields.
        if (before.getNetTotal() != null || after.getNetTotal() != null) {
            if (before.getNetTotal() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Netto"),
                    null,
                    after.getNetTotal());
            } else if (after.getNetTotal() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Netto"),
                    before.getNetTotal(),
                    null);
            } else if (!before.getNetTotal().isEqualTo(after.getNetTotal())) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Netto"),
                    before.getNetTotal(),
                    after.getNetTotal());
            }
        }
        // The tax rate is Money too, so the same isEqualTo test and addTimeRow helper apply.
        if (before.getTaxRate() != null || after.getTaxRate() != null) {
            if (before.getTaxRate() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("USt.-Satz"),
                    null,
                    after.getTaxRate());
            } else if (after.getTaxRate() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("USt.-Satz"),
                    before.getTaxRate(),
                    null);
            } else if (!before.getTaxRate().isEqualTo(after.getTaxRate())) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("USt.-Satz"),
                    before.getTaxRate(),
                    after.getTaxRate());
            }
        }
        if (before.getTaxAmount() != null || after.getTaxAmount() != null) {
            if (before.getTaxAmount() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Umsatzsteuer"),
                    null,
                    after.getTaxAmount());
            } else if (after.getTaxAmount() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Umsatzsteuer"),
                    before.getTaxAmount(),
                    null);
            } else if (!before.getTaxAmount().isEqualTo(after.getTaxAmount())) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Umsatzsteuer"),
                    before.getTaxAmount(),
                    after.getTaxAmount());
            }
        }
        // The gross total is compared on its own. A changed net total with an unchanged gross
        // total yields only the Summe Netto row.
        if (before.getGrossTotal() != null || after.getGrossTotal() != null) {
            if (before.getGrossTotal() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Brutto"),
                    null,
                    after.getGrossTotal());
            } else if (after.getGrossTotal() == null) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Brutto"),
                    before.getGrossTotal(),
                    null);
            } else if (!before.getGrossTotal().isEqualTo(after.getGrossTotal())) {
                DataRow.addTimeRow(diffs,
                    AppContext.getInstance().translate("Summe Brutto"),
                    before.getGrossTotal(),
                    after.getGrossTotal());
            }
        }
        // Payment method text follows the same three-case pattern.
        if (before.getPaymentMethod() != null || after.getPaymentMethod() != null) {
            if (before.getPaymentMethod() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsmethode"),
                    null,
                    after.getPaymentMethod());
            } else if (after.getPaymentMethod() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsmethode"),
                    before.getPaymentMethod(),
                    null);
            } else if (!before.getPaymentMethod().equals(after.getPaymentMethod())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("zahlungsmethode"),
                    before.getPaymentMethod(),
                    after.getPaymentMethod());
            }
        }
        // A primitive flag needs no null handling. A row appears only when it flips; for example,
        // false to true gives one row with false and true.
        if (before.isPayWithBankDetails() != after.isPayWithBankDetails()) {
            DataRow.addBooleanRow(diffs,
                AppContext.getInstance().translate("bankdaten"),
                before.isPayWithBankDetails(),
                after.isPayWithBankDetails());
        }
        // Shares the bankdaten label with the flag row just above, so one edit can add two rows
        // under the same name.
        if (before.getBankLabel() != null || after.getBankLabel() != null) {
            if (before.getBankLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankdaten"),
                    null,
                    after.getBankLabel());
            } else if (after.getBankLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankdaten"),
                    before.getBankLabel(),
                    null);
            } else if (!before.getBankLabel().equals(after.getBankLabel())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankdaten"),
                    before.getBankLabel(),
                    after.getBankLabel());
            }
        }
        if (before.getBankLine1() != null || after.getBankLine1() != null) {
            if (before.getBankLine1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kontoinhaber"),
                    null,
                    after.getBankLine1());
            } else if (after.getBankLine1() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kontoinhaber"),
                    before.getBankLine1(),
                    null);
            } else if (!before.getBankLine1().equals(after.getBankLine1())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("kontoinhaber"),
                    before.getBankLine1(),
                    after.getBankLine1());
            }
        }
        // Compared as plain text, so formatting differences such as added spaces count as changes.
        if (before.getBankLine2() != null || after.getBankLine2() != null) {
            if (before.getBankLine2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("iban"),
                    null,
                    after.getBankLine2());
            } else if (after.getBankLine2() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("iban"),
                    before.getBankLine2(),
                    null);
            } else if (!before.getBankLine2().equals(after.getBankLine2())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("iban"),
                    before.getBankLine2(),
                    after.getBankLine2());
            }
        }
        if (before.getBankLine3() != null || after.getBankLine3() != null) {
            if (before.getBankLine3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bic"),
                    null,
                    after.getBankLine3());
            } else if (after.getBankLine3() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bic"),
                    before.getBankLine3(),
                    null);
            } else if (!before.getBankLine3().equals(after.getBankLine3())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bic"),
                    before.getBankLine3(),
                    after.getBankLine3());
            }
        }
        if (before.getBankLine4() != null || after.getBankLine4() != null) {
            if (before.getBankLine4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankname"),
                    null,
                    after.getBankLine4());
            } else if (after.getBankLine4() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankname"),
                    before.getBankLine4(),
                    null);
            } else if (!before.getBankLine4().equals(after.getBankLine4())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("bankname"),
                    before.getBankLine4(),
                    after.getBankLine4());
            }
        }
        // Usage purpose text follows the same three-case pattern as the bank lines.
        if (before.getUsagePurpose() != null || after.getUsagePurpose() != null) {
            if (before.getUsagePurpose() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("verwendungszweck"),
                    null,
                    after.getUsagePurpose());
            } else if (after.getUsagePurpose() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("verwendungszweck"),
                    before.getUsagePurpose(),
                    null);
            } else if (!before.getUsagePurpose().equals(after.getUsagePurpose())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("verwendungszweck"),
                    before.getUsagePurpose(),
                    after.getUsagePurpose());
            }
        }
        // Money account text is compared like the other free text fields.
        if (before.getMoneyAccount() != null || after.getMoneyAccount() != null) {
            if (before.getMoneyAccount() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("geldkonto"),
                    null,
                    after.getMoneyAccount());
            } else if (after.getMoneyAccount() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("geldkonto"),
                    before.getMoneyAccount(),
                    null);
            } else if (!before.getMoneyAccount().equals(after.getMoneyAccount())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("geldkonto"),
                    before.getMoneyAccount(),
                    after.getMoneyAccount());
            }
        }
        if (before.getFooterLabel() != null || after.getFooterLabel() != null) {
            if (before.getFooterLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Fußzeile"),
                    null,
                    after.getFooterLabel());
            } else if (after.getFooterLabel() == null) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Fußzeile"),
                    before.getFooterLabel(),
                    null);
            } else if (!before.getFooterLabel().equals(after.getFooterLabel())) {
                DataRow.addTextRow(diffs,
                    AppContext.getInstance().translate("Fußzeile"),
                    before.getFooterLabel(),
                    after.getFooterLabel());
            }
        }
        // Plain int comparison. For example, 2 before and 3 after add a number row with 2 and 3,
        // while equal counts add nothing.
        if (before.getColumnCount() != after.getColumnCount())
            DataRow.addNumberRow(diffs,
                AppContext.getInstance().translate("spaltenanzahl"),
                before.getColumnCount(),
                after.getColumnCount());
        if (before.getSentOn() != null || after.getSentOn() != null) {
            if (before.getSentOn() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("versanddatum"),
                    null,
                    after.getSentOn());
            } else if (after.getSentOn() == null) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("versanddatum"),
                    before.getSentOn(),
                    null);
            } else if (!before.getSentOn().equals(after.getSentOn())) {
                DataRow.addDateRow(diffs,
                    AppContext.getInstance().translate("versanddatum"),
                    before.getSentOn(),
                    after.getSentOn());
            }
        }
    }

    /**
     * Mirror of addNewValues for a removed invoice. Each filled field goes in as the old value,
     * with "" for text and null for dates, Money and the flag as the new value, in the same order
     * and with the same labels. Empty strings and null values are skipped, while the flag and the
     * column count are always added. As in addNewValues, every string getter must return non-null.
     */
    public static void addOldValues(List diffs, Invoice before) {
        // Literal Nummer label again, with the removed number as the old value and "" as the new
        // one.
        if (!before.getObjectNumber().isEmpty())
            DataRow.addTextRow(diffs,
                "Nummer",
                before.getObjectNumber(),
                "");
        if (!before.getCreatedBy().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Ersteller"),
                before.getCreatedBy(),
                "");
        if (!before.getUpdatedBy().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Letzter Bearbeiter"),
                before.getUpdatedBy(),
                "");
        if (!before.getInvoiceType().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("rechnungsart"),
                before.getInvoiceType(),
                "");
        // Date rows put the removed date first and null second, the reverse of addNewValues.
        if (before.getInvoiceDate() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("rechnungsdatum"),
                before.getInvoiceDate(),
                null);
        if (before.getServiceFrom() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("leistung_ab"),
                before.getServiceFrom(),
                null);
        if (before.getServiceTo() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("leistung_bis"),
                before.getServiceTo(),
                null);
        if (!before.getPaymentStatus().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zahlungsstatus"),
                before.getPaymentStatus(),
                "");
        if (before.getStatusUntil() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("zu_zahlen_bis"),
                before.getStatusUntil(),
                null);
        if (before.getPaidOn() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("bezahlt_am"),
                before.getPaidOn(),
                null);
        if (!before.getLogoName().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("logo"),
                before.getLogoName(),
                "");
        if (!before.getNote().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("interne_notiz"),
                before.getNote(),
                "");
        if (!before.getCustomerNumber().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kundennummer"),
                before.getCustomerNumber(),
                "");
        // Customer address rows use the same labels as the other two paths, with the removed text
        // as the old value.
        if (!before.getCustomerAddress1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("adresse"),
                before.getCustomerAddress1(),
                "");
        if (!before.getCustomerAddress2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("c/o"),
                before.getCustomerAddress2(),
                "");
        if (!before.getCustomerAddress3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Straße"),
                before.getCustomerAddress3(),
                "");
        if (!before.getCustomerAddress4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("PLZ"),
                before.getCustomerAddress4(),
                "");
        if (!before.getCustomerAddress5().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("ort"),
                before.getCustomerAddress5(),
                "");
        if (!before.getCustomerAddress6().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("region"),
                before.getCustomerAddress6(),
                "");
        if (!before.getCustomerAddress7().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("land"),
                before.getCustomerAddress7(),
                "");
        if (!before.getCustomerSalutation().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("anrede"),
                before.getCustomerSalutation(),
                "");
        if (!before.getCustomerName().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("ansprechpartner"),
                before.getCustomerName(),
                "");
        if (!before.getCustomerEmail().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("e-mail"),
                before.getCustomerEmail(),
                "");
        if (!before.getCustomerPhone().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("telefon"),
                before.getCustomerPhone(),
                "");
        if (!before.getCustomerCategory().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kundenkategorie"),
                before.getCustomerCategory(),
                "");
        if (!before.getCustomerVatId().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("USt.-Id."),
                before.getCustomerVatId(),
                "");
        // Compound sender label built the same way as in addNewValues, so creation, edit and
        // removal rows line up.
        if (!before.getOwnerLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bezeichnung") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerLabel(),
                "");
        if (!before.getOwnerLetterWindow().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("brieffenster") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerLetterWindow(),
                "");
        if (!before.getOwnerAddressLine1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_1") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine1(),
                "");
        if (!before.getOwnerAddressLine2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_2") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine2(),
                "");
        if (!before.getOwnerAddressLine3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_3") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine3(),
                "");
        if (!before.getOwnerAddressLine4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_4") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine4(),
                "");
        if (!before.getOwnerAddressLine5().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_5") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine5(),
                "");
        if (!before.getOwnerAddressLine6().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_6") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine6(),
                "");
        if (!before.getOwnerAddressLine7().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_7") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine7(),
                "");
        if (!before.getOwnerAddressLine8().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_8") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine8(),
                "");
        if (!before.getOwnerAddressLine9().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_9") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine9(),
                "");
        if (!before.getOwnerAddressLine10().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zeile_10") + " (" + AppContext.getInstance().translate("eigene_adresse") + ")",
                before.getOwnerAddressLine10(),
                "");
        if (!before.getTextTitle().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Rechnungstext"),
                before.getTextTitle(),
                "");
        if (!before.getTextBlock1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Textblock 1"),
                before.getTextBlock1(),
                "");
        if (!before.getTextBlock2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Textblock 2"),
                before.getTextBlock2(),
                "");
        // The removed amount goes in as the old value and null as the new one; a null amount adds
        // no row.
        if (before.getNetTotal() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Summe Netto"),
                before.getNetTotal(),
                null);
        if (before.getTaxRate() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("USt.-Satz"),
                before.getTaxRate(),
                null);
        if (before.getTaxAmount() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Umsatzsteuer"),
                before.getTaxAmount(),
                null);
        if (before.getGrossTotal() != null)
            DataRow.addTimeRow(diffs,
                AppContext.getInstance().translate("Summe Brutto"),
                before.getGrossTotal(),
                null);
        if (!before.getPaymentMethod().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("zahlungsmethode"),
                before.getPaymentMethod(),
                "");
        // Unconditional, as in addNewValues, with the flag as the old value and null as the new
        // one.
        DataRow.addBooleanRow(diffs,
            AppContext.getInstance().translate("bankdaten"),
            before.isPayWithBankDetails(),
            null);
        // Bank label row under the same bankdaten label as the flag row above.
        if (!before.getBankLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bankdaten"),
                before.getBankLabel(),
                "");
        if (!before.getBankLine1().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("kontoinhaber"),
                before.getBankLine1(),
                "");
        if (!before.getBankLine2().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("iban"),
                before.getBankLine2(),
                "");
        if (!before.getBankLine3().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bic"),
                before.getBankLine3(),
                "");
        if (!before.getBankLine4().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("bankname"),
                before.getBankLine4(),
                "");
        if (!before.getUsagePurpose().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("verwendungszweck"),
                before.getUsagePurpose(),
                "");
        if (!before.getMoneyAccount().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("geldkonto"),
                before.getMoneyAccount(),
                "");
        if (!before.getFooterLabel().isEmpty())
            DataRow.addTextRow(diffs,
                AppContext.getInstance().translate("Fußzeile"),
                before.getFooterLabel(),
                "");
        // Column count as text again; for example, 3 becomes "3" against an empty new value. A
        // count of 0 still yields a row.
        DataRow.addTextRow(diffs,
            AppContext.getInstance().translate("spaltenanzahl"),
            before.getColumnCount() + "",
            "");
        // The send date closes the removal rows. A null date is skipped.
        if (before.getSentOn() != null)
            DataRow.addDateRow(diffs,
                AppContext.getInstance().translate("versanddatum"),
                before.getSentOn(),
                null);
    }

    /**
     * Builds a field-by-field copy that shares no Date or Money object with this invoice. Each
     * non-null Date is cloned and each non-null Money is replaced by its copy(). Strings, the flag
     * and the int are assigned directly, since strings are immutable and primitives are copied by
     * value. Null dates and amounts stay null on the copy, which starts from the defaults of a new
     * Invoice.
     */
    @Override
    public melsazo.ui.DataRow duplicate() {
        // Starts from a fresh instance, so any field not set below keeps its default.
        Invoice copy = new Invoice();
        // Carries over DataRow's own value through its getter and setter. Whatever getValue
        // returns is passed on as is.
        copy.setValue(this.getValue());
        // The null check is needed because calling clone on a null reference would throw. A null
        // date stays null on the copy.
        if (this.getCreatedAt() != null) {
            // Date.clone gives a new Date with the same millisecond value, so a later setTime on
            // either invoice's date leaves the other untouched.
            copy.setCreatedAt((java.util.Date)this.getCreatedAt().clone());
        }
        if (this.getUpdatedAt() != null) {
            copy.setUpdatedAt((java.util.Date)this.getUpdatedAt().clone());
        }
        // Strings are shared by reference, which is enough because String is immutable.
        copy.setObjectNumber(this.getObjectNumber());
        copy.setCreatedBy(this.getCreatedBy());
        copy.setUpdatedBy(this.getUpdatedBy());
        copy.setInvoiceType(this.getInvoiceType());
        if (this.getInvoiceDate() != null) {
            copy.setInvoiceDate((java.util.Date)this.getInvoiceDate().clone());
        }
        if (this.getServiceFrom() != null) {
            copy.setServiceFrom((java.util.Date)this.getServiceFrom().clone());
        }
        if (this.getServiceTo() != null) {
            copy.setServiceTo((java.util.Date)this.getServiceTo().clone());
        }
        copy.setPaymentStatus(this.getPaymentStatus());
        if (this.getStatusUntil() != null) {
            copy.setStatusUntil((java.util.Date)this.getStatusUntil().clone());
        }
        // The payment reminder is copied like the other strings, so the copy prints the same
        // rstatus_zv value in toString.
        copy.setPaymentReminder(this.getPaymentReminder());
        if (this.getPaidOn() != null) {
            copy.setPaidOn((java.util.Date)this.getPaidOn().clone());
        }
        copy.setLogoName(this.getLogoName());
        copy.setLogoPath(this.getLogoPath());
        copy.setNote(this.getNote());
        copy.setCustomerNumber(this.getCustomerNumber());
        copy.setCustomerAddress1(this.getCustomerAddress1());
        copy.setCustomerAddress2(this.getCustomerAddress2());
        copy.setCustomerAddress3(this.getCustomerAddress3());
        copy.setCustomerAddress4(this.getCustomerAddress4());
        copy.setCustomerAddress5(this.getCustomerAddress5());
        copy.setCustomerAddress6(this.getCustomerAddress6());
        copy.setCustomerAddress7(this.getCustomerAddress7());
        copy.setCustomerSalutation(this.getCustomerSalutation());
        copy.setCustomerName(this.getCustomerName());
        copy.setCustomerEmail(this.getCustomerEmail());
        copy.setCustomerPhone(this.getCustomerPhone());
        copy.setCustomerCategory(this.getCustomerCategory());
        copy.setCustomerVatId(this.getCustomerVatId());
        copy.setOwnerLabel(this.getOwnerLabel());
        copy.setOwnerLetterWindow(this.getOwnerLetterWindow());
        copy.setOwnerAddressLine1(this.getOwnerAddressLine1());
        copy.setOwnerAddressLine2(this.getOwnerAddressLine2());
        copy.setOwnerAddressLine3(this.getOwnerAddressLine3());
        copy.setOwnerAddressLine4(this.getOwnerAddressLine4());
        copy.setOwnerAddressLine5(this.getOwnerAddressLine5());
        copy.setOwnerAddressLine6(this.getOwnerAddressLine6());
        copy.setOwnerAddressLine7(this.getOwnerAddressLine7());
        copy.setOwnerAddressLine8(this.getOwnerAddressLine8());
        copy.setOwnerAddressLine9(this.getOwnerAddressLine9());
        copy.setOwnerAddressLine10(this.getOwnerAddressLine10());
        copy.setTextTitle(this.getTextTitle());
        copy.setTextBlock1(this.getTextBlock1());
        copy.setTextBlock2(this.getTextBlock2());
        // Money is copied with its own copy method rather than clone. A null amount stays null.
        if (this.getNetTotal() != null) {
            copy.setNetTotal(this.getNetTotal().copy());
        }
        if (this.getTaxRate() != null) {
            copy.setTaxRate(this.getTaxRate().copy());
        }
        if (this.getTaxAmount() != null) {
            copy.setTaxAmount(this.getTaxAmount().copy());
        }
        if (this.getGrossTotal() != null) {
            copy.setGrossTotal(this.getGrossTotal().copy());
        }
        copy.setPaymentMethod(this.getPaymentMethod());
        // Primitive flag copied by value.
        copy.setPayWithBankDetails(this.isPayWithBankDetails());
        copy.setBankLabel(this.getBankLabel());
        copy.setBankLine1(this.getBankLine1());
        copy.setBankLine2(this.getBankLine2());
        copy.setBankLine3(this.getBankLine3());
        copy.setBankLine4(this.getBankLine4());
        copy.setUsagePurpose(this.getUsagePurpose());
        copy.setMoneyAccount(this.getMoneyAccount());
        copy.setFooterLabel(this.getFooterLabel());
        // Primitive int copied by value, so later changes to either column count stay separate.
        copy.setColumnCount(this.getColumnCount());
        copy.setFooterLine1(this.getFooterLine1());
        copy.setFooterLine2(this.getFooterLine2());
        copy.setFooterLine3(this.getFooterLine3());
        copy.setFooterLine4(this.getFooterLine4());
        // Last field copied. The send date is cloned like the other dates.
        if (this.getSentOn() != null) {
            copy.setSentOn((java.util.Date)this.getSentOn().clone());
        }
        // Returned as DataRow to match the overridden signature. Callers that need an Invoice must
        // cast.
        return copy;
    }

    /**
     * Delegates to duplicate, so clone returns the same copy with cloned dates and copied Money
     * values. Object.clone is never called, so no CloneNotSupportedException can arise here.
     */
    @Override
    public Object clone() {
        return this.duplicate();
    }
}
