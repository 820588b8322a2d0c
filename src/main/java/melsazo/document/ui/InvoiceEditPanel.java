/*
 * Swing form that edits one document record (an invoice-like document): header data, the
 * recipient, the opening and closing texts, the item positions, the totals and the footer. The
 * constructor builds the widgets, fills every combo box from the dictionary DAOs and the active
 * configuration, binds the fields, then either keeps the defaults for a new record or copies the
 * stored record in, and finally renders the items. Item changes (add, delete, move, edit, groups,
 * discounts) are written at once through DokumentenpositionDao and followed by
 * listener.saveDocument(true), while header fields only reach the record when saveToDocument runs.
 * Chooser dialogs hand their picked object back through accept, which dispatches on its runtime
 * type. The initialized flag stays false during construction so selection handlers ignore the
 * events fired while the combo boxes are being filled.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ArticleLookup;
import melsazo.ui.ComboBoxHelper;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.DbConnection;
import melsazo.ui.DocumentPricing;
import melsazo.ui.Money;
import melsazo.ui.RecordRegistrar;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.ValidationErrors;
import melsazo.ui.Validator;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dictionary.CustomerDao;
import melsazo.dictionary.DocumentStatusDao;
import melsazo.dictionary.DocumentTextDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.dictionary.DokumentenpositionDao;
import melsazo.dictionary.FooterDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.RpGruppePosDao;
import melsazo.dict.AddressLines;
import melsazo.dict.Customer;
import melsazo.dict.CustomerCountry;
import melsazo.dict.Discount;
import melsazo.dict.DocumentPosition;
import melsazo.dict.DocumentRecord;
import melsazo.dict.DocumentStatus;
import melsazo.dict.DocumentText;
import melsazo.dict.DocumentType;
import melsazo.dict.Footer;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.RpGruppePos;
import melsazo.b.settings.NumberGenerator;
import melsazo.dto.LogoDto;
import melsazo.fromTemplate.BarcodeDialog;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.TextAreaUtils;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.customer.ui.EntityListPanel;
import melsazo.invoice.ui.InvoiceItemDialog;
import melsazo.invoice.ui.ItemEditDialog;
import melsazo.invoice.ui.OptionsDialog;
import melsazo.invoice.ui.PositionEditDialog;
import melsazo.invoice.ui.PositionSortListener;
import melsazo.invoice.ui.PositionTableModel;
import melsazo.invoice.ui.PrintCallback;
import melsazo.settings.AddressPanel;
import melsazo.settings.DocumentTemplatesPanel;
import melsazo.settings.EntryDialog;
import melsazo.settings.FooterPanel;
import melsazo.settings.GroupPanel;
import melsazo.settings.InvoiceTypePanel;
import melsazo.settings.LogoPanel;
import melsazo.settings.RebatePanel;
import melsazo.settings.TypeEditorPanel;
import melsazo.settings.VatRatePanel;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;

/**
 * Edit form for one DocumentRecord and its positions. It serves as the sink that chooser dialogs
 * report to (accept, deliver, complete), as the validator asked before saving (validateInput), and
 * as the target of field bindings (applyValue). The Lifecycle methods start and stop do nothing;
 * isInitialized reports whether the constructor has finished.
 */
public class InvoiceEditPanel extends JPanel implements Validator, PrintCallback, EventSink, Lifecycle {

    // ========================================================
    // Fields
    // ========================================================

    AppContext app;
    /**
     * Second context object, from the melsazo.ui package. It is used for error dialogs, the
     * logged-in user, translations and Money parsing and formatting, while app supplies texts by
     * index, the database and dialogs.
     */
    melsazo.ui.AppContext session;
    /**
     * Kind key of the document being edited. It is passed to NumberGenerator for new numbers and
     * to DbConnection.isNumberTaken for the duplicate check.
     */
    private String documentKind;
    /**
     * Owning panel. It is the binding target for most fields, and its saveDocument(true) is called
     * after every item change and before dialogs that need a stored record id.
     */
    DocumentPanel listener;
    /**
     * Record being edited. Its id is 0 until it has been stored, and several methods test that to
     * decide whether to save first. saveToDocument replaces this reference with the row it is
     * given.
     */
    DocumentRecord document;
    /**
     * Raw list of DocumentPosition objects. The same list is handed to PositionTableModel, so list
     * index i is table row i. Every add, remove or swap must be followed by refreshItemTable to
     * keep the two aligned.
     */
    List items;
    /**
     * Creation time kept apart from the record. loadLookups sets it to the time the panel was
     * built, loadFromDocument replaces it with the stored value, and saveToDocument writes it
     * back.
     */
    private Timestamp createdAt;
    /**
     * Last-update time read from a stored record. saveToDocument computes its own update time and
     * does not read this field.
     */
    private Timestamp updatedAt;

    /**
     * Stays false until the constructor has finished. The address, footer, logo, customer-number
     * and document-type handlers return early while it is false, so the removeAllItems/addItem
     * calls in loadLookups do not trigger lookups or overwrite the values being loaded.
     */
    boolean initialized = false;
    /**
     * Popup-menu entries for the item table. buildItemPopupMenu recreates them each time it runs.
     */
    private JMenuItem editMenuItem;
    private JMenuItem deleteMenuItem;
    private JMenuItem copyMenuItem;
    private JMenuItem moveUpMenuItem;
    private JMenuItem moveDownMenuItem;

    /**
     * Storage path of the chosen logo. It is not shown on screen: it comes from the default
     * LogoDto, from the stored record or from applyLogo, and is copied to the record on save.
     */
    private String logoPath = "";
    // Adressdaten
    private String  accountLetter = "";
    /**
     * accountLetter and accountField1 to accountField10 hold the sender address lines from the
     * chosen AddressLines entry. They are only held in memory and are copied to the record on
     * save. Every path that applies new address lines resets accountLetter to an empty string.
     */
    private String   accountField1 = "";
    private String   accountField2 = "";
    private String   accountField3 = "";
    private String   accountField4 = "";
    private String   accountField5 = "";
    private String   accountField6 = "";
    private String   accountField7 = "";
    private String   accountField8 = "";
    private String   accountField9= "";
    private String   accountField10 = "";

    //Textvorlage
    private String textName = "";

    //Footer
    private int columnCount = 0;
    /**
     * The four footer columns and columnCount come from the chosen Footer entry or from the stored
     * record. They are not editable here and are written to the record unchanged.
     */
    private String footer1 = "";
    private String footer2 = "";
    private String footer3 = "";
    private String footer4 = "";


    /**
     * The order of the steps matters. Widgets must exist before loadLookups fills them. Bindings
     * are registered before values are loaded. loadFromDocument runs after the defaults so a
     * stored record overrides them, and refreshItemTable builds the real table model last.
     */
    public InvoiceEditPanel(String documentKind, DocumentPanel listener, DocumentRecord document, List items) {
        initComponents();
        app = AppContext.getInstance();
        session = melsazo.ui.AppContext.getInstance();
        this.documentKind = documentKind;
        this.listener = listener;
        this.document = document;
        this.items = items;


        // An AppException from any of these steps skips the remaining ones and is shown to the
        // user. The popup menu and the initialized flag below are still set, so the panel stays
        // usable with whatever was loaded.
        try {

            loadLookups();
            registerFieldsForSearch();
            setFormEnabled(true);
            loadFromDocument(document);
            refreshItemTable();


        } catch (AppException e) {
            session.showError(e);
        }

        buildItemPopupMenu();

        // Only from here on do the combo-box handlers react. Everything set above counts as
        // initial state, not as a user choice.
        initialized = true;

    }

//===========================================================================================================================================

 private void loadLookups() throws AppException {

     //Übersetzungen:
     applyLabels();

     //Zeichenbegrenzungen setzen:
     applyFieldLimits();

     // Fills each lookup combo from its DAO and then selects the configured default.
     // AppUtils.selectOrAddItem inserts the value if it is missing, so a default that is absent
     // from the list still appears and is selected.
     documentTypeBox.removeAllItems();
     for (DocumentType type : (List<DocumentType>) DocumentTypeDao.getAll()) {
         documentTypeBox.addItem(type.getDescription());
     }
     // The active document type drives the other defaults. Its invoice type is looked up by name,
     // and when found it replaces the active invoice settings. If the name is unknown,
     // findByNameOrNull yields null and the active settings stay in force.
     DocumentType documentType = ConfigLookup.findActiveDocumentType();
     AppUtils.selectOrAddItem(documentType.getDescription(), documentTypeBox);

     InvoiceSettings settings = ConfigLookup.findActiveInvoiceSettings();
     InvoiceSettings typeSettings = InvoiceTypeDao.findByNameOrNull(documentType.getInvoiceType());
     if (typeSettings != null) {
         settings = typeSettings;
     }
     invoiceTypeBox.removeAllItems();
     for (InvoiceSettings invoiceType : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
         invoiceTypeBox.addItem(invoiceType.getName());
     }
     AppUtils.selectOrAddItem(settings.getName(), invoiceTypeBox);

     documentStatusBox.removeAllItems();
     for (DocumentStatus status : (List<DocumentStatus>) DocumentStatusDao.getAll()) {
         documentStatusBox.addItem(status.getDescription());
     }

     // Header fields start empty except the date, which is today formatted by DateHelper. For a
     // new record, loadFromDocument then fills in the number and subject.
     numberField.setText("");
     dateField.setText(DateHelper.formatDate(new Date()));
     subjectField.setText("");

     // findDefault is called twice: once for the name shown in the combo and once for the storage
     // path kept in logoPath.
     logoBox.removeAllItems();
     for (LogoDto logo : (List<LogoDto>) app.getDatabase().getLogoStore().getLogos()) {
         logoBox.addItem(logo.getName());
     }
     AppUtils.selectOrAddItem(app.getDatabase().getLogoStore().findDefault().getName(), logoBox);
     logoPath = app.getDatabase().getLogoStore().findDefault().getPfadDatabox();

     myAddressBox.removeAllItems();
     for (AddressLines address : (List<AddressLines>) AddressDao.getAll()) {
         myAddressBox.addItem(address.getDescription());
     }
     // Sender address: the active address is used unless the chosen invoice settings name one that
     // exists. For example, settings with myAddress "Filiale" replace the active address only if
     // AddressDao finds an entry named "Filiale".
     AddressLines address = ConfigLookup.findActiveAddress();
     if (settings != null && !settings.getMyAddress().isEmpty()) {
         AddressLines typeAddress = AddressDao.findByNameOrNull(settings.getMyAddress());
         if (typeAddress != null) {
             address = typeAddress;
         }
     }
     AppUtils.selectOrAddItem(address.getDescription(), myAddressBox);
     // The ten sender lines are copied into fields, not widgets, so they survive until save even
     // though only the address name is visible.
     accountLetter = "";
     accountField1 = address.getLine1();
     accountField2 = address.getLine2();
     accountField3 = address.getLine3();
     accountField4 = address.getLine4();
     accountField5 = address.getLine5();
     accountField6 = address.getLine6();
     accountField7 = address.getLine7();
     accountField8 = address.getLine8();
     accountField9 = address.getLine9();
     accountField10 = address.getLine10();

     // Recipient fields start blank, and the country combo gets the configured customer country as
     // its default.
     customerNumberField.setText("");
     recipient1Field.setText("");
     recipient2Field.setText("");
     streetField.setText("");
     postalCodeField.setText("");
     cityField.setText("");

     countryBox.removeAllItems();
     for (CustomerCountry country : (List<CustomerCountry>) CustomerCountryRepository.getAll()) {
         countryBox.addItem(country.getName());
     }
     AppUtils.selectOrAddItem(ConfigLookup.getActiveCustomerCountryName(), countryBox);

     // The salutation list gets a blank first entry plus two translated entries, which replaces
     // the model set in initComponents.
     salutationBox.removeAllItems();
     salutationBox.addItem("");
     salutationBox.addItem(app.getText(12));
     salutationBox.addItem(app.getText(13));
     contactPersonField.setText("");
     emailField.setText("");
     phoneField.setText("");

     // Opening and closing texts: the active template is used unless the document type names an
     // initial template that can be found. textName records which template was used so it can be
     // saved and shown in the tooltip.
     DocumentText text = ConfigLookup.findActiveDocumentText();
     if (documentType != null && !documentType.getInitialDocumentText().isEmpty()) {
         DocumentText typeText = DocumentTextDao.tryFindByName(documentType.getInitialDocumentText());
         if (typeText != null) {
             text = typeText;
         }
     }
     textName = text.getDescription();
     contentArea.setText(text.getText1());
     footerArea.setText(text.getText2());
     textTemplateButton.setToolTipText("<html>" + app.getText(211) + "<br />" + app.getText(212) + ": " + text.getDescription() + "</html>");

     // Totals start at zero. The tax-rate list offers four fixed rates (0, 7, 10.70 and 19), built
     // from whole and fractional parts of Money.
     netTotalField.setText(Money.format(new Money()));
     taxRateBox.removeAllItems();
     taxRateBox.addItem(Money.format(new Money(0L, 0)));
     taxRateBox.addItem(Money.format(new Money(7L, 0)));
     taxRateBox.addItem(Money.format(new Money(10L, 70)));
     taxRateBox.addItem(Money.format(new Money(19L, 0)));
     // The default rate is 19 unless app.getExtra() holds a parsable rate. Any parse failure keeps
     // 19, and a rate not in the list is added by selectOrAddItem.
     Money vatRate = new Money(19L);
     try {
         vatRate = Money.parse(app.getExtra());
     } catch (Exception e) {
         // keep the built-in rate
     }
     AppUtils.selectOrAddItem(vatRate.toDisplayString(), taxRateBox);
     taxField.setText(Money.format(new Money()));
     grossTotalField.setText(Money.format(new Money()));

     internalNoteArea.setText("");

     // The footer follows the same override rule as the address, but uses FooterDao.findByName
     // instead of the OrNull variant.
     footerBox.removeAllItems();
     for (Footer footer : (List<Footer>) FooterDao.getAll()) {
         footerBox.addItem(footer.getName());
     }
     Footer footer = ConfigLookup.findActiveFooter();
     if (settings != null && !settings.getFooter().isEmpty()) {
         Footer typeFooter = FooterDao.findByName(settings.getFooter());
         if (typeFooter != null) {
             footer = typeFooter;
         }
     }
     AppUtils.selectOrAddItem(footer.getName(), footerBox);
     // The footer's column count and four columns are copied into fields, the same way as the
     // sender lines.
     columnCount = footer.getColumnCount();
     footer1 = footer.getColumn1();
     footer2 = footer.getColumn2();
     footer3 = footer.getColumn3();
     footer4 = footer.getColumn4();

     // Lets Tab leave these multi-line areas instead of inserting a tab character.
     TextAreaUtils.makeTabNavigable(contentArea);
     TextAreaUtils.makeTabNavigable(internalNoteArea);
     TextAreaUtils.makeTabNavigable(footerArea);

     // A new record gets the panel's creation time as both timestamps. loadFromDocument replaces
     // them for stored records.
     createdAt = new Timestamp(System.currentTimeMillis());
     updatedAt = createdAt;
}

