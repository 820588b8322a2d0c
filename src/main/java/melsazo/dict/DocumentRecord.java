/*
 * Holds the header data of one document as a mutable record, and turns the difference between two
 * such records into a list of labelled old/new rows. The static compareDocuments entry point picks
 * one of three builders depending on which of its two arguments is null, and each builder appends
 * rows in a fixed field order. Rows go through addTextRow, addDateRow, addTimeRow or addNumberRow,
 * and every label except one passes through AppContext's translate. The builders call isEmpty on
 * string fields directly, so they rely on the constructor's empty-string defaults. duplicate
 * builds an independent copy field by field, and clone delegates to it.
 */
package melsazo.dict;

import melsazo.ui.Money;

/**
 * The row helpers called by the static builders are unqualified, and this class does not declare
 * them, so they come from DataRow or its ancestors. The same holds for getValue and setValue in
 * duplicate.
 */
public class DocumentRecord extends melsazo.ui.DataRow {

   /**
    * Static, so one value is shared by every instance rather than held per record. It is
    * protected, so subclasses and classes in melsazo.dict can read or reassign it, and any
    * reassignment applies to all records at once.
    */
   protected static String documentType="dokument";
   /**
    * Starts null because the constructor does not set it. The Timestamp getter passes that null
    * through. No diff builder emits a row for either stamp, although toString prints both and
    * duplicate clones both.
    */
   private java.util.Date createdAt;
   /**
    * Has the same lifecycle as createdAt: null until set, cloned by duplicate, and absent from
    * every diff.
    */
   private java.util.Date updatedAt;
   /**
    * This is the only string that appendChanges compares without null guards, and its diff label
    * is the literal "Nummer" rather than a translated key.
    */
   private String objectNumber;
   private String createdBy;
   private String updatedBy;
   /**
    * documentKind, invoiceKind and status are plain strings with no validation. Diffs compare them
    * with String.equals, so a difference in letter case alone counts as a change.
    */
   private String documentKind;
   private String invoiceKind;
   private String status;
   private String subject;
   /**
    * The document date is null by default, unlike the string fields. Every builder therefore
    * null-checks it and reports it through addDateRow instead of addTextRow.
    */
   private java.util.Date date;
   private String logoName;
   /**
    * duplicate copies logoPath and toString prints it, but none of the three diff builders reads
    * it; only logoName produces a row.
    */
   private String logoPath;
   /**
    * Internal note text is compared and reported like any other string. None of the shown methods
    * gives it special handling.
    */
   private String internalNote;
   private String customerNumber;
   /**
    * In all three builders, the seven customer address lines are labelled with the keys adresse,
    * c/o, Straße, PLZ, ort, region and land, in that order.
    */
   private String customerAddress1;
   private String customerAddress2;
   private String customerAddress3;
   private String customerAddress4;
   private String customerAddress5;
   private String customerAddress6;
   private String customerAddress7;
   private String customerSalutation;
   private String customerName;
   private String customerMail;
   private String customerPhone;
   private String customerCategory;
   private String customerVatId;
   /**
    * accountName, accountLetter and accountField1 to accountField10 get composite diff labels: the
    * field's own translated key followed by the translated key eigene_adresse in parentheses.
    */
   private String accountName;
   private String accountLetter;
   private String accountField1;
   private String accountField2;
   private String accountField3;
   private String accountField4;
   private String accountField5;
   private String accountField6;
   private String accountField7;
   private String accountField8;
   private String accountField9;
   private String accountField10;
   /**
    * textName, text1 and text2 are reported under the keys dokumententext, Textblock 1 and
    * Textblock 2.
    */
   private String textName;
   private String text1;
   private String text2;
   /**
    * The four Money values start null, unlike the strings, so every builder null-checks them. They
    * are compared with Money.isEqualTo rather than equals, and duplicate copies them through
    * copy().
    */
   private Money netAmount;
   /**
    * The VAT rate is held as Money like the three amounts, so it is compared, copied and reported
    * in exactly the same way. Nothing in this class derives vatAmount or grossAmount from it.
    */
   private Money vatRate;
   private Money vatAmount;
   private Money grossAmount;
   /**
    * footerLabel is the only footer string any diff reports, under the key Fußzeile.
    */
   private String footerLabel;
   /**
    * A primitive that defaults to 0, so it can never be absent. appendAllFields and
    * appendFieldsAgainstEmpty emit its row without any emptiness test.
    */
   private int columnCount;
   /**
    * footer1 to footer4 are copied by duplicate and printed by toString, but no diff builder reads
    * them.
    */
   private String footer1;
   private String footer2;
   private String footer3;
   private String footer4;

   /**
    * Sets every String field to "" so that the isEmpty calls in appendAllFields and
    * appendFieldsAgainstEmpty need no null guard. The three Dates and four Money values keep null,
    * and columnCount keeps 0. A string later set to null through its setter makes those isEmpty
    * calls throw NullPointerException.
    */
   public DocumentRecord() {
      this.objectNumber = "";
      this.createdBy = "";
      this.updatedBy = "";
      this.documentKind = "";
      this.invoiceKind = "";
      this.status = "";
      this.subject = "";
      this.logoName = "";
      this.logoPath = "";
      this.internalNote = "";
      this.customerNumber = "";
      this.customerAddress1 = "";
      this.customerAddress2 = "";
      this.customerAddress3 = "";
      this.customerAddress4 = "";
      this.customerAddress5 = "";
      this.customerAddress6 = "";
      this.customerAddress7 = "";
      this.customerSalutation = "";
      this.customerName = "";
      this.customerMail = "";
      this.customerPhone = "";
      this.customerCategory = "";
      this.customerVatId = "";
      this.accountName = "";
      this.accountLetter = "";
      this.accountField1 = "";
      this.accountField2 = "";
      this.accountField3 = "";
      this.accountField4 = "";
      this.accountField5 = "";
      this.accountField6 = "";
      this.accountField7 = "";
      this.accountField8 = "";
      this.accountField9 = "";
      this.accountField10 = "";
      this.textName = "";
      this.text1 = "";
      this.text2 = "";
      this.footerLabel = "";
      this.footer1 = "";
      this.footer2 = "";
      this.footer3 = "";
      this.footer4 = "";
   }

   /**
    * Builds a new java.sql.Timestamp with the same millisecond count. For example, a Date whose
    * getTime() is 1500 yields a Timestamp whose getTime() is 1500. A null stamp returns null
    * instead of throwing. Each call allocates a fresh object, so changing the result leaves
    * createdAt alone.
    */
   public java.sql.Timestamp getCreatedAtTimestamp() {
      if(this.createdAt == null) return null; else return new java.sql.Timestamp(this.createdAt.getTime());
   }

   /**
    * Returns the stored Date itself, not a copy. A caller that mutates it changes this record,
    * whereas duplicate clones it.
    */
   public java.util.Date getCreatedAt() {
      return this.createdAt;
   }