    /**
     * Sets the label and button texts from app.getText by fixed index, appending a colon to each
     * label. It then styles the item table, right-aligns the three numeric columns (indices 2 to
     * 4) and puts the currency alias next to each total.
     */
    private void applyLabels() {
	    documentTypeLabel.setText(app.getText(339) + ":");
        invoiceTypeLabel.setText(app.getText(178) + ":");
        statusLabel.setText(app.getText(3) + ":");
        numberLabel.setText(app.getText(340)+ ":");
        dateLabel.setText(app.getText(175)+ ":");
        subjectLabel.setText(app.getText(535)+ ":");
        logoLabel.setText(app.getText(205)+ ":");
        myAddressLabel.setText(app.getText(206)+ ":");
        customerNumberLabel.setText(app.getText(180)+ ":");
        recipientLabel.setText(app.getText(536)+ ":");
        streetLabel.setText(app.getText(22)+ ":");
        postalCodeLabel.setText(app.getText(209)+ ":");

        countryLabel.setText(app.getText(25)+ ":");
        contactPersonLabel.setText(app.getText(210)+ ":");
        emailLabel.setText(app.getText(15)+ ":");
        phoneLabel.setText(app.getText(14)+ ":");

        netLabel.setText(app.getText(220)+ ":");
        vatLabel.setText(app.getText(185)+ ":");
        grossLabel.setText(app.getText(172)+ ":");
        internalNoteLabel.setText(app.getText(207)+ ":");
        footerLabel.setText(app.getText(224)+ ":");

        documentTypeButton.setText(app.getText(30));
        invoiceTypeButton.setText(app.getText(30));
        logoButton.setText(app.getText(30));
        myAddressButton.setText(app.getText(30));
        customerButton.setText(app.getText(30));
        footerButton.setText(app.getText(30));

        TableStyler.styleTable(app, itemTable);
        TableStyler.alignColumnRight(itemTable, 2);
        TableStyler.alignColumnRight(itemTable, 3);
        TableStyler.alignColumnRight(itemTable, 4);

        netCurrencyLabel.setText(app.getCurrencyAlias());
        vatCurrencyLabel.setText(app.getCurrencyAlias());
        grossCurrencyLabel.setText(app.getCurrencyAlias());
}

    /**
     * Caps the input length of each field: 100 characters for most single-line fields, 10 for the
     * date, 500 for the internal note, 2000 for each text area and 23 for the three totals.
     */
    private void applyFieldLimits() {
	    TextFieldHelper.setMaxLength(numberField, 100);
        TextFieldHelper.setMaxLength(subjectField, 100);
        TextFieldHelper.setMaxLength(dateField, 10);

        TextAreaHelper.setMaxLength(internalNoteArea, 500);
        TextFieldHelper.setMaxLength(customerNumberField, 100);
        TextFieldHelper.setMaxLength(recipient1Field, 100);
        TextFieldHelper.setMaxLength(recipient2Field, 100);
        TextFieldHelper.setMaxLength(streetField, 100);
        TextFieldHelper.setMaxLength(postalCodeField, 100);
        TextFieldHelper.setMaxLength(cityField, 100);

        TextFieldHelper.setMaxLength(contactPersonField, 100);
        TextFieldHelper.setMaxLength(emailField, 100);
        TextFieldHelper.setMaxLength(phoneField, 100);

        TextAreaHelper.setMaxLength(contentArea, 2000);
        TextAreaHelper.setMaxLength(footerArea, 2000);

        TextFieldHelper.setMaxLength(netTotalField, 23);
        TextFieldHelper.setMaxLength(taxField, 23);
        TextFieldHelper.setMaxLength(grossTotalField, 23);


}

    /**
     * An id of 0 marks a new record. It gets the next number for documentKind and a subject made
     * of the document type and that number, for example "Rechnung" and "1001" give "Rechnung
     * 1001". It then returns, keeping the defaults from loadLookups. If number generation fails,
     * the error is shown and the number stays empty.
     */
    private void loadFromDocument(DataRow row) {
        if (row.getId() == 0) {
            try {
                numberField.setText(NumberGenerator.nextNumber(documentKind));
                subjectField.setText(AppUtils.getComboText(documentTypeBox) + " " + numberField.getText());
            } catch (AppException e) {
                session.showError(e);
            }
            return;
        }

        // For a stored record, the timestamps and every field are taken from the record.
        // selectOrAddItem keeps stored values visible even if they have since been removed from
        // the lookup lists.
        createdAt = ((DocumentRecord) row).getCreatedAtTimestamp();
        updatedAt = ((DocumentRecord) row).getUpdatedAtTimestamp();
        DocumentRecord doc = (DocumentRecord) row;
        numberField.setText(doc.getObjectNumber());
        AppUtils.selectOrAddItem(doc.getDocumentKind(), documentTypeBox);
        AppUtils.selectOrAddItem(doc.getInvoiceKind(), invoiceTypeBox);
        AppUtils.selectOrAddItem(doc.getStatus(), documentStatusBox);

        dateField.setText(DateHelper.formatDate(doc.getDate()));
        subjectField.setText(doc.getSubject());
        AppUtils.selectOrAddItem(doc.getLogoName(), logoBox);
        logoPath = doc.getLogoPath();
        AppUtils.selectOrAddItem(doc.getAccountName(), myAddressBox);
        accountLetter = doc.getAccountLetter();
        accountField1 = doc.getAccountField1();
        accountField2 = doc.getAccountField2();
        accountField3 = doc.getAccountField3();
        accountField4 = doc.getAccountField4();
        accountField5 = doc.getAccountField5();
        accountField6 = doc.getAccountField6();
        accountField7 = doc.getAccountField7();
        accountField8 = doc.getAccountField8();
        accountField9 = doc.getAccountField9();
        accountField10 = doc.getAccountField10();

        internalNoteArea.setText(doc.getInternalNote());

        customerNumberField.setText(doc.getCustomerNumber());
        recipient1Field.setText(doc.getCustomerAddress1());
        recipient2Field.setText(doc.getCustomerAddress2());
        // The customer address slots map to fields as follows: 1 and 2 to the recipient lines, 3
        // to the street, 4 to the postal code, 5 to the city and 7 to the country. Slot 6 is
        // neither read here nor written in saveToDocument.
        streetField.setText(doc.getCustomerAddress3());
        postalCodeField.setText(doc.getCustomerAddress4());
        cityField.setText(doc.getCustomerAddress5());
        AppUtils.selectOrAddItem(doc.getCustomerAddress7(), countryBox);
        AppUtils.selectOrAddItem(doc.getCustomerSalutation(), salutationBox);
        contactPersonField.setText(doc.getCustomerName());
        emailField.setText(doc.getCustomerMail());

        phoneField.setText(doc.getCustomerPhone());

        contentArea.setText(doc.getText1());
        footerArea.setText(doc.getText2());


        textName = doc.getTextName();
            // Moves the caret to the start so long texts show their beginning rather than the end
            // reached by setText.
            contentArea.setCaretPosition(0);
            footerArea.setCaretPosition(0);

        textTemplateButton.setToolTipText("<html>" + app.getText(211) + "<br />" + app.getText(212) + ": " + doc.getTextName() + "</html>");

        // Amounts are formatted through the session so they read the same way validateInput and
        // saveToDocument parse them.
        netTotalField.setText(Money.format(session, doc.getNetAmount()));
        AppUtils.selectOrAddItem(Money.format(session, doc.getVatRate()), taxRateBox);
        taxField.setText(Money.format(session, doc.getVatAmount()));
        grossTotalField.setText(Money.format(session, doc.getGrossAmount()));


        AppUtils.selectOrAddItem(doc.getFooterLabel(), footerBox);
        columnCount = doc.getColumnCount();
        footer1 = doc.getFooter1();
        footer2 = doc.getFooter2();
        footer3 = doc.getFooter3();
        footer4 = doc.getFooter4();

    }

    // ========================================================
    // Save data to document object
    // ========================================================

    public void saveToDocument(DataRow row) {
        // Rebinds the panel to the given row, so later item saves use its id. Every field is then
        // copied from the widgets and the in-memory values into that row.
        this.document = (DocumentRecord) row;
        DocumentRecord doc = this.document;

        // The creation time is always written. A new record (id 0) also gets that same time as its
        // update time and the current login for both user fields; a stored record gets the current
        // time and login as its update data only.
        doc.setCreatedAt(createdAt);

        if (doc.getId() == 0) {
            doc.setUpdatedAt(createdAt);
            doc.setCreatedBy(session.getUser().getLoginName());
            doc.setUpdatedBy(session.getUser().getLoginName());
        } else {
            doc.setUpdatedAt(new Timestamp(System.currentTimeMillis()));
            doc.setUpdatedBy(session.getUser().getLoginName());
         }

        doc.setObjectNumber(numberField.getText());

        if (!doc.getObjectNumber().equals(numberField.getText())) {

        }

        // getComboText is used for the combos because some of them are editable, so the typed text
        // counts even when it is not in the list.
        doc.setDocumentKind(AppUtils.getComboText(documentTypeBox));
        doc.setInvoiceKind(AppUtils.getComboText(invoiceTypeBox));
        doc.setStatus(AppUtils.getComboText(documentStatusBox));
        // The date text is parsed through the session. validateInput has already rejected empty or
        // unreadable dates before a normal save.
        doc.setDate(DateHelper.parseDate(session, dateField.getText()));
        doc.setSubject(subjectField.getText());
        doc.setLogoName(AppUtils.getComboText(logoBox));
        doc.setLogoPath(logoPath);
        doc.setAccountName(AppUtils.getComboText(myAddressBox));
        doc.setAccountLetter(accountLetter);
        doc.setAccountField1(accountField1);
        doc.setAccountField2(accountField2);
        doc.setAccountField3(accountField3);
        doc.setAccountField4(accountField4);
        doc.setAccountField5(accountField5);
        doc.setAccountField6(accountField6);
        doc.setAccountField7(accountField7);
        doc.setAccountField8(accountField8);
        doc.setAccountField9(accountField9);
        doc.setAccountField10(accountField10);
        doc.setInternalNote(internalNoteArea.getText());

        doc.setCustomerNumber(customerNumberField.getText());
        doc.setCustomerAddress1(recipient1Field.getText());
        doc.setCustomerAddress2(recipient2Field.getText());
        doc.setCustomerAddress3(streetField.getText());
        doc.setCustomerAddress4(postalCodeField.getText());
        doc.setCustomerAddress5(cityField.getText());
        doc.setCustomerAddress7(AppUtils.getComboText(countryBox));

        doc.setCustomerSalutation(AppUtils.getComboText(salutationBox));
        doc.setCustomerName(contactPersonField.getText());
        doc.setCustomerMail(emailField.getText());
        doc.setCustomerPhone(phoneField.getText());

        // A non-blank customer number that ArticleLookup does not know creates a new Customer from
        // the recipient data just copied. For example, entering number "K-77" for an unknown
        // customer stores K-77 with these address and contact fields. A failed save is shown, and
        // the document save continues.
        if (!customerNumberField.getText().trim().isEmpty() && ArticleLookup.findByNumber(customerNumberField.getText()) == null) {
            Customer customerDto = new Customer();
            customerDto.setNumber(doc.getCustomerNumber());
            customerDto.setRecipient1(doc.getCustomerAddress1());
            customerDto.setRecipient2(doc.getCustomerAddress2());
            customerDto.setStreet(doc.getCustomerAddress3());
            customerDto.setPostalCode(doc.getCustomerAddress4());
            customerDto.setCity(doc.getCustomerAddress5());
            customerDto.setCountry(doc.getCustomerAddress7());
            customerDto.setSalutation(doc.getCustomerSalutation());
            customerDto.setContactPerson(doc.getCustomerName());
            customerDto.setEmail(doc.getCustomerMail());
            customerDto.setPhone(doc.getCustomerPhone());

            try {
              CustomerDao.save(customerDto);
            } catch (AppException ex) {
                session.showError(ex);
            }
        }

        // Registers the country text, as typed or selected, with RecordRegistrar.
        RecordRegistrar.registerRecord(AppUtils.getComboText(countryBox));

        doc.setTextName(textName);
        doc.setText1(contentArea.getText());
        doc.setText2(footerArea.getText());


        // The totals and the rate are parsed from the displayed text with parseOrNull. The chosen
        // rate is also passed to VatRatePanel.storeRate on every save.
        doc.setNetAmount(Money.parseOrNull(session, netTotalField.getText()));
        doc.setVatRate(Money.parseOrNull(session, AppUtils.getComboText(taxRateBox)));
        doc.setVatAmount(Money.parseOrNull(session, taxField.getText()));
        doc.setGrossAmount(Money.parseOrNull(session, grossTotalField.getText()));
        VatRatePanel.storeRate(Money.parseOrNull(session, AppUtils.getComboText(taxRateBox)));

        doc.setFooterLabel(AppUtils.getComboText(footerBox));
        doc.setColumnCount(columnCount);
        doc.setFooter1(footer1);
        doc.setFooter2(footer2);
        doc.setFooter3(footer3);
        doc.setFooter4(footer4);

    }

    // ========================================================
    // Validation
    // ========================================================

    public  boolean validateInput() {
	    // Gathers every problem into one ValidationErrors object and shows them together. The
	    // method returns false if any were found, and the caller is expected not to save then.
	    ValidationErrors errors = new ValidationErrors(session);

        // Number
        errors.requireNonBlank(numberField, session.translate("nummer"));
        // The duplicate check passes the record's own id, so an existing record does not clash
        // with its own number. A database error is shown, and validation goes on without this
        // check.
        try {
            if (DbConnection.isNumberTaken(documentKind, numberField.getText(), document.getId())) {
                errors.addDuplicateNumberError();
            }
        } catch (AppException e) {
            session.showError(e);
        }

        // An ampersand is rejected in each of these fields, each with its own translated message.
        // The subject, both recipient lines, the contact person and the two text areas are not
        // checked.
        if (AppUtils.getComboText(documentTypeBox).contains("&")) {
            errors.addOtherError(app.getText(447));
        }
        if (numberField.getText().contains("&")) {
            errors.addOtherError(app.getText(448));
        }
        if (internalNoteArea.getText().contains("&")) {
            errors.addOtherError(app.getText(449));
        }
        
        if (customerNumberField.getText().contains("&")) {
            errors.addOtherError(app.getText(450));
        }

        if (streetField.getText().contains("&")) {
            errors.addOtherError(app.getText(451));
        }

        if (postalCodeField.getText().contains("&")) {
            errors.addOtherError(app.getText(452));

        }
        if (cityField.getText().contains("&")) {
            errors.addOtherError(app.getText(453));
        }
        if (countryBox.getSelectedItem().toString().contains("&")) {
            errors.addOtherError(app.getText(454));
        }
        if (AppUtils.getComboText(salutationBox).contains("&")) {
            errors.addOtherError(app.getText(455));
        }
        if (emailField.getText().contains("&")) {
            errors.addOtherError(app.getText(456));
        }
        if (phoneField.getText().contains("&")) {
            errors.addOtherError(app.getText(457));
        }


        // A blank date adds a required error. Otherwise formatIfValid returning null adds an
        // invalid error, so "31.02.2024" would be reported only if DateHelper rejects it.
        String dateText = dateField.getText().trim();

        if (dateText.isEmpty()) {
            errors.addRequiredError(app.getText(175));
        } else if (DateHelper.formatIfValid(session, dateText) == null) {
            errors.addInvalidError(app.getText(175));
        }


        if (!emailField.getText().trim().isEmpty()){

        }

        // All four amounts must parse. The first failure jumps to the catch and adds one error, so
        // several bad values still give a single message.
        try {
            Money.parse(session, netTotalField.getText());
            Money.parse(session, AppUtils.getComboText(taxRateBox));
            Money.parse(session, taxField.getText());
            Money.parse(session, grossTotalField.getText()); } catch (Exception ex){
            errors.addInvalidError(app.getText(184));
        }

        if (errors.hasErrors()) {
            errors.showErrors();
            return false;
        }

        return true;
    }

    // ========================================================
    // Field registration
    // ========================================================

    private void registerFieldsForSearch() {
        // Binds the form's components to the owning DocumentPanel with code 0. Three fields are
        // also bound to this panel with codes 2, 3 and 4, matching the cases handled in
        // applyValue. The method then adds the table selection listener and a context menu to each
        // free-text field.
        DocumentPanel p = listener;

        ComponentBinder.bindComboBox(p, documentTypeBox, 0);
        ComponentBinder.bindTextComponent(p, contactPersonField, 0);
        ComponentBinder.bindTextComponent(p, subjectField, 0);
        ComponentBinder.bindTextComponent(p, dateField, 0);
        ComponentBinder.bindComboBox(p, logoBox, 0);
        ComponentBinder.bindTextArea(p, internalNoteArea, 0);
        ComponentBinder.bindTextComponent(p, customerNumberField, 0);
        ComponentBinder.bindTextComponent(p, recipient1Field, 0);
        ComponentBinder.bindTextComponent(p, recipient2Field, 0);

        ComponentBinder.bindTextComponent(p, streetField, 0);
        ComponentBinder.bindTextComponent(p, postalCodeField, 0);
        ComponentBinder.bindTextComponent(p, cityField, 0);

        ComponentBinder.bindComboBox(p, countryBox, 0);
        ComponentBinder.bindComboBox(p, salutationBox, 0);
        ComponentBinder.bindTextComponent(p, emailField, 0);
        ComponentBinder.bindTextComponent(p, phoneField, 0);

        ComponentBinder.bindComboBox(p, myAddressBox, 0);
        ComponentBinder.bindTextArea(p, contentArea, 0);
        ComponentBinder.bindTextArea(p, footerArea, 0);

        ComponentBinder.bindTextComponent(p, netTotalField, 0);
        ComponentBinder.bindComboBox(p, taxRateBox, 0);
        ComponentBinder.bindTextComponent(p, taxField, 0);
        ComponentBinder.bindTextComponent(p, grossTotalField, 0);

        ComponentBinder.bindComboBox(p, documentStatusBox, 0);
        ComponentBinder.bindComboBox(p, invoiceTypeBox, 0);

        ComponentBinder.bindComboBox(p, footerBox, 0);
        ComponentBinder.bindTextComponent(this, recipient1Field, 2);
        ComponentBinder.bindComboBox(this, taxRateBox, 3);
        ComponentBinder.bindTextComponent(this, numberField, 4);

        // The selection listener receives this panel, which gives it access to the button-state
        // logic.
        itemTable.getSelectionModel().addListSelectionListener(new TableSelectionListener(this));


        TextFieldUtils.addContextMenu(app, internalNoteArea);
        TextFieldUtils.addContextMenu(app, contentArea);
        TextFieldUtils.addContextMenu(app, footerArea);

        TextFieldUtils.addContextMenu(app, recipient1Field);
        TextFieldUtils.addContextMenu(app, recipient2Field);

        TextFieldUtils.addContextMenu(app, streetField);
        TextFieldUtils.addContextMenu(app, postalCodeField);
        TextFieldUtils.addContextMenu(app, cityField);

        TextFieldUtils.addContextMenu(app, contactPersonField);
        TextFieldUtils.addContextMenu(app, emailField);
        TextFieldUtils.addContextMenu(app, phoneField);

        TextFieldUtils.addContextMenu(app, customerNumberField);


}

@Override
public void applyValue(int i) {
    switch (i) {

        case 0: {
            break;
        }

        case 1: {
            break;
        }

        case 2: {
            try {
                // A number is generated only when the field is empty, so a typed or chosen
                // customer number is never replaced.
                if (customerNumberField.getText().isEmpty()) {
                    String number = NumberGenerator.nextNumber("kunde");
                    customerNumberField.setText(number);
                }
            } catch (AppException e) {
                session.showError(e);
            }

            break;
        }

        case 3: {
            recalculateTotals();
            break;
        }



        case 4: {
            updateNumberText();
            break;
        }



    }
}