   /**
    * Stores the reference exactly as given, with no copy and no null check. Null is how an unset
    * stamp is represented.
    */
   public void setCreatedAt(java.util.Date newCreatedAt) {
      this.createdAt = newCreatedAt;
   }

   /**
    * Same conversion as getCreatedAtTimestamp, applied to updatedAt: null maps to null, and any
    * other value maps to a new Timestamp at the same millisecond count.
    */
   public java.sql.Timestamp getUpdatedAtTimestamp() {
      if(this.updatedAt == null) return null; else return new java.sql.Timestamp(this.updatedAt.getTime());
   }

   /**
    * Returns the shared Date reference. Mutating it alters the record's update stamp in place.
    */
   public java.util.Date getUpdatedAt() {
      return this.updatedAt;
   }

   /**
    * Stored without copying. Neither this setter nor anything else in the class changes updatedAt
    * automatically when other fields change.
    */
   public void setUpdatedAt(java.util.Date newUpdatedAt) {
      this.updatedAt = newUpdatedAt;
   }

   public String getObjectNumber() {
      return this.objectNumber;
   }

   /**
    * Null is accepted here. Afterwards, appendChanges throws at equals when this record is the old
    * side, and appendAllFields or appendFieldsAgainstEmpty throw at isEmpty.
    */
   public void setObjectNumber(String newObjectNumber) {
      this.objectNumber = newObjectNumber;
   }

   public String getCreatedBy() {
      return this.createdBy;
   }

   public void setCreatedBy(String newCreatedBy) {
      this.createdBy = newCreatedBy;
   }

   public String getUpdatedBy() {
      return this.updatedBy;
   }

   public void setUpdatedBy(String newUpdatedBy) {
      this.updatedBy = newUpdatedBy;
   }

   public String getDocumentKind() {
      return this.documentKind;
   }

   /**
    * Accepts any string, including null. A null value makes the isEmpty check in appendAllFields
    * and appendFieldsAgainstEmpty throw, while appendChanges handles it through its null branches.
    */
   public void setDocumentKind(String newDocumentKind) {
      this.documentKind = newDocumentKind;
   }

   public String getInvoiceKind() {
      return this.invoiceKind;
   }

   public void setInvoiceKind(String newInvoiceKind) {
      this.invoiceKind = newInvoiceKind;
   }

   public String getStatus() {
      return this.status;
   }

   public void setStatus(String newStatus) {
      this.status = newStatus;
   }

   public String getSubject() {
      return this.subject;
   }

   public void setSubject(String newSubject) {
      this.subject = newSubject;
   }

   /**
    * Returns the stored Date reference, so edits made through it are visible in this record and in
    * any diff built later.
    */
   public java.util.Date getDate() {
      return this.date;
   }

   /**
    * Stores the caller's Date instance, so caller and record share it until duplicate clones it.
    */
   public void setDate(java.util.Date newDate) {
      this.date = newDate;
   }

   /**
    * logoName is the only logo field that takes part in diffs, reported under the key logo.
    */
   public String getLogoName() {
      return this.logoName;
   }

   public void setLogoName(String newLogoName) {
      this.logoName = newLogoName;
   }

   public String getLogoPath() {
      return this.logoPath;
   }

   /**
    * Stored as given and carried by duplicate, but no diff ever reports a change to it.
    */
   public void setLogoPath(String newLogoPath) {
      this.logoPath = newLogoPath;
   }

   public String getInternalNote() {
      return this.internalNote;
   }

   public void setInternalNote(String newInternalNote) {
      this.internalNote = newInternalNote;
   }

   public String getCustomerNumber() {
      return this.customerNumber;
   }

   public void setCustomerNumber(String newCustomerNumber) {
      this.customerNumber = newCustomerNumber;
   }

   public String getCustomerAddress1() {
      return this.customerAddress1;
   }

   public void setCustomerAddress1(String newCustomerAddress1) {
      this.customerAddress1 = newCustomerAddress1;
   }

   public String getCustomerAddress2() {
      return this.customerAddress2;
   }

   public void setCustomerAddress2(String newCustomerAddress2) {
      this.customerAddress2 = newCustomerAddress2;
   }

   public String getCustomerAddress3() {
      return this.customerAddress3;
   }

   public void setCustomerAddress3(String newCustomerAddress3) {
      this.customerAddress3 = newCustomerAddress3;
   }

   public String getCustomerAddress4() {
      return this.customerAddress4;
   }

   public void setCustomerAddress4(String newCustomerAddress4) {
      this.customerAddress4 = newCustomerAddress4;
   }

   public String getCustomerAddress5() {
      return this.customerAddress5;
   }

   public void setCustomerAddress5(String newCustomerAddress5) {
      this.customerAddress5 = newCustomerAddress5;
   }

   public String getCustomerAddress6() {
      return this.customerAddress6;
   }

   public void setCustomerAddress6(String newCustomerAddress6) {
      this.customerAddress6 = newCustomerAddress6;
   }

   public String getCustomerAddress7() {
      return this.customerAddress7;
   }

   public void setCustomerAddress7(String newCustomerAddress7) {
      this.customerAddress7 = newCustomerAddress7;
   }

   public String getCustomerSalutation() {
      return this.customerSalutation;
   }

   /**
    * Stores the salutation reported under the key anrede. Null is accepted but breaks the isEmpty
    * checks in the all-fields and against-empty builders.
    */
   public void setCustomerSalutation(String newSalutation) {
      this.customerSalutation = newSalutation;
   }

   public String getCustomerName() {
      return this.customerName;
   }

   public void setCustomerName(String newCustomerName) {
      this.customerName = newCustomerName;
   }

   public String getCustomerMail() {
      return this.customerMail;
   }

   public void setCustomerMail(String newCustomerMail) {
      this.customerMail = newCustomerMail;
   }

   public String getCustomerPhone() {
      return this.customerPhone;
   }

   public void setCustomerPhone(String newCustomerPhone) {
      this.customerPhone = newCustomerPhone;
   }

   public String getCustomerCategory() {
      return this.customerCategory;
   }

   public void setCustomerCategory(String newCustomerCategory) {
      this.customerCategory = newCustomerCategory;
   }

   public String getCustomerVatId() {
      return this.customerVatId;
   }

   public void setCustomerVatId(String newCustomerVatId) {
      this.customerVatId = newCustomerVatId;
   }

   public String getAccountName() {
      return this.accountName;
   }

   public void setAccountName(String newAccountName) {
      this.accountName = newAccountName;
   }

   public String getAccountLetter() {
      return this.accountLetter;
   }

   public void setAccountLetter(String newAccountLetter) {
      this.accountLetter = newAccountLetter;
   }

   public String getAccountField1() {
      return this.accountField1;
   }

   public void setAccountField1(String newAccountField1) {
      this.accountField1 = newAccountField1;
   }

   public String getAccountField2() {
      return this.accountField2;
   }

   public void setAccountField2(String newAccountField2) {
      this.accountField2 = newAccountField2;
   }

   public String getAccountField3() {
      return this.accountField3;
   }

   public void setAccountField3(String newAccountField3) {
      this.accountField3 = newAccountField3;
   }