    // ========================================================
    // Enable / disable form
    // ========================================================
    public void setFormEnabled(boolean enabled) {

        // Switches the whole form between editable and read-only. The combo helpers that take a
        // button enable or disable both together, and the text helpers also change the background.
        logoButton.setEnabled(enabled);
        myAddressButton.setEnabled(enabled);
        textTemplateButton.setEnabled(enabled);
        addButton.setEnabled(enabled);
        editButton.setEnabled(enabled);
        deleteButton.setEnabled(enabled);
        moveUpButton.setEnabled(enabled);
        moveDownButton.setEnabled(enabled);
        zoomButton.setEnabled(enabled);
        invoiceTypeButton.setEnabled(enabled);


        TextFieldHelper.setEditableWithBackground(numberField, enabled);
        ComboBoxHelper.setComboBoxEnabled(documentTypeBox, enabled);
        TextFieldHelper.setEditableWithBackground(contactPersonField, enabled);
        TextFieldHelper.setEditableWithBackground(subjectField, enabled);
        TextFieldHelper.setEditableWithBackground(dateField, enabled);
        ComboBoxHelper.setComboBoxEnabled(logoBox, enabled);

        TextAreaHelper.setEditableWithBackground(internalNoteArea, enabled);
        TextFieldHelper.setEditableWithBackground(customerNumberField, enabled);
        TextFieldHelper.setEditableWithBackground(recipient1Field, enabled);
        TextFieldHelper.setEditableWithBackground(recipient2Field, enabled);
        TextFieldHelper.setEditableWithBackground(streetField, enabled);
        TextFieldHelper.setEditableWithBackground(postalCodeField, enabled);
        TextFieldHelper.setEditableWithBackground(cityField, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(countryBox, customerButton, enabled);
        ComboBoxHelper.setComboBoxEnabled(salutationBox, enabled);
        TextFieldHelper.setEditableWithBackground(contactPersonField, enabled);
        TextFieldHelper.setEditableWithBackground(emailField, enabled);
        TextFieldHelper.setEditableWithBackground(phoneField, enabled);

        ComboBoxHelper.setComboBoxAndButtonEnabled(myAddressBox, moreActionsButton, enabled);
        TextAreaHelper.setEditableWithBackground(contentArea, enabled);
        TextAreaHelper.setEditableWithBackground(footerArea, enabled);

        ComboBoxHelper.setComboBoxEnabled(taxRateBox, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(documentStatusBox, documentTypeButton, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(invoiceTypeBox, addButton, enabled);



        ComboBoxHelper.setComboBoxAndButtonEnabled(footerBox, footerButton, enabled);


    }



    /**
     * Creates every widget, sets its initial model and texts, attaches the listener objects (each
     * receives this panel) and nests the panels with GroupLayout. loadLookups and loadFromDocument
     * overwrite the initial contents before the panel is used.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        modeGroup = new javax.swing.ButtonGroup();
        topPanel = new javax.swing.JPanel();
        headerPanel = new javax.swing.JPanel();
        documentTypeLabel = new javax.swing.JLabel();
        documentTypeBox = new javax.swing.JComboBox<>();
        documentTypeButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        documentStatusBox = new javax.swing.JComboBox<>();
        numberLabel = new javax.swing.JLabel();
        numberField = new javax.swing.JTextField();
        subjectLabel = new javax.swing.JLabel();
        subjectField = new javax.swing.JTextField();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        logoLabel = new javax.swing.JLabel();
        logoBox = new javax.swing.JComboBox<>();
        logoButton = new javax.swing.JButton();
        myAddressLabel = new javax.swing.JLabel();
        myAddressBox = new javax.swing.JComboBox<>();
        myAddressButton = new javax.swing.JButton();
        invoiceTypeLabel = new javax.swing.JLabel();
        invoiceTypeBox = new javax.swing.JComboBox<>();
        invoiceTypeButton = new javax.swing.JButton();
        recipientPanel = new javax.swing.JPanel();
        recipientLabel = new javax.swing.JLabel();
        recipient1Field = new javax.swing.JTextField();
        recipient2Field = new javax.swing.JTextField();
        streetLabel = new javax.swing.JLabel();
        streetField = new javax.swing.JTextField();
        postalCodeLabel = new javax.swing.JLabel();
        postalCodeField = new javax.swing.JTextField();
        cityField = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();
        countryBox = new javax.swing.JComboBox<>();
        customerNumberField = new javax.swing.JTextField();
        customerButton = new javax.swing.JButton();
        customerNumberLabel = new javax.swing.JLabel();
        salutationBox = new javax.swing.JComboBox<>();
        contactPersonField = new javax.swing.JTextField();
        emailField = new javax.swing.JTextField();
        phoneField = new javax.swing.JTextField();
        contactPersonLabel = new javax.swing.JLabel();
        emailLabel = new javax.swing.JLabel();
        phoneLabel = new javax.swing.JLabel();
        centerPanel = new javax.swing.JPanel();
        contentPanel = new javax.swing.JPanel();
        textTemplateButton = new javax.swing.JButton();
        contentScroll = new javax.swing.JScrollPane();
        contentArea = new javax.swing.JTextArea();
        itemsPanel = new javax.swing.JPanel();
        itemsScroll = new javax.swing.JScrollPane();
        itemTable = new javax.swing.JTable();
        toolbarPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        moreActionsButton = new javax.swing.JButton();
        moveUpButton = new javax.swing.JButton();
        moveDownButton = new javax.swing.JButton();
        footerAreaPanel = new javax.swing.JPanel();
        footerScroll = new javax.swing.JScrollPane();
        footerArea = new javax.swing.JTextArea();
        zoomButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        totalsHolder = new javax.swing.JPanel();
        totalsPanel = new javax.swing.JPanel();
        previewScroll = new javax.swing.JScrollPane();
        previewTable = new javax.swing.JTable();
        netLabel = new javax.swing.JLabel();
        grossLabel = new javax.swing.JLabel();
        netTotalField = new javax.swing.JTextField();
        grossTotalField = new javax.swing.JTextField();
        vatLabel = new javax.swing.JLabel();
        taxField = new javax.swing.JTextField();
        taxRateBox = new javax.swing.JComboBox<>();
        percentLabel = new javax.swing.JLabel();
        netCurrencyLabel = new javax.swing.JLabel();
        vatCurrencyLabel = new javax.swing.JLabel();
        grossCurrencyLabel = new javax.swing.JLabel();
        internalNoteHolder = new javax.swing.JPanel();
        internalNotePanel = new javax.swing.JPanel();
        internalNoteScroll = new javax.swing.JScrollPane();
        internalNoteArea = new javax.swing.JTextArea();
        internalNoteLabel = new javax.swing.JLabel();
        footerHolderPanel = new javax.swing.JPanel();
        footerPanel = new javax.swing.JPanel();
        footerLabel = new javax.swing.JLabel();
        footerBox = new javax.swing.JComboBox<>();
        footerButton = new javax.swing.JButton();

        // The panel is limited to between 600 and 2000 pixels in each direction, with a preferred
        // height of 1048.
        setMaximumSize(new java.awt.Dimension(2000, 2000));
        setMinimumSize(new java.awt.Dimension(600, 600));
        setPreferredSize(new java.awt.Dimension(600, 1048));

        headerPanel.setPreferredSize(new java.awt.Dimension(540, 328));

        documentTypeLabel.setText("Dokumentenart:");

        documentTypeBox.setMaximumRowCount(18);
        documentTypeBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        // Two listeners sit on the document-type combo: an action listener for selection changes
        // and a property listener that reaches onDocumentTypePropertyChange through
        // handleDocumentTypePropertyChange.
        documentTypeBox.addActionListener(new ForwardToDocumentType(this));
        documentTypeBox.addPropertyChangeListener(new DocumentTypePropertyListener(this));

        documentTypeButton.setText("auswählen...");
        documentTypeButton.addActionListener(new DocumentTypeButtonListener(this));

        statusLabel.setText("Status:");

        documentStatusBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        documentStatusBox.addActionListener(new DocumentStatusActionListener(this));

        numberLabel.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
        numberLabel.setText("Nummer:");

        numberField.setText("jTextField9");

        subjectLabel.setText("Betreff:");

        subjectField.setText("jTextField10");

        dateLabel.setText("Datum:");

        dateField.setText("jTextField12");

        logoLabel.setText("Logo-Bild:");

        logoBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        logoBox.addActionListener(new LogoActionListener(this));

        logoButton.setText("auswählen...");
        logoButton.addActionListener(new LogoButtonListener(this));

        myAddressLabel.setText("Meine Adresse:");

        myAddressBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Rechnungsdaten 1" }));
        myAddressBox.addActionListener(new MyAddressActionListener(this));

        myAddressButton.setText("auswählen...");
        myAddressButton.addActionListener(new MyAddressButtonListener(this));

        invoiceTypeLabel.setText("Rechnungsart:");

        invoiceTypeBox.setMaximumRowCount(24);
        invoiceTypeBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        invoiceTypeBox.addActionListener(new InvoiceTypeActionListener(this));

        invoiceTypeButton.setText("auswählen...");
        invoiceTypeButton.addActionListener(new InvoiceTypeButtonListener(this));

        // Header layout: a right-aligned label column, then the fields. Each combo shares a row
        // with its "auswählen..." button, and the number and date share a row.
        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(myAddressLabel)
                    .addComponent(logoLabel)
                    .addComponent(subjectLabel)
                    .addComponent(documentTypeLabel)
                    .addComponent(numberLabel)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(headerPanelLayout.createSequentialGroup()
                        .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 268, Short.MAX_VALUE)
                        .addComponent(dateLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, 100, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(subjectField)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(myAddressBox, 0, 360, Short.MAX_VALUE)
                            .addComponent(logoBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(logoButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(myAddressButton, javax.swing.GroupLayout.Alignment.TRAILING)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(documentStatusBox, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(invoiceTypeBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(documentTypeBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(documentTypeButton, javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(invoiceTypeButton, javax.swing.GroupLayout.Alignment.TRAILING))))
                .addContainerGap())
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(headerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(documentTypeLabel)
                    .addComponent(documentTypeBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(documentTypeButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(invoiceTypeBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invoiceTypeButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(documentStatusBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(statusLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(numberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(numberLabel)
                    .addComponent(dateLabel)
                    .addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(subjectField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(subjectLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(logoBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(logoLabel)
                    .addComponent(logoButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(myAddressBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(myAddressLabel)
                    .addComponent(myAddressButton))
                .addContainerGap(59, Short.MAX_VALUE))
        );

        recipientLabel.setText("Empfänger:");

        recipient1Field.setText("jTextField1");

        recipient2Field.setText("jTextField2");

        streetLabel.setText("Straße, Hausnummer:");

        streetField.setText("jTextField3");

        postalCodeLabel.setText("PLZ, Ort:");

        postalCodeField.setText("jTextField4");

        cityField.setText("jTextField5");

        countryLabel.setText("Land:");

        // The country combo is editable, so any country text can be typed. saveToDocument reads it
        // through getComboText, while validateInput reads getSelectedItem.
        countryBox.setEditable(true);
        countryBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Deutschland", "Österreich", "Sweiz" }));
        countryBox.addActionListener(new CountryActionListener(this));

        // A key listener looks the customer up after each key release (see onCustomerNumberKey).
        customerNumberField.addKeyListener(new KeyReleaseAdapter(this));

        customerButton.setText("auswählen...");
        customerButton.addActionListener(new ForwardToChooseCustomer(this));

        customerNumberLabel.setText("Kundennummer:");

        // The salutation combo is editable, so a free salutation can be typed. Its list is
        // replaced in loadLookups.
        salutationBox.setEditable(true);
        salutationBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", "Herr", "Frau", "Dr." }));

        contactPersonField.setText("jTextField6");

        emailField.setText("jTextField7");

        phoneField.setText("jTextField8");

        contactPersonLabel.setText("Ansprechpartner:");

        emailLabel.setText("E-Mail:");

        phoneLabel.setText("Telefon:");

        // Recipient layout: customer number with its chooser, a 30-pixel gap, the address block,
        // another 30-pixel gap, then the salutation, contact person, email and phone.
        javax.swing.GroupLayout recipientPanelLayout = new javax.swing.GroupLayout(recipientPanel);
        recipientPanel.setLayout(recipientPanelLayout);
        recipientPanelLayout.setHorizontalGroup(
            recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(recipientPanelLayout.createSequentialGroup()
                            .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                .addComponent(postalCodeLabel)
                                .addComponent(streetLabel)
                                .addComponent(countryLabel)
                                .addComponent(recipientLabel))
                            .addGap(5, 5, 5))
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, recipientPanelLayout.createSequentialGroup()
                            .addComponent(customerNumberLabel)
                            .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, recipientPanelLayout.createSequentialGroup()
                        .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                            .addComponent(emailLabel)
                            .addComponent(contactPersonLabel)
                            .addComponent(phoneLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                        .addComponent(salutationBox, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(contactPersonField))
                    .addComponent(emailField)
                    .addComponent(phoneField)
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                        .addComponent(customerNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(customerButton)
                        .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                        .addComponent(postalCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cityField))
                    .addComponent(countryBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(streetField)
                    .addComponent(recipient2Field)
                    .addComponent(recipient1Field))
                .addContainerGap())
        );
        recipientPanelLayout.setVerticalGroup(
            recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(recipientPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(customerNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerButton)
                    .addComponent(customerNumberLabel))
                .addGap(30, 30, 30)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(recipient1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recipientLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(recipient2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(streetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(streetLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(postalCodeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(postalCodeLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(countryBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryLabel))
                .addGap(30, 30, 30)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(contactPersonField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(contactPersonLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(phoneField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel))
                .addGap(0,0,0))
        );

        // The header (650 wide, 280 high) sits to the left and the recipient panel takes the
        // remaining width.
        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 650, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(recipientPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(recipientPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(topPanelLayout.createSequentialGroup()
                .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 280, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 0, Short.MAX_VALUE))
        );

        centerPanel.setMaximumSize(new java.awt.Dimension(600, 32767));

        textTemplateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/text24.png")));
        textTemplateButton.addActionListener(new TextTemplateButtonListener(this));

        contentArea.setColumns(20);
        contentArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        contentArea.setLineWrap(true);
        contentArea.setRows(5);
        contentArea.setText("sehrdfsfds,\n\nsdfdsfsadfdsfasdfsadfsdaf\ndsafsdafsdafsdfsadfsdafsadfsdfasd");
        contentArea.setWrapStyleWord(true);
        contentScroll.setViewportView(contentArea);

        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(textTemplateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(contentScroll)
                .addContainerGap())
        );
        contentPanelLayout.setVerticalGroup(
            contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(textTemplateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(43, Short.MAX_VALUE))
            .addComponent(contentScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        // This first table model is replaced by a PositionTableModel when the constructor calls
        // refreshItemTable.
        itemTable.setModel(new EditableTableModel(this,
            new Object [][] {
                {"1", "Registrierung der Domainnamen in der Zone .ru", "2,5", "3.325,44 €", "3.325,44 €"},
                {"2", null, null, null, null},
                {"3", null, null, null, null},
                {"12", null, null, null, null},
                {"13", null, null, null, null},
                {"14", null, null, null, null},
                {"15", null, null, null, null},
                {"16", null, null, null, null},
                {"17", null, null, null, null},
                {"18", null, null, null, null}
            },
            new String [] {
                "Nr.", "Rechnungsposition", "Faktor", "Preis", "Betrag"
            }
        ));
        // Auto-resize is off, so the preferred widths below apply and the table scrolls
        // horizontally when it is wider than the view.
        itemTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        itemTable.setRowHeight(20);
        itemTable.getTableHeader().setReorderingAllowed(false);
        itemTable.addMouseListener(new PressForwarderItemTable(this));
        itemTable.addKeyListener(new ItemTableKeyListener(this));
        itemsScroll.setViewportView(itemTable);
        if (itemTable.getColumnModel().getColumnCount() > 0) {
            itemTable.getColumnModel().getColumn(0).setPreferredWidth(35);
            itemTable.getColumnModel().getColumn(1).setPreferredWidth(540);
            itemTable.getColumnModel().getColumn(2).setPreferredWidth(60);
            itemTable.getColumnModel().getColumn(3).setPreferredWidth(80);
            itemTable.getColumnModel().getColumn(4).setPreferredWidth(80);
        }

        // Six-row grid, one toolbar button per row.
        toolbarPanel.setLayout(new java.awt.GridLayout(6, 1));

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setToolTipText("hinzufügen");
        addButton.addActionListener(new ForwardToAddPosition(this));
        toolbarPanel.add(addButton);

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editButton.setToolTipText("Ändern");
        editButton.addActionListener(new EditItemButtonListener(this));
        toolbarPanel.add(editButton);

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteButton.setToolTipText("löschen");
        deleteButton.addActionListener(new ForwardToDeletePosition(this));
        toolbarPanel.add(deleteButton);

        moreActionsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/note2_add24.png")));
        moreActionsButton.setToolTipText("Weitere Aktionen");
        // The "more actions" button has a mouse listener, which reaches showMoreActionsMenu
        // through handleMoreActionsMouse, and an action listener that leads to the empty
        // onMoreActions.
        moreActionsButton.addMouseListener(new MoreActionsMouseListener(this));
        moreActionsButton.addActionListener(new MoreActionsButtonListener(this));
        toolbarPanel.add(moreActionsButton);

        moveUpButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1uparrow 24-24.png")));
        moveUpButton.setToolTipText("Rechnungsposition nach oben verschieben");
        moveUpButton.addActionListener(new ForwardSixteenListener(this));
        toolbarPanel.add(moveUpButton);

        moveDownButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/1downarrow 24-24.png")));
        moveDownButton.setToolTipText("Rechnungsposition nach unten verschieben");
        moveDownButton.addActionListener(new ForwardSeventeenListener(this));
        toolbarPanel.add(moveDownButton);

        javax.swing.GroupLayout itemsPanelLayout = new javax.swing.GroupLayout(itemsPanel);
        itemsPanel.setLayout(itemsPanelLayout);
        itemsPanelLayout.setHorizontalGroup(
            itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, itemsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemsScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 988, Short.MAX_VALUE)
                .addContainerGap())
        );
        itemsPanelLayout.setVerticalGroup(
            itemsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(itemsPanelLayout.createSequentialGroup()
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 45, Short.MAX_VALUE))
            .addComponent(itemsScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        footerScroll.setAutoscrolls(true);

        footerArea.setColumns(20);
        footerArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        footerArea.setLineWrap(true);
        footerArea.setRows(5);
        footerArea.setText("adsfdsfsadf\ndsfsadfdsfsd\nsdafsdafdsaf\nsdfasdfsdfsdafsdafadsfsd");
        footerArea.setWrapStyleWord(true);
        footerScroll.setViewportView(footerArea);

        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom5.png")));
        zoomButton.setToolTipText("Text im neuen Fenster öffnen");
        zoomButton.addActionListener(new ZoomButtonListener(this));

        javax.swing.GroupLayout footerAreaPanelLayout = new javax.swing.GroupLayout(footerAreaPanel);
        footerAreaPanel.setLayout(footerAreaPanelLayout);
        footerAreaPanelLayout.setHorizontalGroup(
            footerAreaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, footerAreaPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footerScroll)
                .addContainerGap())
        );
        footerAreaPanelLayout.setVerticalGroup(
            footerAreaPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerAreaPanelLayout.createSequentialGroup()
                .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(0, 43, Short.MAX_VALUE))
            .addComponent(footerScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
        );

        // Center column: the opening text at its preferred height, the item table taking all extra
        // height, and the closing text at its preferred height.
        javax.swing.GroupLayout centerPanelLayout = new javax.swing.GroupLayout(centerPanel);
        centerPanel.setLayout(centerPanelLayout);
        centerPanelLayout.setHorizontalGroup(
            centerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(itemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(footerAreaPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        centerPanelLayout.setVerticalGroup(
            centerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(centerPanelLayout.createSequentialGroup()
                .addComponent(contentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(itemsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footerAreaPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // The bottom strip is split into three equal cells: totals, internal note and footer
        // selector.
        bottomPanel.setLayout(new java.awt.GridLayout(1, 3));

        previewTable.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        previewScroll.setViewportView(previewTable);

        netLabel.setText("Netto-Betrag:");

        grossLabel.setText("Brutto-Betrag:");

        // The totals are read-only and written only by recalculateTotals or loadFromDocument.
        netTotalField.setEditable(false);
        netTotalField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        grossTotalField.setEditable(false);
        grossTotalField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        vatLabel.setText("Umsatzsteuer:");

        taxField.setEditable(false);
        taxField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        taxField.setText("34.565,56");

        // The rate combo is editable, so a rate such as "16,5" can be typed. recalculateTotals
        // handles the partly typed form with a trailing comma.
        taxRateBox.setEditable(true);
        taxRateBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "0,00", "7,00", "10,70", "19,00" }));
        taxRateBox.addActionListener(new ForwardToTax(this));

        percentLabel.setText("%");

        netCurrencyLabel.setText("€");

        vatCurrencyLabel.setText("€");

        grossCurrencyLabel.setText("€");

        javax.swing.GroupLayout totalsPanelLayout = new javax.swing.GroupLayout(totalsPanel);
        totalsPanel.setLayout(totalsPanelLayout);
        totalsPanelLayout.setHorizontalGroup(
            totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(totalsPanelLayout.createSequentialGroup()
                        .addComponent(grossLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(grossTotalField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, totalsPanelLayout.createSequentialGroup()
                        .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addGroup(totalsPanelLayout.createSequentialGroup()
                                .addComponent(vatLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxRateBox, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(percentLabel))
                            .addComponent(netLabel))
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                            .addComponent(netTotalField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(netCurrencyLabel)
                    .addComponent(vatCurrencyLabel)
                    .addComponent(grossCurrencyLabel))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        totalsPanelLayout.setVerticalGroup(
            totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(totalsPanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                    .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(netLabel)
                    .addComponent(netTotalField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(netCurrencyLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vatLabel)
                    .addComponent(taxRateBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel)
                    .addComponent(taxField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vatCurrencyLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(totalsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(grossTotalField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(grossCurrencyLabel)
                    .addComponent(grossLabel))
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout totalsHolderLayout = new javax.swing.GroupLayout(totalsHolder);
        totalsHolder.setLayout(totalsHolderLayout);
        totalsHolderLayout.setHorizontalGroup(
            totalsHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(totalsHolderLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(totalsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        totalsHolderLayout.setVerticalGroup(
            totalsHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(totalsPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bottomPanel.add(totalsHolder);

        internalNoteScroll.setAutoscrolls(true);

        internalNoteArea.setColumns(20);
        internalNoteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        internalNoteArea.setLineWrap(true);
        internalNoteArea.setRows(20);
        internalNoteArea.setWrapStyleWord(true);
        internalNoteScroll.setViewportView(internalNoteArea);

        internalNoteLabel.setText("Interne Notiz:");

        javax.swing.GroupLayout internalNotePanelLayout = new javax.swing.GroupLayout(internalNotePanel);
        internalNotePanel.setLayout(internalNotePanelLayout);
        internalNotePanelLayout.setHorizontalGroup(
            internalNotePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(internalNotePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(internalNoteLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(internalNoteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 281, Short.MAX_VALUE)
                .addContainerGap())
        );
        internalNotePanelLayout.setVerticalGroup(
            internalNotePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(internalNotePanelLayout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(internalNotePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(internalNoteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 96, Short.MAX_VALUE)
                    .addComponent(internalNoteLabel))
                .addContainerGap())
        );

        javax.swing.GroupLayout internalNoteHolderLayout = new javax.swing.GroupLayout(internalNoteHolder);
        internalNoteHolder.setLayout(internalNoteHolderLayout);
        internalNoteHolderLayout.setHorizontalGroup(
            internalNoteHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(internalNoteHolderLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(internalNotePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        internalNoteHolderLayout.setVerticalGroup(
            internalNoteHolderLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(internalNotePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

        bottomPanel.add(internalNoteHolder);

        footerLabel.setText("Fußzeile:");

        footerBox.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Standart Footer 1" }));
        footerBox.addActionListener(new FooterActionListener(this));

        footerButton.setText("auswählen...");
        footerButton.addActionListener(new FooterButtonListener(this));

        javax.swing.GroupLayout footerPanelLayout = new javax.swing.GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        footerPanelLayout.setHorizontalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(footerLabel)
                    .addGroup(footerPanelLayout.createSequentialGroup()
                        .addComponent(footerBox, 0, 255, Short.MAX_VALUE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(footerButton)))
                .addContainerGap())
        );
        footerPanelLayout.setVerticalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerPanelLayout.createSequentialGroup()
                .addComponent(footerLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(footerBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(footerButton))
                .addGap(0, 38, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout footerHolderPanelLayout = new javax.swing.GroupLayout(footerHolderPanel);
        footerHolderPanel.setLayout(footerHolderPanelLayout);
        footerHolderPanelLayout.setHorizontalGroup(
            footerHolderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerHolderPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(footerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        footerHolderPanelLayout.setVerticalGroup(
            footerHolderPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(footerHolderPanelLayout.createSequentialGroup()
                .addComponent(footerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );

        bottomPanel.add(footerHolderPanel);

        // Top level: header row, center column, bottom strip. Only the center column grows
        // vertically.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(centerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addComponent(topPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(centerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }

/**
 * Opens the sender-address editor with the current address preselected. The dialog receives this
 * panel as its target, so an address chosen there arrives in accept as AddressLines.
 */
private void onEditAddressLines(ActionEvent evt){

    EntryDialog dlg = new EntryDialog(app, new AddressPanel(app, myAddressBox.getSelectedItem().toString()), this);
    dlg.setVisible(true);

}

private void onSelectCustomer(ActionEvent evt){

	openCustomerChooser();

}

/**
 * Selection mode 0 is passed to the customer list. The chosen customer comes back through
 * JournalSink.
 */
public void openCustomerChooser() {

	// The customer list is opened in selection mode 0, and the dialog is registered as the list's
	// callback. The filter gets focus so typing searches at once. The panel is repainted after the
	// dialog closes.
	EntityListPanel panel = new EntityListPanel(session);
	panel.setSelectionMode(0);
	melsazo.ui.EntryDialog dialog = new melsazo.ui.EntryDialog(session, panel, new JournalSink(this));
	panel.setCallback(dialog);
	panel.focusFilter();
	dialog.setWidth(1150);
	dialog.showDialog();
	this.repaint();
}

final void onEditTextTemplate(ActionEvent evt) {
    // Opens the text-template editor at the template currently in use. A chosen DocumentText comes
    // back through accept and replaces both text areas.
    EntryDialog dlg = new EntryDialog(app, new DocumentTemplatesPanel(app, textName), this);
    dlg.setVisible(true);
}

final void onEditFooter(ActionEvent evt){

    // Opens the footer editor at the selected footer. A chosen Footer comes back through accept.
    EntryDialog dlg = new EntryDialog(app, new FooterPanel(app, footerBox.getSelectedItem().toString()), this);
    dlg.setVisible(true);

}


final void onMyAddressChanged(ActionEvent evt){

    // Ignored during construction. Afterwards, picking an address name loads its ten lines into
    // the sender fields, and an unknown name leaves them as they were.
    if (!initialized) {return; }

    String name = myAddressBox.getSelectedItem().toString();

    try {

        AddressLines obj = AddressDao.findByName(name);
        if (obj != null) {
            applyAddressLines(obj);
        }


    } catch (AppException e) {
        session.showError(e);
    }

}

/**
 * Same pattern as onMyAddressChanged, for the footer columns.
 */
final void onFooterChanged(ActionEvent evt){

    if (!initialized) {return; }

    String name = footerBox.getSelectedItem().toString();

    try {

	    Footer obj = FooterDao.findByName(name);
        if (obj != null) {
           applyFooter(obj);
        }

    } catch (AppException e) {
        session.showError(e);
    }


}


private void onCustomerNumberKey(KeyEvent evt){

    if (!initialized) {return; }

    // Runs on every key release. As soon as the text equals a known customer number, that
    // customer's data replaces the recipient fields. For example, while typing "105", a customer
    // "10" would fill in at the second key and "105" at the third.
    Customer obj = ArticleLookup.findByNumber(customerNumberField.getText());
    if (obj != null) {
        applyCustomer(obj);
    }


}

final void onCountryChanged(ActionEvent evt){

}

final void onAddItem(ActionEvent evt){

	openItemDialog();

}

public void openItemDialog() {

    // A new record is saved first so that the positions added through the dialog get a real
    // document id. If that save fails, no dialog opens. Positions chosen in the dialog arrive
    // through deliver.
    if (document.getId() == 0 && !listener.saveDocument(true)) {
        return;
    }

	InvoiceItemDialog dlg = new InvoiceItemDialog(app.getMainFrame(), app, this);
    dlg.setVisible(true);

}

final void onDeleteItems(ActionEvent evt){

   try {

    // Nothing happens without a selection. The selected positions are collected before any
    // removal, so deleting does not shift the row indices still being read.
    int[] rows = itemTable.getSelectedRows();
    if (rows.length == 0) { return; }

         List del = new ArrayList<>();

        String rch = "";
        for (int i=0; i<rows.length; i++) {

            DocumentPosition item = (DocumentPosition) items.get(rows[i]);
            del.add(item);
            rch = rch + "\n" + item.getDescription();

        }

        // The confirmation lists each description on its own line. Only a yes answer (0)
        // continues.
        int ok = JOptionPane.showConfirmDialog(null, app.getText(441) + "\n" + rch, app.getText(60), JOptionPane.YES_NO_OPTION);
        if (ok != 0) {return; }

       // Each position is deleted from the database and then removed from the list by object. The
       // totals, the table and the stored record are then refreshed in that order.
       for (DocumentPosition rec : (List<DocumentPosition>) del) {

            DokumentenpositionDao.delete(rec);
            items.remove(rec);
       }

       recalculateTotals();
       refreshItemTable();
       listener.saveDocument(true);


  } catch (AppException e) {
      session.showError(e);
  }

}

final void onEditItem(ActionEvent evt){

    // Editing needs exactly one selected row. The dialog reports back through complete, which
    // stores the edited position.
    int[] rows = itemTable.getSelectedRows();
    if (rows.length != 1) {return; }

    DocumentPosition item = (DocumentPosition) items.get(rows[0]);

     new PositionEditDialog(app, item, this).setVisible(true);

}

private void onItemTableKey(KeyEvent evt){

    // Enter in the table edits the selected position, the same as a double-click.
    if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
        onEditItem(null);
    }

}

final void onDocumentStatusChanged(ActionEvent evt){

}

final void onEditLogo(ActionEvent evt){

    // Opens the logo editor at the selected logo. A chosen LogoDto comes back through accept.
    EntryDialog dlg = new EntryDialog(app, new LogoPanel(app, logoBox.getSelectedItem().toString()), this);
    dlg.setVisible(true);

}

final void onLogoChanged(ActionEvent evt){

    // Ignored during construction. Afterwards, a known logo name updates logoPath together with
    // the combo.
    if (!initialized) {return; }

    String logoname = logoBox.getSelectedItem().toString();

    LogoDto obj = app.getDatabase().getLogoStore().findByName(logoname);
    if (obj != null) {
        applyLogo(obj);
    }


}

final void onEditDocumentType(ActionEvent evt){

    EntryDialog dlg = new EntryDialog(app, new TypeEditorPanel(app, documentTypeBox.getSelectedItem().toString()), this);
    dlg.setVisible(true);

}

/**
 * Every selection change re-applies the chosen document type's statuses, texts, subject and
 * invoice type (see loadDocumentTypeSelection).
 */
final void onDocumentTypeChanged(ActionEvent evt){

    loadDocumentTypeSelection();

}

private void onDocumentTypePropertyChange(PropertyChangeEvent evt){

}

final void onVatRateChanged(ActionEvent evt){


}

/**
 * Sets the toolbar buttons from the current selection and then rebuilds the popup menu so its
 * entries match. Edit is enabled only for a single row, up only if that row is not the first and
 * down only if it is not the last. For example, in a three-row table with row 2 selected, up is
 * enabled and down is not. A null event skips the double-click check.
 */
private void onItemTableMouse(MouseEvent evt){

    int rows[] = itemTable.getSelectedRows();

    if (rows.length>0) {
        deleteButton.setEnabled(true);
        editButton.setEnabled(true);
    }

    editButton.setEnabled(false);
    moveUpButton.setEnabled(false);
    moveDownButton.setEnabled(false);

    if (rows.length == 1) {

        editButton.setEnabled(true);
        if (rows[0] > 0) {
            moveUpButton.setEnabled(true);
        }

        if (rows[0] < itemTable.getRowCount()-1) {
            moveDownButton.setEnabled(true);
        }

    }

    // A double-click opens the editor for the selected position.
    if (evt != null) {
        if (evt.getClickCount() == 2) {
            onEditItem(null);
        }
    }

    buildItemPopupMenu();


}

/**
 * Moves the single selected position one row down by swapping its position number with the next
 * one. For example, rows holding positions 1 and 2 end up as 2 and 1. Both are stored, the list
 * entries are swapped to match and the table is rebuilt. The moved row is then selected again at
 * its new index.
 */
final void onMoveItemDown(ActionEvent evt){

    try {

        int rows[] = itemTable.getSelectedRows();
       if (rows.length != 1) {return; }
       // The last row cannot move further down.
       if (rows[0] >= itemTable.getRowCount()-1) {return; }

       int sel1 = rows[0];

        DocumentPosition item = (DocumentPosition) items.get(sel1);
        DocumentPosition item2 = (DocumentPosition) items.get(sel1+1);

       int pos1 = item.getPosition();
       item.setPosition(item2.getPosition());
       item2.setPosition(pos1);

       DokumentenpositionDao.update(item);
       DokumentenpositionDao.update(item2);

       // The list is swapped as well as the position numbers so that list order keeps matching the
       // table rows.
       Collections.swap(items, sel1, sel1+1);


      refreshItemTable();
      // refreshItemTable clears the selection, so the moved row is selected again here.
      itemTable.getSelectionModel().setSelectionInterval(sel1+1, sel1+1);

   } catch (AppException e) {
          session.showError(e);
    }

}

/**
 * Mirror of onMoveItemDown: swaps the position numbers with the row above, stores both, swaps the
 * list entries and selects the row at sel1-1.
 */
final void onMoveItemUp(ActionEvent evt){

    try {

       int rows[] = itemTable.getSelectedRows();
       if (rows.length != 1) {return; }
       if (rows[0] <= 0) {return; }

       int sel1 = rows[0];

        DocumentPosition item = (DocumentPosition) items.get(sel1);
        DocumentPosition item2 = (DocumentPosition) items.get(sel1-1);

       int pos1 = item.getPosition();
       item.setPosition(item2.getPosition());
       item2.setPosition(pos1);

       DokumentenpositionDao.update(item);
       DokumentenpositionDao.update(item2);

        Collections.swap(items, sel1, sel1-1);


      refreshItemTable();
      itemTable.getSelectionModel().setSelectionInterval(sel1-1, sel1-1);

   } catch (AppException e) {
          session.showError(e);
    }

}

    /**
     * Direct access to the text areas, for components that receive this panel, such as the
     * OptionsDialog opened by onZoom.
     */
    public JTextArea getContentArea() {
        return contentArea;
    }

    public JTextArea getFooterArea() {
        return footerArea;
    }


final void onZoom(ActionEvent evt) {

    // Opens OptionsDialog with this panel, which reaches the text areas through the getters above.
    OptionsDialog dlg = new OptionsDialog(app, this);
    dlg.setVisible(true);

}

final void onMoreActions(ActionEvent evt){

}

/**
 * Builds a fresh popup each time: add text, add group, add discount, and copy position. The copy
 * entry is disabled when no row is selected. The menu's x position is shifted left by the menu
 * width from the click point.
 */
private void showMoreActionsMenu(MouseEvent evt){

    JPopupMenu popUp2 = new JPopupMenu();

    JMenuItem popMend = new JMenuItem(new AddTextAction(this, app.getText(1315)));
    popMend.setIcon(new ImageIcon(getClass().getResource("/16_16/scancode16.png")));
    popUp2.add(popMend);

    JMenuItem j2 = new JMenuItem(new AddGroupMenuAction(this, "Gruppe mit Rechnungspositionen hinzufügen"));
    j2.setIcon(new ImageIcon(getClass().getResource("/16_16/table_add16.png")));
    popUp2.add(j2);

    JMenuItem j3 = new JMenuItem("Rabatt hinzufügen");
    j3.addActionListener(new ForwardToDiscount(this));
    j3.setIcon(new ImageIcon(getClass().getResource("/16_16/tags_add16.png")));
    popUp2.add(j3);

     JMenuItem j4 = new JMenuItem(new DuplicateItemAction(this, "Rechnungsposition kopieren"));
        j4.setIcon(new ImageIcon(getClass().getResource("/16_16/rechnungspositionen_16_16.png")));
        if (itemTable.getSelectedRows().length == 0){j4.setEnabled(false);}
        popUp2.add(j4);


    popUp2.setAlignmentX(0.0F);
    popUp2.show(evt.getComponent(), evt.getX()-popUp2.getWidth(), evt.getY());
}

final void onEditInvoiceType(ActionEvent evt){

     // Opens the invoice-type editor at the selected type. A chosen InvoiceSettings comes back
     // through accept.
     EntryDialog dlg = new EntryDialog(app, new InvoiceTypePanel(app, invoiceTypeBox.getSelectedItem().toString()), this);
     dlg.setVisible(true);

}

final void onInvoiceTypeChanged(ActionEvent evt){

    // Each invoice-type change re-applies that type's default address and footer and rebuilds the
    // table.
    try {

     applyStatusDefaults();

    } catch(AppException e){
       session.showError(e);
    }

}

/**
 * Returns the invoice settings named in the combo, or the active settings when the name is not
 * found.
 */
private InvoiceSettings resolveStatus()throws AppException{

     // falls keine Rechnungsart gewählt ist, gilt die aktive Einstellung
     InvoiceSettings obj = ConfigLookup.findActiveInvoiceSettings();

      String s = AppUtils.getComboText(invoiceTypeBox);
      InvoiceSettings So = InvoiceTypeDao.findByNameOrNull(s);
       if (So !=null) {
           obj = So;
       }
       return obj;

}

/**
 * Does nothing during construction. It then applies the sender address and footer named by the
 * resolved invoice settings, falling back to the active ones, and rebuilds the table because its
 * columns follow the invoice settings. If no settings resolve at all, a warning is shown and
 * nothing changes.
 */
private void applyStatusDefaults() throws AppException{

    if (!initialized){return;}

    InvoiceSettings So = resolveStatus();

    if (So == null){
        app.showWarningDialog();
        return;
    }

    AddressLines Ad = ConfigLookup.findActiveAddress();

    // An empty address name means the settings do not override the address, so the active address
    // applies.
    if (! So.getMyAddress().isEmpty()){

        AddressLines Ad2 = AddressDao.findByNameOrNull(So.getMyAddress());
        if (Ad2 != null) {
            Ad = Ad2;
        }
    }

    applyAddressLines(Ad);

        //Fußzeile:
    Footer Fa = ConfigLookup.findActiveFooter();

    if (! So.getFooter().isEmpty()){

       Footer Fa2 = FooterDao.findByNameOrNull(So.getFooter());
        if (Fa2 != null) {
            Fa = Fa2;
        }
    }
     applyFooter(Fa);
     refreshItemTable();

}

/**
 * Selects the settings' name in the combo and rebuilds the table for it. Selecting the name can
 * also fire the combo's action listener.
 */
private void applyInvoiceTypeSettings(InvoiceSettings So){

    AppUtils.selectOrAddItem(So.getName(), invoiceTypeBox);

    refreshItemTable();

}

    @Override
    public boolean isInitialized() {return initialized; }

    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Override
    public void accept(Object obj) {
		// Dispatches a picked object by its runtime type to the matching apply method. Groups and
		// discounts create new positions here; objects of any other type are ignored.
		if (obj instanceof DocumentType) {

			applyDocumentType((DocumentType) obj);

		} else if (obj instanceof InvoiceSettings) {

			applyInvoiceTypeSettings((InvoiceSettings) obj);

		} else if (obj instanceof AddressLines) {

			applyAddressLines((AddressLines) obj);

		} else if (obj instanceof LogoDto) {

			applyLogo((LogoDto) obj);

		} else if (obj instanceof Customer) {

			applyCustomer((Customer) obj);

		} else if (obj instanceof DocumentText) {

			applyDocumentText((DocumentText) obj);

		} else if (obj instanceof Footer) {

			applyFooter((Footer) obj);

		} else if (obj instanceof InvoiceItemGroup) {
			// Copies every group entry whose group id matches the picked group into a new
			// position. The price, factor and total are copied so the stored group data is not
			// shared. Each entry is saved and added right away.
			try {

				InvoiceItemGroup selectedRecord = (InvoiceItemGroup) obj;
				List records = RpGruppePosDao.getAll();
				for (Object object : records) {
					RpGruppePos rec2 = (RpGruppePos) object;
					if (rec2.getIdRpgruppe() == selectedRecord.getValue()) {
						DocumentPosition item = new DocumentPosition();
						item.setCode(rec2.getKennung());
						item.setDescription(rec2.getBez());
						item.setUnit(rec2.getEinheit());
						item.setPrice(rec2.getPreis().copy());
						item.setFactor(rec2.getFaktor().copy());
						item.setTotal(rec2.getSumme().copy());
						// nextPosition is called again for each entry after the previous one was
						// added. For example, existing positions 1 to 3 plus a two-entry group
						// give positions 4 and 5.
						item.setPosition(nextPosition() + 1);
						item.setDocumentId(document.getId());
						DokumentenpositionDao.save(item);
						items.add(item);
					}
				}

				// Once all entries are added, the totals, the table and the stored record are
				// refreshed a single time.
				recalculateTotals();
				refreshItemTable();
				listener.saveDocument(true);

			} catch (AppException e) {
				session.showError(e);
			}
		} else if (obj instanceof Discount) {
			try {
				Discount discount = (Discount) obj;
				Money sum = new Money();
				Money price;
				// Type 0 is a fixed amount. Otherwise the discount is a percentage of the sum of
				// all position totals. For example, totals of 100 and 50 at 10 percent give 15.
				// The result is then negated, so the discount reduces the net sum.
				if (discount.getType() == 0) {
					price = discount.getAmount().copy();
				} else {
					for (DocumentPosition item : (List<DocumentPosition>) items) {
						sum = sum.add(item.getTotal().copy());
					}
					price = sum.multiply(discount.getPercent()).divide(100L);
				}
				price = price.multiply(-1L);
				// The user sees the description and the negative amount with the currency.
				// Answering no returns before anything is stored.
				int ok = JOptionPane.showConfirmDialog(null, app.getText(459) + "\n" + app.getText(8) + ": "
						+ discount.getDescription() + "\n" + app.getText(53) + ": " + price.toDisplayString() + " "
						+ app.getCurrency(), app.getText(60), JOptionPane.YES_NO_OPTION);
				if (ok != 0)
					return;
				// A discount is stored as an ordinary position with factor 1 and price and total
				// both equal to the negative amount, placed after the last position.
				DocumentPosition item = new DocumentPosition();
				item.setDescription(discount.getDescription());
				item.setFactor(new Money(1L));
				item.setPrice(price);
				item.setTotal(price);
				item.setPosition(nextPosition() + 1);
				item.setDocumentId(document.getId());
				DokumentenpositionDao.save(item);
				items.add(item);
				recalculateTotals();
				refreshItemTable();
				listener.saveDocument(true);
			} catch (Exception e) {
				// Any failure in the discount path, including parsing and saving, ends in the
				// generic warning dialog.
				app.showWarningDialog();
			}
		}
	}

/**
 * Selects the type in the combo and applies its settings.
 */
private void applyDocumentType(DocumentType e) {
		AppUtils.selectOrAddItem(e.getDescription(), documentTypeBox);
		loadDocumentTypeSelection();
}

/**
 * Applies the document type named in the combo. Its status list, stored as one string split on "#"
 * (so "Offen#Bezahlt" becomes two entries), replaces the status choices and the initial status is
 * selected. Its initial text template then replaces both texts, the subject is rewritten, and its
 * invoice type is selected and applied.
 */
private void loadDocumentTypeSelection() {

    // Skipped when nothing is selected and during construction, so loadLookups does not trigger
    // it.
    if (documentTypeBox.getSelectedItem() == null) {return; }
    if (!initialized) {return; }

	DocumentType obj = DocumentTypeDao.tryFindByName(AppUtils.getComboText(documentTypeBox));
		if (obj == null)
			return;
		documentStatusBox.removeAllItems();
		String[] list = obj.getStatusList().split("#");
		for (int i = 0; i < list.length; i++) {
			documentStatusBox.addItem(list[i]);
		}
		AppUtils.selectOrAddItem(obj.getInitialStatus(), documentStatusBox);
		try {
			// The active template is used when the type's initial template is not found.
			DocumentText text = ConfigLookup.findActiveDocumentText();
			DocumentText tex2 = DocumentTextDao.tryFindByName(obj.getInitialDocumentText());
            if (tex2 != null) {text = tex2;}
            applyDocumentText(text);
		} catch (AppException ex) {
			session.showError(ex);
		}
		updateNumberText();


            // A failure while resolving the invoice type is shown; by then the status, texts and
            // subject have already changed.
            try {

                AppUtils.selectOrAddItem(obj.getInvoiceType(), invoiceTypeBox);

                InvoiceSettings rechnungsart = resolveStatus();

                if (rechnungsart == null){
                    app.showWarningDialog();
                    return;
                }

                applyInvoiceTypeSettings(rechnungsart);

        } catch (AppException e) {
                session.showError(e);
        }


	}

	/**
	 * The subject becomes the document type, a space and the number, for example "Angebot 2040".
	 * This overwrites any subject typed by hand.
	 */
	private void updateNumberText() {
		String dtype = documentTypeBox.getSelectedItem().toString();
		subjectField.setText(dtype + " " + numberField.getText());
	}

/**
 * Replaces all ten sender lines, clears accountLetter and shows the address name in its combo.
 */
private void applyAddressLines(AddressLines e){
        accountLetter = "";

	    accountField1 = e.getLine1();
        accountField2 = e.getLine2();
        accountField3 = e.getLine3();
        accountField4 = e.getLine4();
        accountField5 = e.getLine5();
        accountField6 = e.getLine6();
        accountField7 = e.getLine7();
        accountField8 = e.getLine8();
        accountField9 = e.getLine9();
        accountField10 = e.getLine10();

        AppUtils.selectOrAddItem(e.getDescription(), myAddressBox);
}

private void applyLogo(LogoDto e) {
        logoPath = e.getPfadDatabox();
        AppUtils.selectOrAddItem(e.getName(), logoBox);
}

/**
 * Copies a customer into the recipient fields. The country and salutation are added to their
 * combos if they are missing. Called from accept and on customer-number lookups; existing values
 * are overwritten without asking.
 */
private void applyCustomer(Customer e){
        customerNumberField.setText(e.getNumber());

        recipient1Field.setText(e.getRecipient1());
        recipient2Field.setText(e.getRecipient2());
        streetField.setText(e.getStreet());
        postalCodeField.setText(e.getPostalCode());
        cityField.setText(e.getCity());
        AppUtils.selectOrAddItem(e.getCountry(), countryBox);

        AppUtils.selectOrAddItem(e.getSalutation(), salutationBox);
        contactPersonField.setText(e.getContactPerson());
        emailField.setText(e.getEmail());
        phoneField.setText(e.getPhone());

}

/**
 * Replaces both text areas and the template name, updates the tooltip and scrolls both areas to
 * the top. Any text edited by hand is lost.
 */
private void applyDocumentText(DocumentText e) {

	textTemplateButton.setToolTipText("<html>" + app.getText(211) + "<br />" + app.getText(212) + ": " + e.getDescription() + "</html>");

        textName = e.getDescription();
        contentArea.setText(e.getText1());
        footerArea.setText(e.getText2());
        contentArea.setCaretPosition(0);
        footerArea.setCaretPosition(0);
}

/**
 * Shows the footer name and copies its column count and four columns.
 */
private void applyFooter (Footer e){

    AppUtils.selectOrAddItem(e.getName(), footerBox);
    columnCount = e.getColumnCount();
    footer1 = e.getColumn1();
    footer2= e.getColumn2();
    footer3 = e.getColumn3();
    footer4 = e.getColumn4();


}

/**
 * Turns a position chosen in the item dialog into a stored DocumentPosition. A missing price or
 * total becomes zero, the position number follows the current maximum, and the totals, the table
 * and the stored record are refreshed.
 */
@Override
public void deliver(InvoicePosition2 item) {

         try {
             DocumentPosition posten = new DocumentPosition();
             posten.setCode(item.getIdentifier());
             posten.setDescription(item.getDescription());
             posten.setUnit(item.getUnit());
             posten.setPrice(item.getPrice() == null ? new Money() : item.getPrice().copy());
             posten.setFactor(item.getFactor().copy());
             posten.setTotal(item.getTotal() == null ? new Money() : item.getTotal().copy());
             posten.setPosition(nextPosition() + 1);
             posten.setDocumentId(document.getId());
             DokumentenpositionDao.save(posten);
             items.add(posten);
             recalculateTotals();
             refreshItemTable();
             listener.saveDocument(true);

         } catch (AppException e) {
                session.showError(e);
         }

 }

    /**
     * Returns the highest position number in items, or 0 when the list is empty. Callers add 1, so
     * positions 1, 5 and 3 lead to a new position 6.
     */
    final int nextPosition() {

        int max = 0;
        for (DocumentPosition item : (List<DocumentPosition>) items) {
            if (item.getPosition() > max) {
                max = item.getPosition();
            }
        }

        return max;

    }

    /**
     * Sums the totals of all positions and reads the rate from the combo.
     * DocumentPricing.calculatePrice then writes the net amount, tax and gross amount into the
     * record, and the three fields show the record's values. A rate that is empty after trimming
     * returns early and leaves the totals as they were. A rate that cannot be parsed, or a failed
     * sum, shows an error and changes nothing.
     */
    final void recalculateTotals() {

	Money netAmount = new Money();
	Money taxRate;

    try {

    for (DocumentPosition item : (List<DocumentPosition>) items) {
        netAmount = netAmount.add(item.getTotal());
    }

    String r = AppUtils.getComboText(this.taxRateBox);

    // A typed rate ending in a comma, such as "19,", is cut to "19" so it parses while the user is
    // still typing decimals. A lone "," is left as it is and fails to parse.
    if (r.length() > 1) {
        if (r.substring(r.length()-1).equals(",")) {
            r = r.substring(0, r.length()-1);
        }
    }

    if (r.isEmpty()){return; }

    taxRate = Money.parse(r);

    }catch (Exception e) {
            JOptionPane.showMessageDialog(this, app.getText(460), app.getText(29), JOptionPane.ERROR_MESSAGE);

        return;
    }

        try {

        DocumentPricing.calculatePrice(document, netAmount, taxRate);
        // For the currency CHF, roundToFive is called on the gross amount after pricing.
        if(app.getCurrency().equals("CHF")){
                    document.getGrossAmount().roundToFive();
        }

    }catch (Exception e) {

        JOptionPane.showMessageDialog(this, app.getText(461), app.getText(29), JOptionPane.ERROR_MESSAGE);

    }


    // The fields are written even when calculatePrice failed; they then show whatever the record
    // already held.
    netTotalField.setText(document.getNetAmount().toDisplayString());
    taxField.setText(document.getVatAmount().toDisplayString());
    grossTotalField.setText(document.getGrossAmount().toDisplayString());
}



    /**
     * Rebuilds the table model over the same items list, using the invoice settings named in the
     * combo or else the active ones. It sets up the columns for those settings and swaps the
     * header sorter. With no settings at all, only a warning is shown.
     */
    final void refreshItemTable() {
        try {

            InvoiceSettings z = null;
            try{
                z = InvoiceTypeDao.findByName(AppUtils.getComboText(invoiceTypeBox));
            }catch(AppException r){
                session.showError(r);
            }

             if (z == null) {
               z = ConfigLookup.findActiveInvoiceSettings();
            }


            if (z == null) {
                app.showWarningDialog();
                return;
            }
            PositionTableModel mod = new PositionTableModel(app, items, z);

            itemTable.setModel(mod);

            PositionTableModel.configureColumns(itemTable, z);

        // replace the header sorter so that it uses the current invoice type
        for (MouseListener ml : itemTable.getTableHeader().getMouseListeners()) {
            if (ml instanceof PositionSortListener) {
                itemTable.getTableHeader().removeMouseListener(ml);
            }
        }
        itemTable.getTableHeader().addMouseListener(new PositionSortListener(app, z));

        // A new model loses the selection, so all selection-dependent buttons are disabled until
        // the next click.
        deleteButton.setEnabled(false);
        moveUpButton.setEnabled(false);
        moveDownButton.setEnabled(false);
        editButton.setEnabled(false);

        } catch (AppException e) {
            session.showError(e);
        }
    }

    /**
     * Called after a position has been edited. It stores the selected position, recalculates,
     * rebuilds the table, saves the record and rebuilds again. It then reselects the same row and
     * enables edit and delete, since the rebuild disabled them.
     */
    @Override
    public void complete() {

       try {
           int[] rows = itemTable.getSelectedRows();
           int sel1 = rows[0];
           if (rows.length != 1) {return; }

          DokumentenpositionDao.update((DocumentPosition) items.get(sel1));
          recalculateTotals();
          refreshItemTable();
          listener.saveDocument(true);
          refreshItemTable();
          deleteButton.setEnabled(true);
          editButton.setEnabled(true);
          itemTable.requestFocus();
          itemTable.setRowSelectionInterval(sel1, sel1);
       } catch (AppException e) {
               session.showError(e);
        }
    }



    /**
     * Saves a new record first, as openItemDialog does, then opens the code entry dialog. Its
     * result is handled by an OpenEntryTask tied to this panel.
     */
    final void openAddTextDialog() {
    if (document.getId() == 0 && !listener.saveDocument(true)) {
            return;
        }

        BarcodeDialog dlg = new BarcodeDialog(app, new OpenEntryTask(this));
     dlg.centerAt(370);
     dlg.setVisible(true);
    }

    /**
     * Saves a new record first, then opens the group chooser. A picked group comes back through
     * accept and becomes positions.
     */
    final void openGroupPanel(){
        if (document.getId() == 0 && !listener.saveDocument(true)) {
            return;
        }

        EntryDialog dlg = new EntryDialog(app, new GroupPanel(app), this);
        dlg.setVisible(true);

}

    /**
     * Saves a new record first, then opens the discount chooser. A picked Discount comes back
     * through accept.
     */
    final void openRebatePanel(){

        if (document.getId() == 0 && !listener.saveDocument(true)) {
            return;
        }

	EntryDialog dlg = new EntryDialog(app, new RebatePanel(app), this);
        dlg.setVisible(true);

}

    /**
     * Opens the item editor for the single selected position. Its result is handled by an
     * AddEntryTask tied to this panel.
     */
    final void openItemEditDialog() {

	    int[] rows = itemTable.getSelectedRows();
        if (rows.length != 1) {return; }

	    DocumentPosition item = (DocumentPosition) items.get(rows[0]);
            ItemEditDialog dialog = new ItemEditDialog(item, new AddEntryTask(this));
            dialog.setVisible(true);

}

/**
 * Recreates the table's popup menu. Edit, delete, move up and move down are enabled exactly when
 * their toolbar buttons are enabled at that moment, and copy only when a row is selected. The menu
 * is rebuilt after each table click so it follows the current selection.
 */
private void buildItemPopupMenu() {

    JPopupMenu popup = new JPopupMenu();

    editMenuItem = new JMenuItem(editButton.getToolTipText());
    editMenuItem.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
    editMenuItem.addActionListener(new EditItemButtonListener(this));
    if (!editButton.isEnabled()) {editMenuItem.setEnabled(false);}
    popup.add(editMenuItem);

    deleteMenuItem = new JMenuItem(deleteButton.getToolTipText());
    deleteMenuItem.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
    deleteMenuItem.addActionListener(new ForwardToDeletePosition(this));
    if (!deleteButton.isEnabled()) {deleteMenuItem.setEnabled(false);}
    popup.add(deleteMenuItem);

    copyMenuItem = new JMenuItem("Rechnungsposition kopieren");
    copyMenuItem.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
    copyMenuItem.addActionListener(new DuplicateItemAction(this, copyMenuItem.getText()));
    if (itemTable.getSelectedRows().length == 0){copyMenuItem.setEnabled(false);}
    popup.add(copyMenuItem);

    moveUpMenuItem = new JMenuItem(moveUpButton.getToolTipText());
    moveUpMenuItem.setIcon(new ImageIcon(getClass().getResource("/1uparrow 24-24.png")));
    moveUpMenuItem.addActionListener(new ForwardToPositionUp(this));
    if (!moveUpButton.isEnabled()) {moveUpMenuItem.setEnabled(false);}
    popup.add(moveUpMenuItem);

    moveDownMenuItem = new JMenuItem(moveDownButton.getToolTipText());
    moveDownMenuItem.setIcon(new ImageIcon(getClass().getResource("/1downarrow 24-24.png")));
    moveDownMenuItem.addActionListener(new ForwardToPositionDown(this));
     if (!moveDownButton.isEnabled()) {moveDownMenuItem.setEnabled(false);}
    popup.add(moveDownMenuItem);

    // Replaces any popup set earlier, so only the newest menu is attached.
    itemTable.setComponentPopupMenu(popup);


}

    /**
     * Current number with surrounding spaces removed.
     */
    public String getNumber() {
        return numberField.getText().trim();
    }

    // Entry points for the listener classes of this package that need the private handlers.

    static void handleItemTableMouse(InvoiceEditPanel panel, MouseEvent event) {
        panel.onItemTableMouse(event);
    }

    static void handleDocumentTypePropertyChange(InvoiceEditPanel panel, PropertyChangeEvent event) {
        panel.onDocumentTypePropertyChange(event);
    }

    static void handleMyAddressButton(InvoiceEditPanel panel, ActionEvent event) {
        panel.onEditAddressLines(event);
    }

    static void handleCustomerNumberKey(InvoiceEditPanel panel, KeyEvent event) {
        panel.onCustomerNumberKey(event);
    }

    static void handleCustomerButton(InvoiceEditPanel panel, ActionEvent event) {
        panel.onSelectCustomer(event);
    }

    static void handleItemTableKey(InvoiceEditPanel panel, KeyEvent event) {
        panel.onItemTableKey(event);
    }

    static void handleMoreActionsMouse(InvoiceEditPanel panel, MouseEvent event) {
        panel.showMoreActionsMenu(event);
    }

    static void handleCustomer(InvoiceEditPanel panel, Customer customer) {
        // Applies the customer directly; unlike onCustomerNumberKey, this path does not check the
        // initialized flag.
        panel.applyCustomer(customer);
    }

    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.ButtonGroup modeGroup;

    private javax.swing.JButton documentTypeButton;
    private javax.swing.JButton textTemplateButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton moveDownButton;
    private javax.swing.JButton moveUpButton;
    private javax.swing.JButton zoomButton;
    private javax.swing.JButton customerButton;
    private javax.swing.JButton myAddressButton;
    private javax.swing.JButton moreActionsButton;
    private javax.swing.JButton footerButton;
    private javax.swing.JButton addButton;
    private javax.swing.JButton logoButton;
    private javax.swing.JButton invoiceTypeButton;
    private javax.swing.JButton deleteButton;
    /**
     * The combo boxes use the raw JComboBox type, so their items are plain Objects. Their text is
     * read through toString or AppUtils.getComboText.
     */
    private javax.swing.JComboBox countryBox;
    private javax.swing.JComboBox taxRateBox;
    private javax.swing.JComboBox salutationBox;
    private javax.swing.JComboBox documentTypeBox;
    private javax.swing.JComboBox logoBox;
    private javax.swing.JComboBox documentStatusBox;
    private javax.swing.JComboBox invoiceTypeBox;
    private javax.swing.JComboBox footerBox;
    private javax.swing.JComboBox myAddressBox;
    private javax.swing.JLabel vatLabel;
    private javax.swing.JLabel numberLabel;
    private javax.swing.JLabel subjectLabel;
    private javax.swing.JLabel invoiceTypeLabel;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JLabel dateLabel;
    private javax.swing.JLabel grossLabel;
    private javax.swing.JLabel phoneLabel;
    private javax.swing.JLabel myAddressLabel;
    private javax.swing.JLabel netLabel;
    private javax.swing.JLabel footerLabel;
    private javax.swing.JLabel logoLabel;
    private javax.swing.JLabel documentTypeLabel;
    private javax.swing.JLabel internalNoteLabel;
    private javax.swing.JLabel percentLabel;
    private javax.swing.JLabel netCurrencyLabel;
    private javax.swing.JLabel vatCurrencyLabel;
    private javax.swing.JLabel grossCurrencyLabel;
    private javax.swing.JLabel recipientLabel;
    private javax.swing.JLabel streetLabel;
    private javax.swing.JLabel postalCodeLabel;
    private javax.swing.JLabel countryLabel;
    private javax.swing.JLabel customerNumberLabel;
    private javax.swing.JLabel contactPersonLabel;
    private javax.swing.JLabel emailLabel;

    private javax.swing.JPanel toolbarPanel;
    private javax.swing.JPanel centerPanel;

    private javax.swing.JPanel totalsPanel;

    private javax.swing.JPanel footerHolderPanel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JPanel itemsPanel;
    private javax.swing.JPanel internalNoteHolder;
    private javax.swing.JPanel totalsHolder;
    private javax.swing.JPanel recipientPanel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel footerAreaPanel;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JPanel internalNotePanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JScrollPane itemsScroll;
    private javax.swing.JScrollPane contentScroll;
    private javax.swing.JScrollPane previewScroll;
    private javax.swing.JScrollPane internalNoteScroll;
    private javax.swing.JScrollPane footerScroll;
    private javax.swing.JTable itemTable;
    private javax.swing.JTable previewTable;
    private javax.swing.JTextArea contentArea;
    private javax.swing.JTextArea internalNoteArea;
    private javax.swing.JTextArea footerArea;
    private javax.swing.JTextField recipient1Field;
    private javax.swing.JTextField subjectField;
    private javax.swing.JTextField dateField;
    private javax.swing.JTextField customerNumberField;
    private javax.swing.JTextField taxField;
    private javax.swing.JTextField netTotalField;
    private javax.swing.JTextField grossTotalField;
    private javax.swing.JTextField recipient2Field;
    private javax.swing.JTextField streetField;
    private javax.swing.JTextField postalCodeField;
    private javax.swing.JTextField cityField;
    private javax.swing.JTextField contactPersonField;
    private javax.swing.JTextField emailField;
    private javax.swing.JTextField phoneField;
    private javax.swing.JTextField numberField;

}