   public String getAccountField4() {
      return this.accountField4;
   }

   public void setAccountField4(String newAccountField4) {
      this.accountField4 = newAccountField4;
   }

   public String getAccountField5() {
      return this.accountField5;
   }

   public void setAccountField5(String newAccountField5) {
      this.accountField5 = newAccountField5;
   }

   public String getAccountField6() {
      return this.accountField6;
   }

   public void setAccountField6(String newAccountField6) {
      this.accountField6 = newAccountField6;
   }

   public String getAccountField7() {
      return this.accountField7;
   }

   public void setAccountField7(String newAccountField7) {
      this.accountField7 = newAccountField7;
   }

   public String getAccountField8() {
      return this.accountField8;
   }

   public void setAccountField8(String newAccountField8) {
      this.accountField8 = newAccountField8;
   }

   public String getAccountField9() {
      return this.accountField9;
   }

   public void setAccountField9(String newAccountField9) {
      this.accountField9 = newAccountField9;
   }

   public String getAccountField10() {
      return this.accountField10;
   }

   public void setAccountField10(String newAccountField10) {
      this.accountField10 = newAccountField10;
   }

   public String getTextName() {
      return this.textName;
   }

   public void setTextName(String newTextName) {
      this.textName = newTextName;
   }

   public String getText1() {
      return this.text1;
   }

   public void setText1(String newText1) {
      this.text1 = newText1;
   }

   public String getText2() {
      return this.text2;
   }

   public void setText2(String newText2) {
      this.text2 = newText2;
   }

   /**
    * Returns the stored Money reference, not a copy. Changing it through the result changes this
    * record.
    */
   public Money getNetAmount() {
      return this.netAmount;
   }

   /**
    * Stores the given Money reference. No other total is recomputed, so net, VAT and gross stay
    * consistent only if the caller sets each one.
    */
   public void setNetAmount(Money newNetAmount) {
      this.netAmount = newNetAmount;
   }

   public Money getVatRate() {
      return this.vatRate;
   }

   /**
    * The rate is stored as Money with no range check. appendChanges compares it through isEqualTo
    * like the amounts.
    */
   public void setVatRate(Money newVatRate) {
      this.vatRate = newVatRate;
   }

   public Money getVatAmount() {
      return this.vatAmount;
   }

   public void setVatAmount(Money newVatAmount) {
      this.vatAmount = newVatAmount;
   }

   public Money getGrossAmount() {
      return this.grossAmount;
   }

   public void setGrossAmount(Money newGrossAmount) {
      this.grossAmount = newGrossAmount;
   }

   public String getFooterLabel() {
      return this.footerLabel;
   }

   public void setFooterLabel(String newFooterLabel) {
      this.footerLabel = newFooterLabel;
   }

   /**
    * Primitive int, so no null case exists anywhere this value is read.
    */
   public int getColumnCount() {
      return this.columnCount;
   }

   /**
    * No range check, so any int, including zero or a negative value, is stored and later shown as
    * its decimal text.
    */
   public void setColumnCount(int newColumnCount) {
      this.columnCount = newColumnCount;
   }

   public String getFooter1() {
      return this.footer1;
   }

   /**
    * The footer setters only store values. No diff builder reads footer1 to footer4, so changing
    * them never produces a diff row.
    */
   public void setFooter1(String newFooter1) {
      this.footer1 = newFooter1;
   }

   public String getFooter2() {
      return this.footer2;
   }

   public void setFooter2(String newFooter2) {
      this.footer2 = newFooter2;
   }

   public String getFooter3() {
      return this.footer3;
   }

   public void setFooter3(String newFooter3) {
      this.footer3 = newFooter3;
   }

   public String getFooter4() {
      return this.footer4;
   }

   public void setFooter4(String newFooter4) {
      this.footer4 = newFooter4;
   }

   @Override
   public String toString() {
      // The keys in this text are short column-style names such as kunde_nr, a_z1 and f_anz, not
      // the Java field names. Null fields print as the word null through string concatenation, and
      // Money and Date values print through their own toString.
      return "[createdt=" + this.createdAt + ", updatedt=" + this.updatedAt + ", objnummer=" + this.objectNumber + ", create_ben=" + this.createdBy + ", update_ben=" + this.updatedBy + ", dokumentenart=" + this.documentKind + ", rechnungsart=" + this.invoiceKind + ", status=" + this.status + ", betreff=" + this.subject + ", datum=" + this.date + ", logoname=" + this.logoName + ", logopfad=" + this.logoPath + ", notiz=" + this.internalNote + ", kunde_nr=" + this.customerNumber + ", kunde_adr1=" + this.customerAddress1 + ", kunde_adr2=" + this.customerAddress2 + ", kunde_adr3=" + this.customerAddress3 + ", kunde_adr4=" + this.customerAddress4 + ", kunde_adr5=" + this.customerAddress5 + ", kunde_adr6=" + this.customerAddress6 + ", kunde_adr7=" + this.customerAddress7 + ", kunde_anrede=" + this.customerSalutation + ", kunde_name=" + this.customerName + ", kunde_mail=" + this.customerMail + ", kunde_tel=" + this.customerPhone + ", kunde_kat=" + this.customerCategory + ", kunde_ustid=" + this.customerVatId + ", a_bez=" + this.accountName + ", a_brief=" + this.accountLetter + ", a_z1=" + this.accountField1 + ", a_z2=" + this.accountField2 + ", a_z3=" + this.accountField3 + ", a_z4=" + this.accountField4 + ", a_z5=" + this.accountField5 + ", a_z6=" + this.accountField6 + ", a_z7=" + this.accountField7 + ", a_z8=" + this.accountField8 + ", a_z9=" + this.accountField9 + ", a_z10=" + this.accountField10 + ", txt_bez=" + this.textName + ", txt1=" + this.text1 + ", txt2=" + this.text2 + ", betragnetto=" + this.netAmount + ", betragmwstsatz=" + this.vatRate + ", betragmwst=" + this.vatAmount + ", betragbrutto=" + this.grossAmount + ", f_bez=" + this.footerLabel + ", f_anz=" + this.columnCount + ", f_1=" + this.footer1 + ", f_2=" + this.footer2 + ", f_3=" + this.footer3 + ", f_4=" + this.footer4 + "}";
   }

   /**
    * With old null and new present, every filled field of the new record is reported as added.
    * With both present, fields are compared one by one. With new null, every filled field of the
    * old record is reported as removed. With both null, no branch runs and an empty list comes
    * back.
    */
   public static java.util.List compareDocuments(DocumentRecord record1, DocumentRecord record2) {
      // A new raw ArrayList is created on each call, so a caller can keep or modify it without
      // affecting later comparisons. The element type is whatever the row helpers append.
      java.util.ArrayList diff = new java.util.ArrayList();
      if(record1 == null && record2 != null) {
         // The second argument goes in as newObj, so its values fill the new side of each row.
         appendAllFields(diff, record2);
      } else if(record1 != null && record2 != null) {
         // This is the only branch that reports changed values. The argument order fixes which
         // record counts as old.
         appendChanges(diff, record1, record2);
      } else if(record1 != null && record2 == null) {
         // The first argument goes into the parameter named newObj, but appendFieldsAgainstEmpty
         // places its values on the old side of each row.
         appendFieldsAgainstEmpty(diff, record1);
      }

      return diff;
   }

   /**
    * Emits one row per filled field of a record with nothing before it. The old side is "" for
    * text rows and null for date and money rows. Empty strings and null Dates or Money values are
    * skipped, so a freshly constructed record yields only the column-count row. Every string
    * getter must return non-null, because isEmpty is called directly.
    */
   public static void appendAllFields(java.util.List diff, DocumentRecord newObj) {
      // The literal "Nummer" is the label here, whereas every other row label goes through
      // translate.
      if(!newObj.getObjectNumber().isEmpty()) addTextRow(diff, "Nummer", "", newObj.getObjectNumber());
      // AppContext.getInstance() is fetched anew for each label, so labels follow whatever
      // translation state the instance holds at the moment of the call.
      if(!newObj.getCreatedBy().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Ersteller"), "", newObj.getCreatedBy());
      if(!newObj.getUpdatedBy().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Letzter Bearbeiter"), "", newObj.getUpdatedBy());
      if(!newObj.getDocumentKind().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Dokumentenart"), "", newObj.getDocumentKind());
      if(!newObj.getInvoiceKind().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("rechnungsart"), "", newObj.getInvoiceKind());
      if(!newObj.getStatus().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("status"), "", newObj.getStatus());
      if(!newObj.getSubject().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("betreff"), "", newObj.getSubject());
      // The absent side of a date row is null, not "", because addDateRow receives Date values.
      if(newObj.getDate() != null) addDateRow(diff, melsazo.ui.AppContext.getInstance().translate("datum"), null, newObj.getDate());
      if(!newObj.getLogoName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("logo"), "", newObj.getLogoName());
      if(!newObj.getInternalNote().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("interne_notiz"), "", newObj.getInternalNote());
      if(!newObj.getCustomerNumber().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundennummer"), "", newObj.getCustomerNumber());
      if(!newObj.getCustomerAddress1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("adresse"), "", newObj.getCustomerAddress1());
      if(!newObj.getCustomerAddress2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("c/o"), "", newObj.getCustomerAddress2());
      if(!newObj.getCustomerAddress3().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Straße"), "", newObj.getCustomerAddress3());
      if(!newObj.getCustomerAddress4().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("PLZ"), "", newObj.getCustomerAddress4());
      if(!newObj.getCustomerAddress5().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ort"), "", newObj.getCustomerAddress5());
      if(!newObj.getCustomerAddress6().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("region"), "", newObj.getCustomerAddress6());
      if(!newObj.getCustomerAddress7().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("land"), "", newObj.getCustomerAddress7());
      if(!newObj.getCustomerSalutation().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("anrede"), "", newObj.getCustomerSalutation());
      if(!newObj.getCustomerName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ansprechpartner"), "", newObj.getCustomerName());
      if(!newObj.getCustomerMail().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("e-mail"), "", newObj.getCustomerMail());
      if(!newObj.getCustomerPhone().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("telefon"), "", newObj.getCustomerPhone());
      if(!newObj.getCustomerCategory().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundenkategorie"), "", newObj.getCustomerCategory());
      if(!newObj.getCustomerVatId().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Id."), "", newObj.getCustomerVatId());
      // The label is concatenated as translate(key) + " (" + translate("eigene_adresse") + ")". If
      // those calls returned A and B, the label would be "A (B)", which keeps account rows apart
      // from customer rows.
      if(!newObj.getAccountName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("bezeichnung") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountName());
      if(!newObj.getAccountLetter().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("brieffenster") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountLetter());
      if(!newObj.getAccountField1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_1") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField1());
      if(!newObj.getAccountField2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_2") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField2());
      if(!newObj.getAccountField3().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_3") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField3());
      if(!newObj.getAccountField4().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_4") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField4());
      if(!newObj.getAccountField5().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_5") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField5());
      if(!newObj.getAccountField6().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_6") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField6());
      if(!newObj.getAccountField7().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_7") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField7());
      if(!newObj.getAccountField8().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_8") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField8());
      if(!newObj.getAccountField9().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_9") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField9());
      if(!newObj.getAccountField10().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_10") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", "", newObj.getAccountField10());
      if(!newObj.getTextName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("dokumententext"), "", newObj.getTextName());
      // The text blocks are reported whole. A long block therefore becomes a single row containing
      // its full text.
      if(!newObj.getText1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 1"), "", newObj.getText1());
      if(!newObj.getText2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 2"), "", newObj.getText2());
      // Money values go to addTimeRow with null as the old side. All four totals follow the same
      // null-check-then-add pattern.
      if(newObj.getNetAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Netto"), null, newObj.getNetAmount());
      if(newObj.getVatRate() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Satz"), null, newObj.getVatRate());
      if(newObj.getVatAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Umsatzsteuer"), null, newObj.getVatAmount());
      if(newObj.getGrossAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Brutto"), null, newObj.getGrossAmount());
      // This is the last string field reported. logoPath and footer1 to footer4 add no rows.
      if(!newObj.getFooterLabel().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Fußzeile"), "", newObj.getFooterLabel());
      // There is no emptiness test, so this row is always present. Concatenating with "" turns the
      // int into text: a count of 3 gives old "" and new "3", and the default 0 gives "0".
      addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("spaltenanzahl"), "", "" + newObj.getColumnCount());
   }

   /**
    * Walks the fields in a fixed order and appends a row only where they differ, so row order
    * follows the field order, not the order of edits. For the nullable fields, both null gives
    * nothing, one null gives a row with null on that side, and otherwise equals, or isEqualTo for
    * Money, decides. createdAt, updatedAt, logoPath and footer1 to footer4 are never compared.
    */
   public static void appendChanges(java.util.List diff, DocumentRecord oldObj, DocumentRecord newObj) {
      // There are no null guards here. A null old number throws NullPointerException at equals,
      // while a null new number only makes equals return false and counts as a change.
      if(!oldObj.getObjectNumber().equals(newObj.getObjectNumber())) addTextRow(diff, "Nummer", oldObj.getObjectNumber(), newObj.getObjectNumber());
      // Worked cases: old "a" and new null give the row ("a", null); old null and new "b" give
      // (null, "b"); "a" against "a" gives nothing. "" against null still gives a row, because ""
      // and null are not treated alike in this method.
      if(oldObj.getCreatedBy() != null || newObj.getCreatedBy() != null) if(oldObj.getCreatedBy() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Ersteller"), null, newObj.getCreatedBy()); else if(newObj.getCreatedBy() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Ersteller"), oldObj.getCreatedBy(), null); else if(!oldObj.getCreatedBy().equals(newObj.getCreatedBy())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Ersteller"), oldObj.getCreatedBy(), newObj.getCreatedBy());
      if(oldObj.getUpdatedBy() != null || newObj.getUpdatedBy() != null) if(oldObj.getUpdatedBy() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Letzter Bearbeiter"), null, newObj.getUpdatedBy()); else if(newObj.getUpdatedBy() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Letzter Bearbeiter"), oldObj.getUpdatedBy(), null); else if(!oldObj.getUpdatedBy().equals(newObj.getUpdatedBy())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Letzter Bearbeiter"), oldObj.getUpdatedBy(), newObj.getUpdatedBy());
      if(oldObj.getDocumentKind() != null || newObj.getDocumentKind() != null) if(oldObj.getDocumentKind() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Dokumentenart"), null, newObj.getDocumentKind()); else if(newObj.getDocumentKind() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Dokumentenart"), oldObj.getDocumentKind(), null); else if(!oldObj.getDocumentKind().equals(newObj.getDocumentKind())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Dokumentenart"), oldObj.getDocumentKind(), newObj.getDocumentKind());
      if(oldObj.getInvoiceKind() != null || newObj.getInvoiceKind() != null) if(oldObj.getInvoiceKind() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("rechnungsart"), null, newObj.getInvoiceKind()); else if(newObj.getInvoiceKind() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("rechnungsart"), oldObj.getInvoiceKind(), null); else if(!oldObj.getInvoiceKind().equals(newObj.getInvoiceKind())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("rechnungsart"), oldObj.getInvoiceKind(), newObj.getInvoiceKind());
      if(oldObj.getStatus() != null || newObj.getStatus() != null) if(oldObj.getStatus() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("status"), null, newObj.getStatus()); else if(newObj.getStatus() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("status"), oldObj.getStatus(), null); else if(!oldObj.getStatus().equals(newObj.getStatus())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("status"), oldObj.getStatus(), newObj.getStatus());
      if(oldObj.getSubject() != null || newObj.getSubject() != null) if(oldObj.getSubject() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("betreff"), null, newObj.getSubject()); else if(newObj.getSubject() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("betreff"), oldObj.getSubject(), null); else if(!oldObj.getSubject().equals(newObj.getSubject())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("betreff"), oldObj.getSubject(), newObj.getSubject());
      // java.util.Date.equals compares millisecond values, so two distinct Date objects at the
      // same instant produce no row.
      if(oldObj.getDate() != null || newObj.getDate() != null) if(oldObj.getDate() == null) addDateRow(diff, melsazo.ui.AppContext.getInstance().translate("datum"), null, newObj.getDate()); else if(newObj.getDate() == null) addDateRow(diff, melsazo.ui.AppContext.getInstance().translate("datum"), oldObj.getDate(), null); else if(!oldObj.getDate().equals(newObj.getDate())) addDateRow(diff, melsazo.ui.AppContext.getInstance().translate("datum"), oldObj.getDate(), newObj.getDate());
      if(oldObj.getLogoName() != null || newObj.getLogoName() != null) if(oldObj.getLogoName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("logo"), null, newObj.getLogoName()); else if(newObj.getLogoName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("logo"), oldObj.getLogoName(), null); else if(!oldObj.getLogoName().equals(newObj.getLogoName())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("logo"), oldObj.getLogoName(), newObj.getLogoName());
      if(oldObj.getInternalNote() != null || newObj.getInternalNote() != null) if(oldObj.getInternalNote() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("interne_notiz"), null, newObj.getInternalNote()); else if(newObj.getInternalNote() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("interne_notiz"), oldObj.getInternalNote(), null); else if(!oldObj.getInternalNote().equals(newObj.getInternalNote())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("interne_notiz"), oldObj.getInternalNote(), newObj.getInternalNote());
      // The customer number is treated as plain text, so "007" and "7" count as different values.
      if(oldObj.getCustomerNumber() != null || newObj.getCustomerNumber() != null) if(oldObj.getCustomerNumber() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundennummer"), null, newObj.getCustomerNumber()); else if(newObj.getCustomerNumber() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundennummer"), oldObj.getCustomerNumber(), null); else if(!oldObj.getCustomerNumber().equals(newObj.getCustomerNumber())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundennummer"), oldObj.getCustomerNumber(), newObj.getCustomerNumber());
      if(oldObj.getCustomerAddress1() != null || newObj.getCustomerAddress1() != null) if(oldObj.getCustomerAddress1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("adresse"), null, newObj.getCustomerAddress1()); else if(newObj.getCustomerAddress1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("adresse"), oldObj.getCustomerAddress1(), null); else if(!oldObj.getCustomerAddress1().equals(newObj.getCustomerAddress1())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("adresse"), oldObj.getCustomerAddress1(), newObj.getCustomerAddress1());
      if(oldObj.getCustomerAddress2() != null || newObj.getCustomerAddress2() != null) if(oldObj.getCustomerAddress2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("c/o"), null, newObj.getCustomerAddress2()); else if(newObj.getCustomerAddress2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("c/o"), oldObj.getCustomerAddress2(), null); else if(!oldObj.getCustomerAddress2().equals(newObj.getCustomerAddress2())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("c/o"), oldObj.getCustomerAddress2(), newObj.getCustomerAddress2());
      if(oldObj.getCustomerAddress3() != null || newObj.getCustomerAddress3() != null) if(oldObj.getCustomerAddress3() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Straße"), null, newObj.getCustomerAddress3()); else if(newObj.getCustomerAddress3() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Straße"), oldObj.getCustomerAddress3(), null); else if(!oldObj.getCustomerAddress3().equals(newObj.getCustomerAddress3())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Straße"), oldObj.getCustomerAddress3(), newObj.getCustomerAddress3());
      if(oldObj.getCustomerAddress4() != null || newObj.getCustomerAddress4() != null) if(oldObj.getCustomerAddress4() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("PLZ"), null, newObj.getCustomerAddress4()); else if(newObj.getCustomerAddress4() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("PLZ"), oldObj.getCustomerAddress4(), null); else if(!oldObj.getCustomerAddress4().equals(newObj.getCustomerAddress4())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("PLZ"), oldObj.getCustomerAddress4(), newObj.getCustomerAddress4());
      if(oldObj.getCustomerAddress5() != null || newObj.getCustomerAddress5() != null) if(oldObj.getCustomerAddress5() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ort"), null, newObj.getCustomerAddress5()); else if(newObj.getCustomerAddress5() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ort"), oldObj.getCustomerAddress5(), null); else if(!oldObj.getCustomerAddress5().equals(newObj.getCustomerAddress5())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ort"), oldObj.getCustomerAddress5(), newObj.getCustomerAddress5());
      if(oldObj.getCustomerAddress6() != null || newObj.getCustomerAddress6() != null) if(oldObj.getCustomerAddress6() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("region"), null, newObj.getCustomerAddress6()); else if(newObj.getCustomerAddress6() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("region"), oldObj.getCustomerAddress6(), null); else if(!oldObj.getCustomerAddress6().equals(newObj.getCustomerAddress6())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("region"), oldObj.getCustomerAddress6(), newObj.getCustomerAddress6());
      if(oldObj.getCustomerAddress7() != null || newObj.getCustomerAddress7() != null) if(oldObj.getCustomerAddress7() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("land"), null, newObj.getCustomerAddress7()); else if(newObj.getCustomerAddress7() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("land"), oldObj.getCustomerAddress7(), null); else if(!oldObj.getCustomerAddress7().equals(newObj.getCustomerAddress7())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("land"), oldObj.getCustomerAddress7(), newObj.getCustomerAddress7());
      if(oldObj.getCustomerSalutation() != null || newObj.getCustomerSalutation() != null) if(oldObj.getCustomerSalutation() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("anrede"), null, newObj.getCustomerSalutation()); else if(newObj.getCustomerSalutation() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("anrede"), oldObj.getCustomerSalutation(), null); else if(!oldObj.getCustomerSalutation().equals(newObj.getCustomerSalutation())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("anrede"), oldObj.getCustomerSalutation(), newObj.getCustomerSalutation());
      if(oldObj.getCustomerName() != null || newObj.getCustomerName() != null) if(oldObj.getCustomerName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ansprechpartner"), null, newObj.getCustomerName()); else if(newObj.getCustomerName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ansprechpartner"), oldObj.getCustomerName(), null); else if(!oldObj.getCustomerName().equals(newObj.getCustomerName())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ansprechpartner"), oldObj.getCustomerName(), newObj.getCustomerName());
      if(oldObj.getCustomerMail() != null || newObj.getCustomerMail() != null) if(oldObj.getCustomerMail() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("e-mail"), null, newObj.getCustomerMail()); else if(newObj.getCustomerMail() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("e-mail"), oldObj.getCustomerMail(), null); else if(!oldObj.getCustomerMail().equals(newObj.getCustomerMail())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("e-mail"), oldObj.getCustomerMail(), newObj.getCustomerMail());
      if(oldObj.getCustomerPhone() != null || newObj.getCustomerPhone() != null) if(oldObj.getCustomerPhone() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("telefon"), null, newObj.getCustomerPhone()); else if(newObj.getCustomerPhone() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("telefon"), oldObj.getCustomerPhone(), null); else if(!oldObj.getCustomerPhone().equals(newObj.getCustomerPhone())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("telefon"), oldObj.getCustomerPhone(), newObj.getCustomerPhone());
      if(oldObj.getCustomerCategory() != null || newObj.getCustomerCategory() != null) if(oldObj.getCustomerCategory() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundenkategorie"), null, newObj.getCustomerCategory()); else if(newObj.getCustomerCategory() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundenkategorie"), oldObj.getCustomerCategory(), null); else if(!oldObj.getCustomerCategory().equals(newObj.getCustomerCategory())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundenkategorie"), oldObj.getCustomerCategory(), newObj.getCustomerCategory());
      if(oldObj.getCustomerVatId() != null || newObj.getCustomerVatId() != null) if(oldObj.getCustomerVatId() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Id."), null, newObj.getCustomerVatId()); else if(newObj.getCustomerVatId() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Id."), oldObj.getCustomerVatId(), null); else if(!oldObj.getCustomerVatId().equals(newObj.getCustomerVatId())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Id."), oldObj.getCustomerVatId(), newObj.getCustomerVatId());
      // Builds the same composite label as appendAllFields, so a given account field appears under
      // the same label whichever builder emits it.
      if(oldObj.getAccountName() != null || newObj.getAccountName() != null) if(oldObj.getAccountName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("bezeichnung") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountName()); else if(newObj.getAccountName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("bezeichnung") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountName(), null); else if(!oldObj.getAccountName().equals(newObj.getAccountName())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("bezeichnung") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountName(), newObj.getAccountName());
      if(oldObj.getAccountLetter() != null || newObj.getAccountLetter() != null) if(oldObj.getAccountLetter() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("brieffenster") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountLetter()); else if(newObj.getAccountLetter() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("brieffenster") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountLetter(), null); else if(!oldObj.getAccountLetter().equals(newObj.getAccountLetter())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("brieffenster") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountLetter(), newObj.getAccountLetter());
      if(oldObj.getAccountField1() != null || newObj.getAccountField1() != null) if(oldObj.getAccountField1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_1") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField1()); else if(newObj.getAccountField1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_1") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField1(), null); else if(!oldObj.getAccountField1().equals(newObj.getAccountField1())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_1") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField1(), newObj.getAccountField1());
      if(oldObj.getAccountField2() != null || newObj.getAccountField2() != null) if(oldObj.getAccountField2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_2") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField2()); else if(newObj.getAccountField2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_2") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField2(), null); else if(!oldObj.getAccountField2().equals(newObj.getAccountField2())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_2") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField2(), newObj.getAccountField2());
      if(oldObj.getAccountField3() != null || newObj.getAccountField3() != null) if(oldObj.getAccountField3() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_3") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField3()); else if(newObj.getAccountField3() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_3") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField3(), null); else if(!oldObj.getAccountField3().equals(newObj.getAccountField3())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_3") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField3(), newObj.getAccountField3());
      if(oldObj.getAccountField4() != null || newObj.getAccountField4() != null) if(oldObj.getAccountField4() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_4") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField4()); else if(newObj.getAccountField4() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_4") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField4(), null); else if(!oldObj.getAccountField4().equals(newObj.getAccountField4())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_4") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField4(), newObj.getAccountField4());
      if(oldObj.getAccountField5() != null || newObj.getAccountField5() != null) if(oldObj.getAccountField5() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_5") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField5()); else if(newObj.getAccountField5() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_5") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField5(), null); else if(!oldObj.getAccountField5().equals(newObj.getAccountField5())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_5") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField5(), newObj.getAccountField5());
      if(oldObj.getAccountField6() != null || newObj.getAccountField6() != null) if(oldObj.getAccountField6() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_6") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField6()); else if(newObj.getAccountField6() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_6") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField6(), null); else if(!oldObj.getAccountField6().equals(newObj.getAccountField6())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_6") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField6(), newObj.getAccountField6());
      if(oldObj.getAccountField7() != null || newObj.getAccountField7() != null) if(oldObj.getAccountField7() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_7") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField7()); else if(newObj.getAccountField7() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_7") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField7(), null); else if(!oldObj.getAccountField7().equals(newObj.getAccountField7())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_7") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField7(), newObj.getAccountField7());
      if(oldObj.getAccountField8() != null || newObj.getAccountField8() != null) if(oldObj.getAccountField8() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_8") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField8()); else if(newObj.getAccountField8() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_8") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField8(), null); else if(!oldObj.getAccountField8().equals(newObj.getAccountField8())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_8") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField8(), newObj.getAccountField8());
      if(oldObj.getAccountField9() != null || newObj.getAccountField9() != null) if(oldObj.getAccountField9() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_9") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField9()); else if(newObj.getAccountField9() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_9") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField9(), null); else if(!oldObj.getAccountField9().equals(newObj.getAccountField9())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_9") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField9(), newObj.getAccountField9());
      if(oldObj.getAccountField10() != null || newObj.getAccountField10() != null) if(oldObj.getAccountField10() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_10") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", null, newObj.getAccountField10()); else if(newObj.getAccountField10() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_10") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField10(), null); else if(!oldObj.getAccountField10().equals(newObj.getAccountField10())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_10") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", oldObj.getAccountField10(), newObj.getAccountField10());
      // The text fields use the same three-way null pattern as the fields above it. An edit that
      // only changes whitespace still counts as a change, because equals compares exact
      // characters.
      if(oldObj.getTextName() != null || newObj.getTextName() != null) if(oldObj.getTextName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("dokumententext"), null, newObj.getTextName()); else if(newObj.getTextName() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("dokumententext"), oldObj.getTextName(), null); else if(!oldObj.getTextName().equals(newObj.getTextName())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("dokumententext"), oldObj.getTextName(), newObj.getTextName());
      if(oldObj.getText1() != null || newObj.getText1() != null) if(oldObj.getText1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 1"), null, newObj.getText1()); else if(newObj.getText1() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 1"), oldObj.getText1(), null); else if(!oldObj.getText1().equals(newObj.getText1())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 1"), oldObj.getText1(), newObj.getText1());
      if(oldObj.getText2() != null || newObj.getText2() != null) if(oldObj.getText2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 2"), null, newObj.getText2()); else if(newObj.getText2() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 2"), oldObj.getText2(), null); else if(!oldObj.getText2().equals(newObj.getText2())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 2"), oldObj.getText2(), newObj.getText2());
      // Money is compared with isEqualTo, not equals, and reported through addTimeRow. Both totals
      // null produces no row.
      if(oldObj.getNetAmount() != null || newObj.getNetAmount() != null) if(oldObj.getNetAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Netto"), null, newObj.getNetAmount()); else if(newObj.getNetAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Netto"), oldObj.getNetAmount(), null); else if(!oldObj.getNetAmount().isEqualTo(newObj.getNetAmount())) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Netto"), oldObj.getNetAmount(), newObj.getNetAmount());
      if(oldObj.getVatRate() != null || newObj.getVatRate() != null) if(oldObj.getVatRate() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Satz"), null, newObj.getVatRate()); else if(newObj.getVatRate() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Satz"), oldObj.getVatRate(), null); else if(!oldObj.getVatRate().isEqualTo(newObj.getVatRate())) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Satz"), oldObj.getVatRate(), newObj.getVatRate());
      if(oldObj.getVatAmount() != null || newObj.getVatAmount() != null) if(oldObj.getVatAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Umsatzsteuer"), null, newObj.getVatAmount()); else if(newObj.getVatAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Umsatzsteuer"), oldObj.getVatAmount(), null); else if(!oldObj.getVatAmount().isEqualTo(newObj.getVatAmount())) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Umsatzsteuer"), oldObj.getVatAmount(), newObj.getVatAmount());
      if(oldObj.getGrossAmount() != null || newObj.getGrossAmount() != null) if(oldObj.getGrossAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Brutto"), null, newObj.getGrossAmount()); else if(newObj.getGrossAmount() == null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Brutto"), oldObj.getGrossAmount(), null); else if(!oldObj.getGrossAmount().isEqualTo(newObj.getGrossAmount())) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Brutto"), oldObj.getGrossAmount(), newObj.getGrossAmount());
      // The footer label is the last string compared. footer1 to footer4 are not checked after it.
      if(oldObj.getFooterLabel() != null || newObj.getFooterLabel() != null) if(oldObj.getFooterLabel() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Fußzeile"), null, newObj.getFooterLabel()); else if(newObj.getFooterLabel() == null) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Fußzeile"), oldObj.getFooterLabel(), null); else if(!oldObj.getFooterLabel().equals(newObj.getFooterLabel())) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Fußzeile"), oldObj.getFooterLabel(), newObj.getFooterLabel());
      // There is no null case for the primitive. A change from 2 to 3 goes to addNumberRow as
      // ints, while the other two builders pass the count to addTextRow as text.
      if(oldObj.getColumnCount() != newObj.getColumnCount()) addNumberRow(diff, melsazo.ui.AppContext.getInstance().translate("spaltenanzahl"), oldObj.getColumnCount(), newObj.getColumnCount());
   }

   /**
    * Mirrors appendAllFields for a record being removed. Despite its name, the parameter holds the
    * old record, and its values go on the old side with "" or null on the new side. The skip rules
    * and the non-null string requirement are the same.
    */
   public static void appendFieldsAgainstEmpty(java.util.List diff, DocumentRecord newObj) {
      // Old side first, then "" as the new value: the argument order is the reverse of
      // appendAllFields.
      if(!newObj.getObjectNumber().isEmpty()) addTextRow(diff, "Nummer", newObj.getObjectNumber(), "");
      if(!newObj.getCreatedBy().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Ersteller"), newObj.getCreatedBy(), "");
      if(!newObj.getUpdatedBy().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Letzter Bearbeiter"), newObj.getUpdatedBy(), "");
      if(!newObj.getDocumentKind().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Dokumentenart"), newObj.getDocumentKind(), "");
      if(!newObj.getInvoiceKind().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("rechnungsart"), newObj.getInvoiceKind(), "");
      if(!newObj.getStatus().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("status"), newObj.getStatus(), "");
      if(!newObj.getSubject().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("betreff"), newObj.getSubject(), "");
      // The date goes on the old side with null as the new value, and the row is skipped when the
      // date is null.
      if(newObj.getDate() != null) addDateRow(diff, melsazo.ui.AppContext.getInstance().translate("datum"), newObj.getDate(), null);
      if(!newObj.getLogoName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("logo"), newObj.getLogoName(), "");
      if(!newObj.getInternalNote().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("interne_notiz"), newObj.getInternalNote(), "");
      if(!newObj.getCustomerNumber().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundennummer"), newObj.getCustomerNumber(), "");
      if(!newObj.getCustomerAddress1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("adresse"), newObj.getCustomerAddress1(), "");
      if(!newObj.getCustomerAddress2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("c/o"), newObj.getCustomerAddress2(), "");
      if(!newObj.getCustomerAddress3().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Straße"), newObj.getCustomerAddress3(), "");
      if(!newObj.getCustomerAddress4().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("PLZ"), newObj.getCustomerAddress4(), "");
      if(!newObj.getCustomerAddress5().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ort"), newObj.getCustomerAddress5(), "");
      if(!newObj.getCustomerAddress6().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("region"), newObj.getCustomerAddress6(), "");
      if(!newObj.getCustomerAddress7().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("land"), newObj.getCustomerAddress7(), "");
      if(!newObj.getCustomerSalutation().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("anrede"), newObj.getCustomerSalutation(), "");
      if(!newObj.getCustomerName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("ansprechpartner"), newObj.getCustomerName(), "");
      if(!newObj.getCustomerMail().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("e-mail"), newObj.getCustomerMail(), "");
      if(!newObj.getCustomerPhone().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("telefon"), newObj.getCustomerPhone(), "");
      if(!newObj.getCustomerCategory().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("kundenkategorie"), newObj.getCustomerCategory(), "");
      if(!newObj.getCustomerVatId().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Id."), newObj.getCustomerVatId(), "");
      // The composite label matches the other builders, so a removal reads under the same name as
      // an addition.
      if(!newObj.getAccountName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("bezeichnung") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountName(), "");
      if(!newObj.getAccountLetter().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("brieffenster") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountLetter(), "");
      if(!newObj.getAccountField1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_1") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField1(), "");
      if(!newObj.getAccountField2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_2") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField2(), "");
      if(!newObj.getAccountField3().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_3") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField3(), "");
      if(!newObj.getAccountField4().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_4") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField4(), "");
      if(!newObj.getAccountField5().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_5") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField5(), "");
      if(!newObj.getAccountField6().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_6") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField6(), "");
      if(!newObj.getAccountField7().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_7") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField7(), "");
      if(!newObj.getAccountField8().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_8") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField8(), "");
      if(!newObj.getAccountField9().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_9") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField9(), "");
      if(!newObj.getAccountField10().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("zeile_10") + " (" + melsazo.ui.AppContext.getInstance().translate("eigene_adresse") + ")", newObj.getAccountField10(), "");
      if(!newObj.getTextName().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("dokumententext"), newObj.getTextName(), "");
      if(!newObj.getText1().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 1"), newObj.getText1(), "");
      if(!newObj.getText2().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Textblock 2"), newObj.getText2(), "");
      // The money rows mirror appendAllFields, with the Money value first and null second.
      if(newObj.getNetAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Netto"), newObj.getNetAmount(), null);
      if(newObj.getVatRate() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("USt.-Satz"), newObj.getVatRate(), null);
      if(newObj.getVatAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Umsatzsteuer"), newObj.getVatAmount(), null);
      if(newObj.getGrossAmount() != null) addTimeRow(diff, melsazo.ui.AppContext.getInstance().translate("Summe Brutto"), newObj.getGrossAmount(), null);
      // As in appendAllFields, the footer label is the last string checked.
      if(!newObj.getFooterLabel().isEmpty()) addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("Fußzeile"), newObj.getFooterLabel(), "");
      // Emitted unconditionally, as in appendAllFields. A count of 0 yields old "0" and new "".
      addTextRow(diff, melsazo.ui.AppContext.getInstance().translate("spaltenanzahl"), "" + newObj.getColumnCount(), "");
   }

   @Override
   public melsazo.ui.DataRow duplicate() {
      DocumentRecord duplicate = new DocumentRecord();
      // Carries over whatever getValue returns from the DataRow base before the record's own
      // fields are copied.
      duplicate.setValue(getValue());
      // Date is mutable, so it is cloned to keep the two records from sharing one instance. The
      // null check leaves the copy's stamp at its null default instead of throwing.
      if(this.getCreatedAt() != null) {
         duplicate.setCreatedAt((java.util.Date)this.getCreatedAt().clone());
      }

      if(this.getUpdatedAt() != null) {
         duplicate.setUpdatedAt((java.util.Date)this.getUpdatedAt().clone());
      }

      // Strings are immutable, so sharing references is enough. A null string in the source is
      // passed on as null and replaces the "" default.
      duplicate.setObjectNumber(this.getObjectNumber());
      duplicate.setCreatedBy(this.getCreatedBy());
      duplicate.setUpdatedBy(this.getUpdatedBy());
      duplicate.setDocumentKind(this.getDocumentKind());
      duplicate.setInvoiceKind(this.getInvoiceKind());
      duplicate.setStatus(this.getStatus());
      duplicate.setSubject(this.getSubject());
      // The document date is cloned like the stamps, so changing it on either record leaves the
      // other unchanged.
      if(this.getDate() != null) {
         duplicate.setDate((java.util.Date)this.getDate().clone());
      }

      duplicate.setLogoName(this.getLogoName());
      duplicate.setLogoPath(this.getLogoPath());
      duplicate.setInternalNote(this.getInternalNote());
      duplicate.setCustomerNumber(this.getCustomerNumber());
      duplicate.setCustomerAddress1(this.getCustomerAddress1());
      duplicate.setCustomerAddress2(this.getCustomerAddress2());
      duplicate.setCustomerAddress3(this.getCustomerAddress3());
      duplicate.setCustomerAddress4(this.getCustomerAddress4());
      duplicate.setCustomerAddress5(this.getCustomerAddress5());
      duplicate.setCustomerAddress6(this.getCustomerAddress6());
      duplicate.setCustomerAddress7(this.getCustomerAddress7());
      duplicate.setCustomerSalutation(this.getCustomerSalutation());
      duplicate.setCustomerName(this.getCustomerName());
      duplicate.setCustomerMail(this.getCustomerMail());
      duplicate.setCustomerPhone(this.getCustomerPhone());
      duplicate.setCustomerCategory(this.getCustomerCategory());
      duplicate.setCustomerVatId(this.getCustomerVatId());
      duplicate.setAccountName(this.getAccountName());
      duplicate.setAccountLetter(this.getAccountLetter());
      duplicate.setAccountField1(this.getAccountField1());
      duplicate.setAccountField2(this.getAccountField2());
      duplicate.setAccountField3(this.getAccountField3());
      duplicate.setAccountField4(this.getAccountField4());
      duplicate.setAccountField5(this.getAccountField5());
      duplicate.setAccountField6(this.getAccountField6());
      duplicate.setAccountField7(this.getAccountField7());
      duplicate.setAccountField8(this.getAccountField8());
      duplicate.setAccountField9(this.getAccountField9());
      duplicate.setAccountField10(this.getAccountField10());
      duplicate.setTextName(this.getTextName());
      duplicate.setText1(this.getText1());
      duplicate.setText2(this.getText2());
      // Each total is copied through copy() only when present. Absent totals stay null in the
      // copy, matching the constructor default.
      if(this.getNetAmount() != null) {
         duplicate.setNetAmount(this.getNetAmount().copy());
      }

      if(this.getVatRate() != null) {
         duplicate.setVatRate(this.getVatRate().copy());
      }

      if(this.getVatAmount() != null) {
         duplicate.setVatAmount(this.getVatAmount().copy());
      }

      if(this.getGrossAmount() != null) {
         duplicate.setGrossAmount(this.getGrossAmount().copy());
      }

      duplicate.setFooterLabel(this.getFooterLabel());
      // The primitive is copied by value, so no null or clone handling is needed.
      duplicate.setColumnCount(this.getColumnCount());
      duplicate.setFooter1(this.getFooter1());
      duplicate.setFooter2(this.getFooter2());
      duplicate.setFooter3(this.getFooter3());
      duplicate.setFooter4(this.getFooter4());
      // The declared return type is DataRow, so callers wanting DocumentRecord accessors must
      // cast.
      return duplicate;
   }

   @Override
   public Object clone() {
      return this.duplicate();
   }
}
