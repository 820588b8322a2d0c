/*
 * Edits one invoice in a Swing form: header data, seller and recipient addresses, text blocks, the
 * list of invoice positions, totals, payment and footer settings. The constructor fills every
 * control from configured defaults (loadFormData), overlays the stored record when it already
 * exists (fillFromRecord), and only then sets ready; the change handlers check ready, so filling
 * the form does not trigger them. Picks made in combos or delivered through accept copy the chosen
 * entry's detail lines into private snapshot fields, and writeToInvoice later copies those fields
 * and the control values back into the Invoice. Position changes are written through
 * InvoicePositionDao at once, followed by recalculateTotals, refreshPositionTable and a save
 * through the owning InvoicePanel.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextArea;

import melsazo.AppContext;
import melsazo.dto.LogoDto;
import melsazo.dto.StvaDto;
import melsazo.fromTemplate.BarcodeDialog;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.Lifecycle;
import melsazo.customer.ui.EntityListPanel;
import melsazo.settings.AddressPanel;
import melsazo.settings.BankAccountPanel;
import melsazo.settings.CashAccountPanel;
import melsazo.settings.EntryDialog;
import melsazo.settings.FooterPanel;
import melsazo.settings.GroupPanel;
import melsazo.settings.InvoiceTypePanel;
import melsazo.settings.LogoPanel;
import melsazo.settings.PaymentMethodPanel;
import melsazo.settings.RebatePanel;
import melsazo.settings.TemplateEditPanel;
import melsazo.settings.VatRatePanel;
import melsazo.ui.AppException;
import melsazo.ui.ComboBoxHelper;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ConfigLookup;
import melsazo.ui.ArticleLookup;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.Money;
import melsazo.ui.DbConnection;
import melsazo.ui.RecordRegistrar;
import melsazo.ui.SettingsStore;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.ValidationErrors;
import melsazo.ui.Validator;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.BankAccountDao;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dictionary.CustomerDao;
import melsazo.dictionary.FooterDao;
import melsazo.dictionary.InvoicePositionDao;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.PaymentMethodDao;
import melsazo.dictionary.RpGruppePosDao;
import melsazo.dict.AddressLines;
import melsazo.dict.BankAccount;
import melsazo.dict.CashAccount;
import melsazo.dict.Customer;
import melsazo.dict.CustomerCountry;
import melsazo.dict.Discount;
import melsazo.dict.Footer;
import melsazo.dict.Invoice;
import melsazo.dict.InvoiceItemGroup;
import melsazo.dict.InvoicePosition;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dict.PaymentMethod;
import melsazo.dict.RpGruppePos;
import melsazo.locale.Translator;
import melsazo.b.settings.NumberGenerator;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;

public class InvoiceEditPanel extends javax.swing.JPanel implements Validator, PrintCallback, EventSink, Lifecycle {

    /**
     * Two singletons with the same simple name from different packages. app supplies translated
     * texts, currency, the database stores, the main frame and warning dialogs. services supplies
     * error display, the logged-in user and the context passed to Money and DateHelper for parsing
     * and formatting.
     */
    AppContext app;
    melsazo.ui.AppContext services;
    /**
     * Number range key. For a new record NumberGenerator.nextNumber draws the invoice number from
     * it, and validateInput passes it to DbConnection.isNumberTaken to check that the typed number
     * is not used yet.
     */
    private String numberKey;
    /**
     * Owning panel. saveInvoice(true) is called after every position change and before positions
     * are added to a record whose getValue() is still 0. addBindings binds most input controls to
     * it with code 0.
     */
    InvoicePanel invoicePanel;
    /**
     * The record being edited. A getValue() of 0 is treated throughout as not yet stored:
     * fillFromRecord then draws a number, writeToInvoice sets creator stamps, and the add, scan,
     * group and discount actions save first. recalculateTotals writes its computed totals into
     * this object, and writeToInvoice replaces the reference with the record it is given.
     */
    Invoice invoice;
    /**
     * Raw list of InvoicePosition objects. The handlers treat a selected row index of
     * positionTable as an index into this list. It is changed in place (add, remove, swap) and
     * handed to every new PositionTableModel, so each change is followed by refreshPositionTable
     * to show it.
     */
    List positions;
    /**
     * Creation time kept across edits. loadFormData sets it to now for a new form, fillFromRecord
     * replaces it with the stored value, and writeToInvoice always writes it back.
     */
    private Timestamp createdAt;
    private Timestamp updatedAt;
    boolean ready = false;      // guards the change handlers while the form is being filled
    /**
     * Items of the row popup menu. setupPositionsMenu rebuilds them and copies each item's enabled
     * state from the matching side button when it builds them, so they only reflect the buttons as
     * they were at that moment.
     */
    private JMenuItem editMenuItem;
    private JMenuItem deleteMenuItem;
    private JMenuItem copyMenuItem;
    private JMenuItem moveUpMenuItem;
    private JMenuItem moveDownMenuItem;
    /**
     * Entries of the due date popup built in initDueDateMenu; each is backed by its own action
     * class that receives this panel.
     */
    private JMenuItem dueDateNowItem;
    private JMenuItem dueDateShortItem;
    private JMenuItem dueDateDefaultItem;
    private JMenuItem dueDateLongItem;
    private JMenuItem dueDateCustomItem;
    /**
     * Path of the chosen logo, taken from the logo store entry and stored with the invoice. The
     * logo combo only shows the name, so the path lives here.
     */
    private String logoPath = "";
    /**
     * Seller snapshot. The letter window text joins the first three address lines with " - ", e.g.
     * lines "A", "B", "C" give "A - B - C". The ten lines are copied from the chosen AddressLines
     * and written to the invoice as they are. A stored invoice therefore keeps its old address
     * until another address is applied.
     */
    private String ownerLetterWindow = "";
    private String ownerLine1 = "";
    private String ownerLine2 = "";
    private String ownerLine3 = "";
    private String ownerLine4 = "";
    private String ownerLine5 = "";
    private String ownerLine6 = "";
    private String ownerLine7 = "";
    private String ownerLine8 = "";
    private String ownerLine9 = "";
    private String ownerLine10 = "";
    /**
     * Name of the text template last applied. It is stored as the invoice's text title and passed
     * to TemplateEditPanel. For a new form it stays empty, because loadFormData only puts the
     * template name into the tooltip, not here.
     */
    private String textTemplateName = "";
    /**
     * Copied from the chosen payment method's getWithBankData flag and stored with the invoice.
     * The payment combo holds only the description.
     */
    private boolean payWithBankDetails = false;
    /**
     * Bank snapshot, in this order: account holder, IBAN, BIC and bank name, all from the chosen
     * BankAccount.
     */
    private String bankLine1 = "";
    private String bankLine2 = "";
    private String bankLine3 = "";
    private String bankLine4 = "";
    /**
     * Footer snapshot: the column count and up to four column texts from the chosen Footer. They
     * are stored with the invoice next to the footer name.
     */
    private int footerColumnCount = 0;
    private String footerLine1 = "";
    private String footerLine2 = "";
    private String footerLine3 = "";
    private String footerLine4 = "";
    private javax.swing.ButtonGroup spareButtonGroup;
    private javax.swing.ButtonGroup statusButtonGroup;
    private javax.swing.JButton bankButton;
    private javax.swing.JButton headerTemplateButton;
    private javax.swing.JButton editPositionButton;
    private javax.swing.JButton moveDownButton;
    private javax.swing.JButton moveUpButton;
    private javax.swing.JButton moreActionsButton;
    private javax.swing.JButton invoiceProfileButton;
    private javax.swing.JButton footerEditButton;
    private javax.swing.JButton dueDateButton;
    private javax.swing.JButton customerChooseButton;
    private javax.swing.JButton sellerProfileButton;
    private javax.swing.JButton paymentMethodButton;
    private javax.swing.JButton footerButton;
    private javax.swing.JButton addPositionButton;
    private javax.swing.JButton logoButton;
    private javax.swing.JButton cashAccountButton;
    private javax.swing.JButton deletePositionButton;
    private javax.swing.JCheckBox serviceEndCheck;
    private javax.swing.JComboBox countryCombo;
    private javax.swing.JComboBox vatRateCombo;
    private javax.swing.JComboBox paymentStatusCombo;
    private javax.swing.JComboBox cashAccountCombo;
    private javax.swing.JComboBox invoiceProfileCombo;
    private javax.swing.JComboBox salutationCombo;
    private javax.swing.JComboBox logoCombo;
    private javax.swing.JComboBox paymentMethodCombo;
    private javax.swing.JComboBox bankCombo;
    private javax.swing.JComboBox footerCombo;
    private javax.swing.JComboBox sellerProfileCombo;
    private javax.swing.JLabel vatLabel;
    private javax.swing.JLabel invoiceNumberLabel;
    private javax.swing.JLabel invoiceDateLabel;
    private javax.swing.JLabel paymentStatusLabel;
    private javax.swing.JLabel paymentMethodLabel;
    private javax.swing.JLabel bankLabel;
    private javax.swing.JLabel grossLabel;
    private javax.swing.JLabel phoneLabel;
    private javax.swing.JLabel purposeLabel;
    private javax.swing.JLabel sellerAddressLabel;
    private javax.swing.JLabel netLabel;
    private javax.swing.JLabel footerLabel;
    private javax.swing.JLabel logoLabel;
    private javax.swing.JLabel invoiceTypeLabel;
    private javax.swing.JLabel internalNoteLabel;
    private javax.swing.JLabel percentLabel;
    private javax.swing.JLabel euroLabel1;
    private javax.swing.JLabel euroLabel2;
    private javax.swing.JLabel euroLabel3;
    private javax.swing.JLabel serviceDateLabel;
    private javax.swing.JLabel dueDateLabel;
    private javax.swing.JLabel recipientLabel;
    private javax.swing.JLabel cashAccountLabel;
    private javax.swing.JLabel streetLabel;
    private javax.swing.JLabel cityLabel;
    private javax.swing.JLabel countryLabel;
    private javax.swing.JLabel customerNumberLabel;
    private javax.swing.JLabel contactLabel;
    private javax.swing.JLabel emailLabel;
    private javax.swing.JPanel bottomPanel;
    private javax.swing.JPanel middlePanel;
    private javax.swing.JPanel vatPanel;
    private javax.swing.JPanel paymentPanelWrapper;
    private javax.swing.JPanel positionsPanel;
    private javax.swing.JPanel radioPanel;
    private javax.swing.JPanel footerEditPanel;
    private javax.swing.JPanel positionButtonPanel;
    private javax.swing.JPanel vatPanelWrapper;
    private javax.swing.JPanel recipientPanel;
    private javax.swing.JPanel footerPanelWrapper;
    private javax.swing.JPanel headerPanel;
    private javax.swing.JPanel detailsPanel;
    private javax.swing.JPanel paymentPanel;
    private javax.swing.JPanel topPanel;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JRadioButton openRadio;
    private javax.swing.JRadioButton paidRadio;
    private javax.swing.JScrollPane positionScroll;
    private javax.swing.JScrollPane headerScroll;
    private javax.swing.JScrollPane sumScroll;
    private javax.swing.JScrollPane noteScroll;
    private javax.swing.JScrollPane footerScroll;
    private javax.swing.JTable positionTable;
    private javax.swing.JTable sumTable;
    private javax.swing.JTextArea headerTextArea;
    private javax.swing.JTextArea internalNoteArea;
    private javax.swing.JTextArea footerTextArea;
    private javax.swing.JTextField recipientNameField;
    javax.swing.JTextField dueDateField;
    private javax.swing.JTextField purposeField;
    private javax.swing.JTextField paidDateField;
    private javax.swing.JTextField customerNumberField;
    private javax.swing.JTextField vatField;
    private javax.swing.JTextField netField;
    private javax.swing.JTextField grossField;
    private javax.swing.JTextField invoiceDateField;
    private javax.swing.JTextField serviceFromField;
    private javax.swing.JTextField serviceToField;
    private javax.swing.JTextField recipientAddressField;
    private javax.swing.JTextField streetField;
    private javax.swing.JTextField zipField;
    private javax.swing.JTextField cityField;
    private javax.swing.JTextField contactNameField;
    private javax.swing.JTextField emailField;
    private javax.swing.JTextField phoneField;
    private javax.swing.JTextField invoiceNumberField;

    /**
     * Order matters. Components come first, then defaults, bindings, the stored record, enabling
     * and the position table, all while ready is still false. The popup menu and the printer
     * registration follow, and ready is set last. An AppException from any fill step is shown and
     * skips the rest of that block, but the popup menu and printer registration still run and
     * ready is still set.
     */
    public InvoiceEditPanel(String numberKey, InvoicePanel invoicePanel, Invoice invoice, List positions) {
        initComponents();
        app = AppContext.getInstance();
        services = melsazo.ui.AppContext.getInstance();

        this.numberKey = numberKey;
        this.invoicePanel = invoicePanel;
        this.invoice = invoice;
        this.positions = positions;
        try {
            loadFormData();
            addBindings();
            fillFromRecord(invoice);
            setFormEnabled(true);
            refreshPositionTable();
        } catch (AppException ex) {
            services.showError(ex);
        }
        setupPositionsMenu();
        app.setPrinter(this);
        ready = true;
    }

    /**
     * Resets every control to the defaults of a new invoice. Each choice list is cleared, refilled
     * from its repository and set to a default with AppUtils.selectOrAddItem. For seller address,
     * text block and footer, the default is the active entry from ConfigLookup unless the active
     * invoice type names another entry that can be found; e.g. a type naming an unknown footer
     * keeps the active footer. The detail lines of each chosen entry go into the snapshot fields,
     * because the combos hold only names.
     */
    private void loadFormData() throws AppException {
        applyLabels();
        applyFieldLimits();
        // The invoice type list is rebuilt from InvoiceTypeDao. The active type found next also
        // supplies the address, text, purpose and footer defaults further down.
        invoiceProfileCombo.removeAllItems();
        for (InvoiceSettings settings : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
            invoiceProfileCombo.addItem(settings.getName());
        }

        InvoiceSettings invoicesettings = ConfigLookup.findActiveInvoiceSettings();
        AppUtils.selectOrAddItem(invoicesettings.getName(), invoiceProfileCombo);
        invoiceNumberField.setText("");
        invoiceDateField.setText(DateHelper.formatDate(new Date()));
        // Three translated status entries whose order matters. fillFromRecord and writeToInvoice
        // map the stored status to and from indexes 0, 1 and 2, and updatePaymentDependentFields
        // shows the due date controls only for index 0.
        paymentStatusCombo.removeAllItems();
        paymentStatusCombo.addItem(app.getText(168));
        paymentStatusCombo.addItem(app.getText(584));
        paymentStatusCombo.addItem(app.getText(170));
        // The setting decides whether a new invoice starts as paid. Only the exact value "bezahlt"
        // selects the paid radio and puts today into the paid date. Any other value, including the
        // default "offen", leaves the paid date empty.
        if (SettingsStore.getSetting("neueRechnungZahlStatus", "offen").equals("bezahlt")) {
            paidRadio.setSelected(true);
            paidDateField.setText(DateHelper.formatDate(new Date()));
        } else {
            paidRadio.setSelected(false);
            paidDateField.setText("");
        }
        // Initial due date: today shifted by 14 through DateHelper.addField with field argument 5,
        // the same call setDueInDays makes with its own count.
        dueDateField.setText(DateHelper.formatDate(DateHelper.addField(new Date(), 5, 14)));
        serviceFromField.setText("");
        serviceToField.setText("");
        logoCombo.removeAllItems();
        // Logo names come from the database's logo store. The store's default entry is preselected
        // and its path kept in logoPath, so a new invoice carries a logo even if the user never
        // touches the combo.
        for (LogoDto logodto : (List<LogoDto>) app.getDatabase().getLogoStore().getLogos()) {
            logoCombo.addItem(logodto.getName());
        }

        AppUtils.selectOrAddItem(app.getDatabase().getLogoStore().findDefault().getName(), logoCombo);
        logoPath = app.getDatabase().getLogoStore().findDefault().getPfadDatabox();

        sellerProfileCombo.removeAllItems();
        for (AddressLines addresslines : (List<AddressLines>) AddressDao.getAll()) {
            sellerProfileCombo.addItem(addresslines.getDescription());
        }

        // Seller address: the active address, unless the invoice type names one that AddressDao
        // can find. A name that cannot be found falls back to the active address without a
        // message.
        AddressLines addresslines1 = ConfigLookup.findActiveAddress();
        if (invoicesettings != null && !invoicesettings.getMyAddress().isEmpty()) {
            AddressLines addresslines2 = AddressDao.findByNameOrNull(invoicesettings.getMyAddress());
            if (addresslines2 != null) {
                addresslines1 = addresslines2;
            }
        }
        AppUtils.selectOrAddItem(addresslines1.getDescription(), sellerProfileCombo);
        ownerLetterWindow = addresslines1.getLine1() + " - " + addresslines1.getLine2() + " - " + addresslines1.getLine3();
        ownerLine1 = addresslines1.getLine1();
        ownerLine2 = addresslines1.getLine2();
        ownerLine3 = addresslines1.getLine3();
        ownerLine4 = addresslines1.getLine4();
        ownerLine5 = addresslines1.getLine5();
        ownerLine6 = addresslines1.getLine6();
        ownerLine7 = addresslines1.getLine7();
        ownerLine8 = addresslines1.getLine8();
        ownerLine9 = addresslines1.getLine9();
        ownerLine10 = addresslines1.getLine10();
        internalNoteArea.setText("");
        customerNumberField.setText("");
        recipientNameField.setText("");
        recipientAddressField.setText("");
        streetField.setText("");
        zipField.setText("");
        cityField.setText("");
        // Countries come from CustomerCountryRepository, with the configured active country
        // preselected. The combo is editable, so the user may also type a country that is not in
        // the list.
        countryCombo.removeAllItems();
        for (CustomerCountry customercountry : (List<CustomerCountry>) CustomerCountryRepository.getAll()) {
            countryCombo.addItem(customercountry.getName());
        }

        AppUtils.selectOrAddItem(ConfigLookup.getActiveCustomerCountryName(), countryCombo);
        // An empty first entry allows no salutation, followed by two translated entries.
        salutationCombo.removeAllItems();
        salutationCombo.addItem("");
        salutationCombo.addItem(app.getText(12));
        salutationCombo.addItem(app.getText(13));
        contactNameField.setText("");
        emailField.setText("");
        phoneField.setText("");
        // Text block chosen like the address: the active one, or the one the invoice type names.
        // Its two blocks fill the header and footer areas, and its name appears only in the
        // tooltip.
        InvoiceTextBlock invoicetextblock = ConfigLookup.findActiveInvoiceText();
        if (invoicesettings != null && !invoicesettings.getInvoiceText().isEmpty()) {
            InvoiceTextBlock invoicetextblock2 = InvoiceTextDao.findByNameOrNull(invoicesettings.getInvoiceText());
            if (invoicetextblock2 != null) {
                invoicetextblock = invoicetextblock2;
            }
        }
        headerTextArea.setText(invoicetextblock.getTextBlock1());
        footerTextArea.setText(invoicetextblock.getTextBlock2());
        headerTemplateButton.setToolTipText("<html>" + app.getText(211) + "<br />" + app.getText(212) + ": " + invoicetextblock.getName() + "</html>");
        // Totals start at a zero Money. fillFromRecord replaces them with the stored totals, and
        // recalculateTotals replaces them after any position change.
        netField.setText(Money.format(new Money()));
        // Fixed rate choices formatted from Money values. The default rate starts as Money(19L)
        // and is then parsed from app.getExtra(). selectOrAddItem selects the resulting display
        // text.
        vatRateCombo.removeAllItems();
        vatRateCombo.addItem(Money.format(new Money(0L, 0)));
        vatRateCombo.addItem(Money.format(new Money(7L, 0)));
        vatRateCombo.addItem(Money.format(new Money(10L, 70)));
        vatRateCombo.addItem(Money.format(new Money(19L, 0)));
        Money money2 = new Money(19L);
        // Any exception from parsing is swallowed, so the fixed default of 19 remains.
        try {
            money2 = Money.parse(app.getExtra());
        } catch (Exception exception2) {
        }
        AppUtils.selectOrAddItem(money2.toDisplayString(), vatRateCombo);
        vatField.setText(Money.format(new Money()));
        grossField.setText(Money.format(new Money()));
        // Payment method list. The active method is preselected and its bank-data flag copied into
        // payWithBankDetails.
        paymentMethodCombo.removeAllItems();
        for (PaymentMethod paymentmethod : (List<PaymentMethod>) PaymentMethodDao.getAll()) {
            paymentMethodCombo.addItem(paymentmethod.getDescription());
        }

        PaymentMethod paymentmethod2 = ConfigLookup.findActivePaymentMethod();
        AppUtils.selectOrAddItem(paymentmethod2.getDescription(), paymentMethodCombo);
        payWithBankDetails = paymentmethod2.getWithBankData();
        // Bank list. The active account is preselected and its four detail values copied into
        // bankLine1 to bankLine4.
        bankCombo.removeAllItems();
        for (BankAccount bankaccount : (List<BankAccount>) BankAccountDao.getAll()) {
            bankCombo.addItem(bankaccount.getDescription());
        }

        BankAccount bankaccount2 = ConfigLookup.findActiveBankAccount();
        AppUtils.selectOrAddItem(bankaccount2.getDescription(), bankCombo);
        bankLine1 = bankaccount2.getAccountHolder();
        bankLine2 = bankaccount2.getIban();
        bankLine3 = bankaccount2.getBic();
        bankLine4 = bankaccount2.getBankName();
        // Purpose text. The application's reserved value is used only when no invoice type was
        // found. Otherwise the type's purpose template is used, with any &1 and &2 markers still
        // in it until applyValue(1) runs.
        String s1 = AppContext.getInstance().getReservedValue();
        if (invoicesettings != null) {
            s1 = invoicesettings.getPurpose();
        }
        purposeField.setText(s1);
        // Footer chosen like the address and text block: the active footer, or the one the invoice
        // type names if FooterDao finds it.
        footerCombo.removeAllItems();
        for (Footer footer : (List<Footer>) FooterDao.getAll()) {
            footerCombo.addItem(footer.getName());
        }

        Footer footer1 = ConfigLookup.findActiveFooter();
        if (invoicesettings != null && !invoicesettings.getFooter().isEmpty()) {
            Footer footer2 = FooterDao.findByNameOrNull(invoicesettings.getFooter());
            if (footer2 != null) {
                footer1 = footer2;
            }
        }
        AppUtils.selectOrAddItem(footer1.getName(), footerCombo);
        footerColumnCount = footer1.getColumnCount();
        footerLine1 = footer1.getColumn1();
        footerLine2 = footer1.getColumn2();
        footerLine3 = footer1.getColumn3();
        footerLine4 = footer1.getColumn4();
        // Cash accounts are listed by name. The preselected one comes from the cached setting
        // "GeldkontoRechnungDefault", not from ConfigLookup.
        cashAccountCombo.removeAllItems();
        for (CashAccount cashaccount : (List<CashAccount>) CashAccountRepository.getAll()) {
            cashAccountCombo.addItem(cashaccount.getName());
        }

        AppUtils.selectOrAddItem(services.getCachedSetting("GeldkontoRechnungDefault"), cashAccountCombo);
        TextAreaHelper.addTabNavigation(headerTextArea);
        TextAreaHelper.addTabNavigation(internalNoteArea);
        TextAreaHelper.addTabNavigation(footerTextArea);
        // A new form gets the current time as both creation and update stamp. fillFromRecord
        // overwrites both for a stored invoice.
        createdAt = new Timestamp(System.currentTimeMillis());
        updatedAt = createdAt;
    }

    /**
     * Replaces the fixed texts from initComponents with translated texts from app.getText and adds
     * ":" to the field labels. It also styles the position table. The three currency labels are
     * set twice, first from getCurrencyAlias and then from getCurrency, so the getCurrency value
     * is what remains shown.
     */
    private void applyLabels() {
        invoiceTypeLabel.setText(app.getText(178) + ":");
        invoiceNumberLabel.setText(app.getText(177) + ":");
        serviceDateLabel.setText(app.getText(404) + ":");
        invoiceDateLabel.setText(app.getText(199) + ":");
        serviceEndCheck.setText(app.getText(405) + ":");
        paymentStatusLabel.setText(app.getText(200) + ":");
        dueDateButton.setToolTipText(app.getText(201));
        dueDateLabel.setText(app.getText(201));
        paidRadio.setText(app.getText(176));
        logoLabel.setText(app.getText(205) + ":");
        sellerAddressLabel.setText(app.getText(206) + ":");
        internalNoteLabel.setText(app.getText(207) + ":");
        customerNumberLabel.setText(app.getText(180) + ":");
        recipientLabel.setText(app.getText(208) + ":");
        streetLabel.setText(app.getText(22) + ":");
        cityLabel.setText(app.getText(209) + ":");
        countryLabel.setText(app.getText(25) + ":");
        contactLabel.setText(app.getText(210) + ":");
        emailLabel.setText(app.getText(15) + ":");
        phoneLabel.setText(app.getText(14) + ":");
        addPositionButton.setToolTipText(app.getText(6));
        editPositionButton.setToolTipText(app.getText(34));
        deletePositionButton.setToolTipText(app.getText(7));
        moreActionsButton.setToolTipText(app.getText(213));
        moveUpButton.setToolTipText(app.getText(217));
        moveDownButton.setToolTipText(app.getText(218));
        footerEditButton.setToolTipText(app.getText(219));
        netLabel.setText(app.getText(220) + ":");
        vatLabel.setText(app.getText(185) + ":");
        grossLabel.setText(app.getText(172) + ":");
        paymentMethodLabel.setText(app.getText(128) + ":");
        bankLabel.setText(app.getText(222) + ":");
        purposeLabel.setText(app.getText(223) + ":");
        footerLabel.setText(app.getText(224) + ":");
        cashAccountLabel.setText(app.getText(226) + ":");
        euroLabel1.setText(app.getCurrencyAlias());
        euroLabel2.setText(app.getCurrencyAlias());
        euroLabel3.setText(app.getCurrencyAlias());
        invoiceProfileButton.setText(app.getText(30));
        logoButton.setText(app.getText(30));
        sellerProfileButton.setText(app.getText(30));
        customerChooseButton.setText(app.getText(30));
        paymentMethodButton.setToolTipText(app.getText(30));
        bankButton.setToolTipText(app.getText(30));
        footerButton.setToolTipText(app.getText(30));
        cashAccountButton.setToolTipText(app.getText(30));
        // Styling and right alignment of columns 2 to 4 apply to the model present at this point.
        // refreshPositionTable later installs a PositionTableModel and calls
        // PositionTableModel.configureColumns for it.
        TableStyler.styleTable(app, positionTable);
        TableStyler.alignColumnRight(positionTable, 2);
        TableStyler.alignColumnRight(positionTable, 3);
        TableStyler.alignColumnRight(positionTable, 4);
        euroLabel1.setText(app.getCurrency());

        euroLabel2.setText(app.getCurrency());

        euroLabel3.setText(app.getCurrency());
    }

    /**
     * Caps input length per control. Each of the five date fields takes 10 characters and the
     * three totals 23. The header and footer areas take 2000, the internal note 500, and every
     * other text field 100.
     */
    private void applyFieldLimits() {
        TextFieldHelper.setMaxLength(invoiceNumberField, 100);
        TextFieldHelper.setMaxLength(invoiceDateField, 10);
        TextFieldHelper.setMaxLength(serviceFromField, 10);
        TextFieldHelper.setMaxLength(serviceToField, 10);
        TextFieldHelper.setMaxLength(dueDateField, 10);
        TextFieldHelper.setMaxLength(paidDateField, 10);
        TextAreaHelper.setMaxLength(internalNoteArea, 500);
        TextFieldHelper.setMaxLength(customerNumberField, 100);
        TextFieldHelper.setMaxLength(recipientNameField, 100);
        TextFieldHelper.setMaxLength(recipientAddressField, 100);
        TextFieldHelper.setMaxLength(streetField, 100);
        TextFieldHelper.setMaxLength(zipField, 100);
        TextFieldHelper.setMaxLength(cityField, 100);
        TextFieldHelper.setMaxLength(contactNameField, 100);
        TextFieldHelper.setMaxLength(emailField, 100);
        TextFieldHelper.setMaxLength(phoneField, 100);
        TextAreaHelper.setMaxLength(headerTextArea, 2000);
        TextAreaHelper.setMaxLength(footerTextArea, 2000);
        TextFieldHelper.setMaxLength(netField, 23);
        TextFieldHelper.setMaxLength(vatField, 23);
        TextFieldHelper.setMaxLength(grossField, 23);
        TextFieldHelper.setMaxLength(purposeField, 100);
    }

    /**
     * Two paths, chosen by datarow.getValue(). A value of 0 means a new record: it only gets a
     * freshly drawn number and the purpose text and keeps the loadFormData defaults. Any other
     * value restores every control and snapshot field from the stored Invoice. The constructor
     * calls this while ready is false, so selecting combo entries does not run the ready-guarded
     * change handlers. The stored snapshot lines are therefore kept rather than reloaded from
     * current master data.
     */
    private void fillFromRecord(DataRow datarow) {
        if (datarow.getValue() == 0) {
            try {
                // An AppException from the generator is shown and skips both number and purpose.
                // The number field then stays empty, as loadFormData left it.
                invoiceNumberField.setText(NumberGenerator.nextNumber(numberKey));
                // The purpose binding waits for ready, so number and date are put in here.
                applyValue(1);
            } catch (AppException ex) {
                services.showError(ex);
            }
            return;
        }
        createdAt = ((Invoice) datarow).getCreatedAtTimestamp();
        updatedAt = ((Invoice) datarow).getUpdatedAtTimestamp();
        Invoice invoice1 = (Invoice) datarow;
        invoiceNumberField.setText(invoice1.getObjectNumber());
        AppUtils.selectOrAddItem(invoice1.getInvoiceType(), invoiceProfileCombo);
        invoiceDateField.setText(DateHelper.formatDate(invoice1.getInvoiceDate()));
        serviceFromField.setText(DateHelper.formatDate(invoice1.getServiceFrom()));
        // The end-date box is ticked only when an end date was stored. The end field text is set
        // in both cases, from whatever getServiceTo returns.
        if (invoice1.getServiceTo() != null) {
            serviceEndCheck.setSelected(true);
        }
        serviceToField.setText(DateHelper.formatDate(invoice1.getServiceTo()));
        // Stored status strings map to the indexes writeToInvoice uses: "offen" 0, "storniert" 1,
        // "Umtausch" 2. "bezahlt" selects the paid radio instead and leaves the due date controls
        // as they are. An unknown string leaves the combo unchanged but still updates the due date
        // visibility.
        String s = invoice1.getPaymentStatus();
        if (s.equals("bezahlt")) {
            paidRadio.setSelected(true);
        } else {
            if (s.equals("offen")) {
                paymentStatusCombo.setSelectedIndex(0);
            } else if (s.equals("storniert")) {
                paymentStatusCombo.setSelectedIndex(1);
            } else if (s.equals("Umtausch")) {
                paymentStatusCombo.setSelectedIndex(2);
            }
            updatePaymentDependentFields();
        }
        dueDateField.setText(DateHelper.formatDate(invoice1.getStatusUntil()));
        paidDateField.setText(DateHelper.formatDate(invoice1.getPaidOn()));
        AppUtils.selectOrAddItem(invoice1.getLogoName(), logoCombo);
        logoPath = invoice1.getLogoPath();
        internalNoteArea.setText(invoice1.getNote());
        customerNumberField.setText(invoice1.getCustomerNumber());
        recipientNameField.setText(invoice1.getCustomerAddress1());
        recipientAddressField.setText(invoice1.getCustomerAddress2());
        streetField.setText(invoice1.getCustomerAddress3());
        zipField.setText(invoice1.getCustomerAddress4());
        cityField.setText(invoice1.getCustomerAddress5());
        AppUtils.selectOrAddItem(invoice1.getCustomerAddress7(), countryCombo);
        AppUtils.selectOrAddItem(invoice1.getCustomerSalutation(), salutationCombo);
        contactNameField.setText(invoice1.getCustomerName());
        emailField.setText(invoice1.getCustomerEmail());
        phoneField.setText(invoice1.getCustomerPhone());

        // Seller, text, totals, payment and footer data are restored from the invoice's own stored
        // copies. None of them is looked up again in the master data.
        AppUtils.selectOrAddItem(invoice1.getOwnerLabel(), sellerProfileCombo);
        ownerLetterWindow = invoice1.getOwnerLetterWindow();
        ownerLine1 = invoice1.getOwnerAddressLine1();
        ownerLine2 = invoice1.getOwnerAddressLine2();
        ownerLine3 = invoice1.getOwnerAddressLine3();
        ownerLine4 = invoice1.getOwnerAddressLine4();
        ownerLine5 = invoice1.getOwnerAddressLine5();
        ownerLine6 = invoice1.getOwnerAddressLine6();
        ownerLine7 = invoice1.getOwnerAddressLine7();
        ownerLine8 = invoice1.getOwnerAddressLine8();
        ownerLine9 = invoice1.getOwnerAddressLine9();
        ownerLine10 = invoice1.getOwnerAddressLine10();
        headerTextArea.setText(invoice1.getTextBlock1());
        footerTextArea.setText(invoice1.getTextBlock2());
        textTemplateName = invoice1.getTextTitle();
        headerTextArea.setCaretPosition(0);
        footerTextArea.setCaretPosition(0);
        headerTemplateButton.setToolTipText("<html>" + app.getText(211) + "<br />" + app.getText(212) + ": " + invoice1.getTextTitle() + "</html>");
        // Stored totals are shown as saved. They are not recalculated from the positions while
        // loading.
        netField.setText(Money.format(services, invoice1.getNetTotal()));
        AppUtils.selectOrAddItem(Money.format(services, invoice1.getTaxRate()), vatRateCombo);
        vatField.setText(Money.format(services, invoice1.getTaxAmount()));
        grossField.setText(Money.format(services, invoice1.getGrossTotal()));
        AppUtils.selectOrAddItem(invoice1.getPaymentMethod(), paymentMethodCombo);
        payWithBankDetails = invoice1.isPayWithBankDetails();
        AppUtils.selectOrAddItem(invoice1.getBankLabel(), bankCombo);
        bankLine1 = invoice1.getBankLine1();
        bankLine2 = invoice1.getBankLine2();
        bankLine3 = invoice1.getBankLine3();
        bankLine4 = invoice1.getBankLine4();
        purposeField.setText(invoice1.getUsagePurpose());
        AppUtils.selectOrAddItem(invoice1.getMoneyAccount(), cashAccountCombo);
        AppUtils.selectOrAddItem(invoice1.getFooterLabel(), footerCombo);
        footerColumnCount = invoice1.getColumnCount();
        footerLine1 = invoice1.getFooterLine1();
        footerLine2 = invoice1.getFooterLine2();
        footerLine3 = invoice1.getFooterLine3();
        footerLine4 = invoice1.getFooterLine4();
    }

    /**
     * Copies the form back into the given record, which also becomes the panel's invoice.
     * createdAt is always written. A new record (getValue() 0) gets the same time as its update
     * stamp and the logged-in user as creator and updater. A stored record gets the current time
     * and the user as updater. Control texts are parsed with DateHelper and Money, and snapshot
     * fields are copied as they are.
     */
    public void writeToInvoice(DataRow datarow) {
        invoice = (Invoice) datarow;
        Invoice invoice1 = invoice;
        invoice1.setCreatedAt(createdAt);
        if (invoice1.getValue() == 0) {
            invoice1.setUpdatedAt(createdAt);
            invoice1.setCreatedBy(services.getUser().getLoginName());
            invoice1.setUpdatedBy(services.getUser().getLoginName());
        } else {
            invoice1.setUpdatedAt(new Timestamp(System.currentTimeMillis()));
            invoice1.setUpdatedBy(services.getUser().getLoginName());
        }
        invoice1.setObjectNumber(invoiceNumberField.getText());
        if (!invoice1.getObjectNumber().equals(invoiceNumberField.getText())) {
        }
        invoice1.setInvoiceType(AppUtils.getComboText(invoiceProfileCombo));
        invoice1.setInvoiceDate(DateHelper.parseDate(services, invoiceDateField.getText()));
        invoice1.setServiceFrom(DateHelper.parseDate(services, serviceFromField.getText()));
        invoice1.setServiceTo(DateHelper.parseDate(services, serviceToField.getText()));
        // The paid radio wins over the combo. Otherwise combo indexes 0, 1 and 2 map to the stored
        // status strings. With no selection (index -1), the record keeps its previous status.
        if (paidRadio.isSelected()) {
            invoice1.setPaymentStatus("bezahlt");
        } else if (paymentStatusCombo.getSelectedIndex() == 0) {
            invoice1.setPaymentStatus("offen");
        } else if (paymentStatusCombo.getSelectedIndex() == 1) {
            invoice1.setPaymentStatus("storniert");
        } else if (paymentStatusCombo.getSelectedIndex() == 2) {
            invoice1.setPaymentStatus("Umtausch");
        }
        invoice1.setStatusUntil(DateHelper.parseDate(services, dueDateField.getText()));
        invoice1.setPaidOn(DateHelper.parseDate(services, paidDateField.getText()));
        invoice1.setLogoName(AppUtils.getComboText(logoCombo));
        invoice1.setLogoPath(logoPath);
        invoice1.setOwnerLabel(AppUtils.getComboText(sellerProfileCombo));
        invoice1.setOwnerLetterWindow(ownerLetterWindow);
        invoice1.setOwnerAddressLine1(ownerLine1);
        invoice1.setOwnerAddressLine2(ownerLine2);
        invoice1.setOwnerAddressLine3(ownerLine3);
        invoice1.setOwnerAddressLine4(ownerLine4);
        invoice1.setOwnerAddressLine5(ownerLine5);
        invoice1.setOwnerAddressLine6(ownerLine6);
        invoice1.setOwnerAddressLine7(ownerLine7);
        invoice1.setOwnerAddressLine8(ownerLine8);
        invoice1.setOwnerAddressLine9(ownerLine9);
        invoice1.setOwnerAddressLine10(ownerLine10);
        invoice1.setNote(internalNoteArea.getText());
        invoice1.setCustomerNumber(customerNumberField.getText());
        invoice1.setCustomerAddress1(recipientNameField.getText());
        invoice1.setCustomerAddress2(recipientAddressField.getText());
        invoice1.setCustomerAddress3(streetField.getText());
        invoice1.setCustomerAddress4(zipField.getText());
        invoice1.setCustomerAddress5(cityField.getText());
        invoice1.setCustomerAddress7(AppUtils.getComboText(countryCombo));
        invoice1.setCustomerSalutation(AppUtils.getComboText(salutationCombo));
        invoice1.setCustomerName(contactNameField.getText());
        invoice1.setCustomerEmail(emailField.getText());
        invoice1.setCustomerPhone(phoneField.getText());
        // store a customer that is not known yet
        if (!customerNumberField.getText().trim().isEmpty() && ArticleLookup.findByNumber(customerNumberField.getText()) == null) {
            // Only a non-blank customer number that ArticleLookup cannot find creates a customer,
            // built from the recipient values just written into the invoice. A failed save is
            // shown, but the rest of the invoice is still filled.
            Customer customer = new Customer();
            customer.setNumber(invoice1.getCustomerNumber());
            customer.setRecipient1(invoice1.getCustomerAddress1());
            customer.setRecipient2(invoice1.getCustomerAddress2());
            customer.setStreet(invoice1.getCustomerAddress3());
            customer.setPostalCode(invoice1.getCustomerAddress4());
            customer.setCity(invoice1.getCustomerAddress5());
            customer.setCountry(invoice1.getCustomerAddress7());
            customer.setSalutation(invoice1.getCustomerSalutation());
            customer.setContactPerson(invoice1.getCustomerName());
            customer.setEmail(invoice1.getCustomerEmail());
            customer.setPhone(invoice1.getCustomerPhone());
            try {
                CustomerDao.save(customer);
            } catch (AppException ex) {
                services.showError(ex);
            }
        }
        // Every write hands the country text to RecordRegistrar, whether it was chosen from the
        // list or typed.
        RecordRegistrar.registerRecord(AppUtils.getComboText(countryCombo));
        invoice1.setTextTitle(textTemplateName);
        invoice1.setTextBlock1(headerTextArea.getText());
        invoice1.setTextBlock2(footerTextArea.getText());

        // The three totals and the rate are read back from their display texts with parseOrNull,
        // after validateInput has already tried Money.parse on the same texts.
        invoice1.setNetTotal(Money.parseOrNull(services, netField.getText()));
        invoice1.setTaxRate(Money.parseOrNull(services, AppUtils.getComboText(vatRateCombo)));
        invoice1.setTaxAmount(Money.parseOrNull(services, vatField.getText()));
        invoice1.setGrossTotal(Money.parseOrNull(services, grossField.getText()));
        // Every write also hands the chosen VAT rate to VatRatePanel.storeRate.
        VatRatePanel.storeRate(Money.parseOrNull(services, AppUtils.getComboText(vatRateCombo)));
        invoice1.setPaymentMethod(AppUtils.getComboText(paymentMethodCombo));
        invoice1.setPayWithBankDetails(payWithBankDetails);
        invoice1.setBankLabel(AppUtils.getComboText(bankCombo));
        invoice1.setBankLine1(bankLine1);
        invoice1.setBankLine2(bankLine2);
        invoice1.setBankLine3(bankLine3);
        invoice1.setBankLine4(bankLine4);
        invoice1.setUsagePurpose(purposeField.getText());
        invoice1.setMoneyAccount(AppUtils.getComboText(cashAccountCombo));
        invoice1.setFooterLabel(AppUtils.getComboText(footerCombo));
        invoice1.setColumnCount(footerColumnCount);
        invoice1.setFooterLine1(footerLine1);
        invoice1.setFooterLine2(footerLine2);
        invoice1.setFooterLine3(footerLine3);
        invoice1.setFooterLine4(footerLine4);
    }

    /**
     * Collects all problems in one ValidationErrors and shows them together. Returns true only
     * when none were found and any question about a VAT return was answered yes. Checks, in order:
     * a non-blank, unused number; no "&" in the listed fields; a valid invoice date; a valid due
     * date while the open radio is selected; a valid paid date when one is entered or paid is
     * selected; the service dates; parseable totals and rate.
     */
    public boolean validateInput() {
        ValidationErrors errors = new ValidationErrors(services);
        errors.requireNonBlank(invoiceNumberField, services.translate("nummer"));
        try {
            // Uniqueness is checked within numberKey, with the record's own id passed along. A
            // database error is shown but does not count as a validation error.
            if (DbConnection.isNumberTaken(numberKey, invoiceNumberField.getText(), invoice.getValue())) {
                errors.addDuplicateNumberError();
            }
        } catch (AppException ex) {
            services.showError(ex);
        }
        // Each field that contains "&" gets its own translated message, so the user sees every
        // affected field at once.
        if (AppUtils.getComboText(invoiceProfileCombo).contains("&")) errors.addOtherError(app.getText(447));
        if (invoiceNumberField.getText().contains("&")) errors.addOtherError(app.getText(448));
        if (internalNoteArea.getText().contains("&")) errors.addOtherError(app.getText(449));
        if (customerNumberField.getText().contains("&")) errors.addOtherError(app.getText(450));
        if (streetField.getText().contains("&")) errors.addOtherError(app.getText(451));
        if (zipField.getText().contains("&")) errors.addOtherError(app.getText(452));
        if (cityField.getText().contains("&")) errors.addOtherError(app.getText(453));
        // This reads the country combo's selected item directly, not through AppUtils, so the
        // combo must not be empty here.
        if (countryCombo.getSelectedItem().toString().contains("&")) errors.addOtherError(app.getText(454));
        if (AppUtils.getComboText(salutationCombo).contains("&")) errors.addOtherError(app.getText(455));
        if (emailField.getText().contains("&")) errors.addOtherError(app.getText(456));
        if (phoneField.getText().contains("&")) errors.addOtherError(app.getText(457));

        // An empty invoice date gets a "required" error. A non-empty one that formatIfValid cannot
        // format gets an "invalid" error.
        String s2 = invoiceDateField.getText().trim();
        if (s2.isEmpty()) {
            errors.addRequiredError(app.getText(199));
        } else if (DateHelper.formatIfValid(services, s2) == null) {
            errors.addInvalidError(app.getText(199));
        }
        // The due date is checked only for an open invoice. When paid is selected, any text in it
        // is ignored here.
        if (openRadio.isSelected()) {
            final String s = dueDateField.getText();
            if (DateHelper.formatIfValid(services, s) == null) {
                errors.addInvalidError(app.getText(649));
            }
        }

        // the paid date is only checked if it has a value or "paid" is selected
        String inputPaidDate = paidDateField.getText().trim();
        // E.g. an empty paid date with open selected passes. An empty paid date with paid selected
        // fails, because the empty text is then also checked by formatIfValid.
        if ((!inputPaidDate.isEmpty() || paidRadio.isSelected()) && DateHelper.formatIfValid(services, inputPaidDate) == null) {
            errors.addInvalidError(app.getText(335));
        }

        errors.requireUnusedValue(serviceFromField, Translator.translate("leistung_ab"));
        errors.requireUnusedValue(serviceToField, Translator.translate("leistung_bis"));
        if (!emailField.getText().trim().isEmpty()) {
        }

        // One shared error covers the three totals and the rate. The first text that fails to
        // parse ends the block, e.g. an unparseable net total skips the checks of rate, VAT amount
        // and gross.
        try
        {
            Money.parse(services, netField.getText());
            Money.parse(services, AppUtils.getComboText(vatRateCombo));
            Money.parse(services, vatField.getText());
            Money.parse(services, grossField.getText());
        }  catch (Exception ex)
        {
            errors.addInvalidError(app.getText(184));
        }

        // A stored VAT return covering the paid date leads to a yes/no question, shown before the
        // collected errors. Any answer but yes returns false at once, without showing the error
        // list. The paid date is parsed even when its field is empty, and findByDate receives
        // whatever parseDate returns.
        Date paidDate = DateHelper.parseDate(services, paidDateField.getText());
        StvaDto stvadto = app.getDatabase().getVatReturnStore().findByDate(paidDate);
        if (stvadto != null) {
            int result = JOptionPane.showConfirmDialog(null, "Es existiert bereits eine Umsatzsteuer-Voranmeldung, die das angegebene Datum erfasst.\nDie Vorsteueranmeldung \"" + stvadto.ermittleZeitraumAsString() + "\" wird neu berechnet. Wollen Sie den Vorgang fortsetzen?", app.getText(60), JOptionPane.YES_NO_OPTION);
            if (result != JOptionPane.YES_OPTION) return false;
        }

        if (errors.hasErrors()) {
            errors.showErrors();
            return false;
        }
        return true;
    }

    /**
     * Wires change tracking and helpers after the defaults are loaded. Most input controls are
     * bound to the owning InvoicePanel with code 0; the invoice number and the status controls are
     * not. Four more bindings go to this panel with codes that match the cases of applyValue:
     * number and date use 1 (purpose text), recipient name 2 (customer number), VAT rate 3
     * (totals).
     */
    private void addBindings() {
        InvoicePanel invoicecontrol1 = invoicePanel;
        ComponentBinder.bindComboBox(invoicecontrol1, invoiceProfileCombo, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, invoiceDateField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, serviceFromField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, serviceToField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, dueDateField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, paidDateField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, logoCombo, 0);
        ComponentBinder.bindTextArea(invoicecontrol1, internalNoteArea, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, customerNumberField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, recipientNameField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, recipientAddressField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, streetField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, zipField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, cityField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, countryCombo, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, salutationCombo, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, contactNameField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, emailField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, phoneField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, sellerProfileCombo, 0);
        ComponentBinder.bindTextArea(invoicecontrol1, headerTextArea, 0);
        ComponentBinder.bindTextArea(invoicecontrol1, footerTextArea, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, netField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, vatRateCombo, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, vatField, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, grossField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, paymentMethodCombo, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, bankCombo, 0);
        ComponentBinder.bindTextComponent(invoicecontrol1, purposeField, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, cashAccountCombo, 0);
        ComponentBinder.bindComboBox(invoicecontrol1, footerCombo, 0);
        ComponentBinder.bindTextComponent(this, invoiceNumberField, 1);
        ComponentBinder.bindTextComponent(this, invoiceDateField, 1);
        ComponentBinder.bindTextComponent(this, recipientNameField, 2);
        ComponentBinder.bindComboBox(this, vatRateCombo, 3);

        // Selection changes in the position table go to a PositionSelectionListener that holds
        // this panel.
        positionTable.getSelectionModel().addListSelectionListener(new PositionSelectionListener(this));
        initDueDateMenu();
        // Context menus go on the three text areas and the recipient, contact and customer number
        // fields. The date, invoice number and total fields get none.
        TextFieldHelper.addContextMenu(services, internalNoteArea);
        TextFieldHelper.addContextMenu(services, headerTextArea);
        TextFieldHelper.addContextMenu(services, footerTextArea);
        TextFieldHelper.addContextMenu(services, recipientNameField);
        TextFieldHelper.addContextMenu(services, recipientAddressField);
        TextFieldHelper.addContextMenu(services, streetField);
        TextFieldHelper.addContextMenu(services, zipField);
        TextFieldHelper.addContextMenu(services, cityField);
        TextFieldHelper.addContextMenu(services, contactNameField);
        TextFieldHelper.addContextMenu(services, emailField);
        TextFieldHelper.addContextMenu(services, phoneField);
        TextFieldHelper.addContextMenu(services, customerNumberField);
    }

    /**
     * Recomputes a dependent value for a code; codes other than 1, 2 and 3 do nothing. Code 1
     * rebuilds the purpose from the selected type's template, replacing "&1" with the invoice
     * number text and "&2" with the invoice date text, e.g. "No. &1" with number R-17 gives "No.
     * R-17". Code 2 draws a customer number from the "kunde" range. Code 3 recalculates the
     * totals.
     */
    @Override
    public void applyValue(int i) {
        switch (i) {
            case 0:
                break;

            case 1: // purpose text from the invoice type
                try {
                    String purpose = InvoiceTypeDao.findByName(AppUtils.getComboText(invoiceProfileCombo)).getPurpose()
                            .replaceAll("&1", invoiceNumberField.getText()).replaceAll("&2", invoiceDateField.getText());
                    purposeField.setText(purpose);
                } catch (AppException ex) {
                    services.showError(ex);
                }
                break;

            case 2: // next customer number
                try {
                    // Only an empty field is filled, so typing a recipient name never replaces a
                    // customer number that is already there.
                    if (customerNumberField.getText().isEmpty()) customerNumberField.setText(NumberGenerator.nextNumber("kunde"));
                } catch (AppException ex) {
                    services.showError(ex);
                }
                break;

            case 3: // totals
                recalculateTotals();
                break;

            default:
                break;
        }
    }

    /**
     * Switches the whole form between editable and read-only. Buttons use setEnabled, text fields
     * and areas use helpers that also change the background, and combos use ComboBoxHelper. The
     * service end field stays read-only while its check box is unticked, even when enabled is
     * true.
     */
    public void setFormEnabled(boolean enabled) {
        invoiceProfileButton.setEnabled(enabled);
        openRadio.setEnabled(enabled);
        paidRadio.setEnabled(enabled);
        ComboBoxHelper.setComboBoxEnabled(paymentStatusCombo, enabled);
        dueDateButton.setEnabled(enabled);
        serviceEndCheck.setEnabled(enabled);
        logoButton.setEnabled(enabled);
        sellerProfileButton.setEnabled(enabled);
        headerTemplateButton.setEnabled(enabled);
        addPositionButton.setEnabled(enabled);
        editPositionButton.setEnabled(enabled);
        deletePositionButton.setEnabled(enabled);
        moreActionsButton.setEnabled(enabled);
        moveUpButton.setEnabled(enabled);
        moveDownButton.setEnabled(enabled);
        footerEditButton.setEnabled(enabled);
        cashAccountButton.setEnabled(enabled);

        TextFieldHelper.setEditableWithBackground(invoiceNumberField, enabled);
        ComboBoxHelper.setComboBoxEnabled(invoiceProfileCombo, enabled);
        TextFieldHelper.setEditableWithBackground(invoiceDateField, enabled);
        TextFieldHelper.setEditableWithBackground(serviceFromField, enabled);
        TextFieldHelper.setEditableWithBackground(serviceToField, enabled && serviceEndCheck.isSelected());
        TextFieldHelper.setEditableWithBackground(dueDateField, enabled);
        TextFieldHelper.setEditableWithBackground(paidDateField, enabled);
        ComboBoxHelper.setComboBoxEnabled(logoCombo, enabled);
        TextAreaHelper.setEditableWithBackground(internalNoteArea, enabled);
        TextFieldHelper.setEditableWithBackground(customerNumberField, enabled);
        TextFieldHelper.setEditableWithBackground(recipientNameField, enabled);
        TextFieldHelper.setEditableWithBackground(recipientAddressField, enabled);
        TextFieldHelper.setEditableWithBackground(streetField, enabled);
        TextFieldHelper.setEditableWithBackground(zipField, enabled);
        TextFieldHelper.setEditableWithBackground(cityField, enabled);
        // setComboBoxAndButtonEnabled toggles the given combo and the given button with the same
        // flag.
        ComboBoxHelper.setComboBoxAndButtonEnabled(countryCombo, customerChooseButton, enabled);
        ComboBoxHelper.setComboBoxEnabled(salutationCombo, enabled);
        TextFieldHelper.setEditableWithBackground(contactNameField, enabled);
        TextFieldHelper.setEditableWithBackground(emailField, enabled);
        TextFieldHelper.setEditableWithBackground(phoneField, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(sellerProfileCombo, paymentMethodButton, enabled);
        TextAreaHelper.setEditableWithBackground(headerTextArea, enabled);
        TextAreaHelper.setEditableWithBackground(footerTextArea, enabled);
        ComboBoxHelper.setComboBoxEnabled(vatRateCombo, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(paymentMethodCombo, bankButton, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(bankCombo, addPositionButton, enabled);
        TextFieldHelper.setEditableWithBackground(purposeField, enabled);
        ComboBoxHelper.setComboBoxEnabled(cashAccountCombo, enabled);
        ComboBoxHelper.setComboBoxAndButtonEnabled(footerCombo, footerButton, enabled);
    }

    /**
     * Builds all controls, the nested GroupLayout panels and the listener objects. The texts,
     * items and table rows set here are design values. applyLabels, loadFormData, fillFromRecord
     * and refreshPositionTable replace them during construction. Each listener is a small class
     * that receives this panel; private handlers are reached through the static dispatch methods.
     */
    private void initComponents() {
        spareButtonGroup = new javax.swing.ButtonGroup();
        statusButtonGroup = new javax.swing.ButtonGroup();
        topPanel = new javax.swing.JPanel();
        detailsPanel = new javax.swing.JPanel();
        invoiceNumberLabel = new javax.swing.JLabel();
        invoiceNumberField = new javax.swing.JTextField();
        invoiceDateLabel = new javax.swing.JLabel();
        radioPanel = new javax.swing.JPanel();
        openRadio = new javax.swing.JRadioButton();
        paidRadio = new javax.swing.JRadioButton();
        dueDateField = new javax.swing.JTextField();
        paidDateField = new javax.swing.JTextField();
        dueDateLabel = new javax.swing.JLabel();
        paymentStatusCombo = new javax.swing.JComboBox<>();
        dueDateButton = new javax.swing.JButton();
        invoiceTypeLabel = new javax.swing.JLabel();
        sellerProfileCombo = new javax.swing.JComboBox<>();
        sellerProfileButton = new javax.swing.JButton();
        sellerAddressLabel = new javax.swing.JLabel();
        internalNoteLabel = new javax.swing.JLabel();
        noteScroll = new javax.swing.JScrollPane();
        internalNoteArea = new javax.swing.JTextArea();
        logoLabel = new javax.swing.JLabel();
        logoButton = new javax.swing.JButton();
        logoCombo = new javax.swing.JComboBox<>();
        serviceDateLabel = new javax.swing.JLabel();
        serviceEndCheck = new javax.swing.JCheckBox();
        serviceFromField = new javax.swing.JTextField();
        serviceToField = new javax.swing.JTextField();
        invoiceProfileCombo = new javax.swing.JComboBox<>();
        invoiceDateField = new javax.swing.JTextField();
        invoiceProfileButton = new javax.swing.JButton();
        paymentStatusLabel = new javax.swing.JLabel();
        recipientPanel = new javax.swing.JPanel();
        recipientLabel = new javax.swing.JLabel();
        recipientNameField = new javax.swing.JTextField();
        recipientAddressField = new javax.swing.JTextField();
        streetLabel = new javax.swing.JLabel();
        streetField = new javax.swing.JTextField();
        cityLabel = new javax.swing.JLabel();
        zipField = new javax.swing.JTextField();
        cityField = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();
        countryCombo = new javax.swing.JComboBox<>();
        contactNameField = new javax.swing.JTextField();
        salutationCombo = new javax.swing.JComboBox<>();
        contactLabel = new javax.swing.JLabel();
        emailField = new javax.swing.JTextField();
        phoneField = new javax.swing.JTextField();
        emailLabel = new javax.swing.JLabel();
        customerNumberField = new javax.swing.JTextField();
        customerChooseButton = new javax.swing.JButton();
        customerNumberLabel = new javax.swing.JLabel();
        phoneLabel = new javax.swing.JLabel();
        middlePanel = new javax.swing.JPanel();
        headerPanel = new javax.swing.JPanel();
        headerScroll = new javax.swing.JScrollPane();
        headerTextArea = new javax.swing.JTextArea();
        headerTemplateButton = new javax.swing.JButton();
        positionsPanel = new javax.swing.JPanel();
        positionScroll = new javax.swing.JScrollPane();
        positionTable = new javax.swing.JTable();
        positionButtonPanel = new javax.swing.JPanel();
        addPositionButton = new javax.swing.JButton();
        editPositionButton = new javax.swing.JButton();
        deletePositionButton = new javax.swing.JButton();
        moreActionsButton = new javax.swing.JButton();
        moveUpButton = new javax.swing.JButton();
        moveDownButton = new javax.swing.JButton();
        footerEditPanel = new javax.swing.JPanel();
        footerScroll = new javax.swing.JScrollPane();
        footerTextArea = new javax.swing.JTextArea();
        footerEditButton = new javax.swing.JButton();
        bottomPanel = new javax.swing.JPanel();
        vatPanelWrapper = new javax.swing.JPanel();
        vatPanel = new javax.swing.JPanel();
        sumScroll = new javax.swing.JScrollPane();
        sumTable = new javax.swing.JTable();
        netLabel = new javax.swing.JLabel();
        grossLabel = new javax.swing.JLabel();
        netField = new javax.swing.JTextField();
        grossField = new javax.swing.JTextField();
        vatLabel = new javax.swing.JLabel();
        vatField = new javax.swing.JTextField();
        vatRateCombo = new javax.swing.JComboBox<>();
        percentLabel = new javax.swing.JLabel();
        euroLabel1 = new javax.swing.JLabel();
        euroLabel2 = new javax.swing.JLabel();
        euroLabel3 = new javax.swing.JLabel();
        paymentPanelWrapper = new javax.swing.JPanel();
        paymentPanel = new javax.swing.JPanel();
        paymentMethodCombo = new javax.swing.JComboBox<>();
        paymentMethodButton = new javax.swing.JButton();
        paymentMethodLabel = new javax.swing.JLabel();
        bankLabel = new javax.swing.JLabel();
        bankCombo = new javax.swing.JComboBox<>();
        bankButton = new javax.swing.JButton();
        purposeField = new javax.swing.JTextField();
        purposeLabel = new javax.swing.JLabel();
        footerPanelWrapper = new javax.swing.JPanel();
        footerPanel = new javax.swing.JPanel();
        footerLabel = new javax.swing.JLabel();
        footerCombo = new javax.swing.JComboBox<>();
        cashAccountCombo = new javax.swing.JComboBox<>();
        cashAccountLabel = new javax.swing.JLabel();
        cashAccountButton = new javax.swing.JButton();
        footerButton = new javax.swing.JButton();


        setMaximumSize(new java.awt.Dimension(2000, 2000));
        setMinimumSize(new java.awt.Dimension(600, 600));
        setPreferredSize(new java.awt.Dimension(600, 1048));

        detailsPanel.setPreferredSize(new java.awt.Dimension(540, 328));

        invoiceNumberLabel.setText("Rechnungsnummer:");

        invoiceNumberField.setText("jTextField9");

        invoiceDateLabel.setText("Rechnungsdatum:");

        // Open and paid radios share one ButtonGroup, so selecting one clears the other, and open
        // starts selected. writeToInvoice and validateInput decide the payment state by which of
        // the two is selected.
        statusButtonGroup.add(openRadio);
        openRadio.setSelected(true);
        openRadio.addMouseListener(new OpenRadioMouseListener(this));

        statusButtonGroup.add(paidRadio);
        paidRadio.setText(" bezahlt am");
        paidRadio.addMouseListener(new PaidRadioMouseListener(this));
        paidRadio.addActionListener(new PaidRadioActionListener(this));

        dueDateField.setText("23.10.2012");
        dueDateField.addKeyListener(new DueDateKeyListener(this));

        paidDateField.setText("06.09.2012");
        paidDateField.addFocusListener(new PaidDateFocusListener(this));

        dueDateLabel.setText("fällig bis");

        // A single design item. loadFormData replaces the list with the three translated status
        // entries whose order the status mapping relies on.
        paymentStatusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Umtausch"}));
        paymentStatusCombo.addActionListener(new PaymentStatusComboListener(this));

        dueDateButton.setIcon(new ImageIcon(getClass().getResource("/circle_grey20-14.png"))); // NOI18N
        dueDateButton.addActionListener(new DueDateButtonListener(this));

        javax.swing.GroupLayout radioPanelLayout = new javax.swing.GroupLayout(radioPanel);
        radioPanel.setLayout(radioPanelLayout);
        radioPanelLayout.setHorizontalGroup(
            radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(radioPanelLayout.createSequentialGroup()
                    .addGroup(radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(radioPanelLayout.createSequentialGroup()
                    .addComponent(openRadio)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(paymentStatusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dueDateLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(dueDateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(radioPanelLayout.createSequentialGroup()
                    .addComponent(paidRadio)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addGap(0, 0, Short.MAX_VALUE))
        );
        radioPanelLayout.setVerticalGroup(
            radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(radioPanelLayout.createSequentialGroup()
                    .addGroup(radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(openRadio)
                    .addGroup(radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paymentStatusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(dueDateLabel))
                    .addComponent(dueDateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 24, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(radioPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(paidRadio)
                    .addComponent(paidDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
        );

        invoiceTypeLabel.setText("Rechnungsart:");

        sellerProfileCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Rechnungsdaten 1"}));
        sellerProfileCombo.addActionListener(new SellerProfileComboListener(this));

        sellerProfileButton.setText("auswählen...");
        sellerProfileButton.addActionListener(new SellerProfileButtonListener(this));

        sellerAddressLabel.setText("Meine Adresse:");

        internalNoteLabel.setText("Interne Notiz:");

        noteScroll.setAutoscrolls(true);

        internalNoteArea.setColumns(20);
        internalNoteArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        internalNoteArea.setLineWrap(true);
        internalNoteArea.setRows(5);
        internalNoteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(internalNoteArea);

        logoLabel.setText("Logo-Bild:");

        logoButton.setText("auswählen...");
        logoButton.addActionListener(new LogoButtonListener(this));

        logoCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        logoCombo.addActionListener(new LogoComboListener(this));

        serviceDateLabel.setText("Leistungsdatum / ab: ");

        serviceEndCheck.setText("bis:");
        serviceEndCheck.setMargin(new java.awt.Insets(2, 2, 2, 0));
        serviceEndCheck.addActionListener(new ServiceEndCheckListener(this));

        serviceFromField.setText("jTextField18");

        serviceToField.setText("jTextField19");

        // Up to 21 invoice types are visible when the list opens before it needs to scroll.
        invoiceProfileCombo.setMaximumRowCount(21);
        invoiceProfileCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        invoiceProfileCombo.addActionListener(new InvoiceProfileComboListener(this));

        invoiceDateField.setText("jTextField17");

        invoiceProfileButton.setText("auswählen...");
        invoiceProfileButton.addActionListener(new InvoiceProfileButtonListener(this));

        paymentStatusLabel.setText("Zahlungsstatus:");

        javax.swing.GroupLayout detailsPanelLayout = new javax.swing.GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
            detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(invoiceNumberLabel)
                    .addComponent(invoiceDateLabel)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(paymentStatusLabel)
                    .addComponent(logoLabel)
                    .addComponent(sellerAddressLabel)
                    .addComponent(internalNoteLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addComponent(sellerProfileCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(sellerProfileButton))
                    .addComponent(radioPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addComponent(invoiceProfileCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(invoiceProfileButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, detailsPanelLayout.createSequentialGroup()
                    .addComponent(logoCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(logoButton))
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                    .addComponent(invoiceDateField, javax.swing.GroupLayout.DEFAULT_SIZE, 100, Short.MAX_VALUE)
                    .addComponent(invoiceNumberField))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 162, Short.MAX_VALUE)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(serviceEndCheck, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(serviceDateLabel, javax.swing.GroupLayout.Alignment.TRAILING))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(serviceToField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(serviceFromField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.PREFERRED_SIZE, 107, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addComponent(noteScroll, javax.swing.GroupLayout.Alignment.TRAILING))
                    .addContainerGap())
        );
        detailsPanelLayout.setVerticalGroup(
            detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceTypeLabel)
                    .addComponent(invoiceProfileCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invoiceProfileButton))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(invoiceNumberLabel)
                    .addComponent(serviceDateLabel)
                    .addComponent(serviceFromField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(invoiceDateLabel)
                    .addComponent(serviceToField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(serviceEndCheck)
                    .addComponent(invoiceDateField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(radioPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(paymentStatusLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(logoLabel)
                    .addComponent(logoCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addComponent(logoButton))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(sellerProfileCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(sellerAddressLabel))
                    .addComponent(sellerProfileButton))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(detailsPanelLayout.createSequentialGroup()
                    .addComponent(internalNoteLabel)
                    .addContainerGap())
                    .addComponent(noteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 138, Short.MAX_VALUE)))
        );

        recipientLabel.setText("Rechnungsempfänger:");

        recipientNameField.setText("jTextField1");

        recipientAddressField.setText("jTextField2");

        streetLabel.setText("Straße, Hausnummer:");

        streetField.setText("jTextField3");

        cityLabel.setText("PLZ, Ort:");

        zipField.setText("jTextField4");

        cityField.setText("jTextField5");

        countryLabel.setText("Land:");

        // Editable, so a country outside the list can be typed. writeToInvoice reads it through
        // AppUtils.getComboText, while validateInput reads getSelectedItem directly.
        countryCombo.setEditable(true);
        countryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Deutschland", "Österreich", "Sweiz" }));
        countryCombo.addActionListener(new CountryComboListener(this));

        contactNameField.setText("jTextField6");

        salutationCombo.setEditable(true);
        salutationCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {" ", "Herr", "Frau", "Dr."}));

        contactLabel.setText("Ansprechpartner:");

        emailField.setText("jTextField7");

        phoneField.setText("jTextField8");

        emailLabel.setText("E-Mail:");

        customerNumberField.addKeyListener(new CustomerNumberKeyListener(this));

        customerChooseButton.setText("auswählen...");
        customerChooseButton.addActionListener(new CustomerChooseButtonListener(this));

        customerNumberLabel.setText("Kundennummer:");

        phoneLabel.setText("Telefon:");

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
                    .addComponent(cityLabel)
                    .addComponent(streetLabel)
                    .addComponent(countryLabel)
                    .addComponent(recipientLabel))
                    .addGap(5, 5, 5))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, recipientPanelLayout.createSequentialGroup()
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(emailLabel)
                    .addComponent(contactLabel)
                    .addComponent(phoneLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, recipientPanelLayout.createSequentialGroup()
                    .addComponent(customerNumberLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)))
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                    .addComponent(customerNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, 127, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(customerChooseButton)
                    .addGap(0, 62, Short.MAX_VALUE))
                    .addComponent(phoneField)
                    .addComponent(emailField)
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                    .addComponent(salutationCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 84, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(contactNameField))
                    .addComponent(recipientAddressField)
                    .addComponent(recipientNameField)
                    .addGroup(recipientPanelLayout.createSequentialGroup()
                    .addComponent(zipField, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cityField))
                    .addComponent(streetField)
                    .addComponent(countryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addContainerGap())
        );
        recipientPanelLayout.setVerticalGroup(
            recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(recipientPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(customerNumberField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(customerChooseButton)
                    .addComponent(customerNumberLabel))
                    .addGap(30, 30, 30)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(recipientNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(recipientLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(recipientAddressField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(streetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(streetLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(zipField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cityLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(countryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(countryLabel))
                    .addGap(30, 30, 30)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(salutationCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(contactNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(contactLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(emailField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(emailLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(recipientPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(phoneField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(phoneLabel))
                    .addGap(0, 0, 0))
        );

        javax.swing.GroupLayout topPanelLayout = new javax.swing.GroupLayout(topPanel);
        topPanel.setLayout(topPanelLayout);
        topPanelLayout.setHorizontalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addComponent(detailsPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 650, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(recipientPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        topPanelLayout.setVerticalGroup(
            topPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(topPanelLayout.createSequentialGroup()
                    .addComponent(recipientPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
                .addComponent(detailsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 367, Short.MAX_VALUE)
        );

        middlePanel.setMaximumSize(new java.awt.Dimension(600, 32767));

        headerTextArea.setColumns(20);
        headerTextArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        headerTextArea.setLineWrap(true);
        headerTextArea.setRows(5);
        headerTextArea.setText("sehrdfsfds,\n\nsdfdsfsadfdsfasdfsadfsdaf\ndsafsdafsdafsdfsadfsdafsadfsdfasd");
        headerTextArea.setWrapStyleWord(true);
        headerScroll.setViewportView(headerTextArea);

        headerTemplateButton.setIcon(new ImageIcon(getClass().getResource("/text24.png"))); // NOI18N
        headerTemplateButton.setToolTipText("<html>Textvorlage auswählen<br />Aktuelle Textvorlage:</html>");
        headerTemplateButton.addActionListener(new TextTemplateButtonListener(this));

        javax.swing.GroupLayout headerPanelLayout = new javax.swing.GroupLayout(headerPanel);
        headerPanel.setLayout(headerPanelLayout);
        headerPanelLayout.setHorizontalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, headerPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(headerTemplateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(headerScroll)
                    .addContainerGap())
        );
        headerPanelLayout.setVerticalGroup(
            headerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(headerScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 81, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(headerTemplateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        // Design-time model with sample rows. refreshPositionTable replaces it with a
        // PositionTableModel over positions during construction.
        positionTable.setModel(new DesignPositionTableModel(this,
            new Object [][] {
                {"1", null, "Registrierung der Domainnamen in der Zone .ru", "2,5", null, "3.325,44 €", "3.325,44 €"},
                {"2", null, null, null, null, null, null},
                {"3", null, null, null, null, null, null},
                {"12", null, null, null, null, null, null},
                {"13", null, null, null, null, null, null},
                {"14", null, null, null, null, null, null},
                {"15", null, null, null, null, null, null},
                {"16", null, null, null, null, null, null},
                {"17", null, null, null, null, null, null},
                {"18", null, null, null, null, null, null}
            },
            new String [] {
                "Nr.", "Kennung", "Rechnungsposition", "Faktor", "Einheit", "Preis", "Betrag"
            }
        ));
        // Automatic resizing is off, so the preferred widths below are kept and the table scrolls
        // sideways when it is wider than its viewport.
        positionTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        positionTable.setRowHeight(20);
        positionTable.getTableHeader().setReorderingAllowed(false);
        positionTable.addMouseListener(new PositionTableMouseListener(this));
        positionTable.addKeyListener(new PositionTableKeyListener(this));
        positionScroll.setViewportView(positionTable);
        // The width block runs only if the model has created its columns.
        if (positionTable.getColumnModel().getColumnCount() > 0) {
            positionTable.getColumnModel().getColumn(0).setPreferredWidth(35);
            positionTable.getColumnModel().getColumn(1).setPreferredWidth(100);
            positionTable.getColumnModel().getColumn(2).setPreferredWidth(540);
            positionTable.getColumnModel().getColumn(3).setPreferredWidth(60);
            positionTable.getColumnModel().getColumn(4).setPreferredWidth(120);
            positionTable.getColumnModel().getColumn(5).setPreferredWidth(80);
            positionTable.getColumnModel().getColumn(6).setPreferredWidth(80);
        }

        // One grid cell per side button, in order: add, edit, delete, more actions, up and down.
        positionButtonPanel.setLayout(new java.awt.GridLayout(6, 1));

        addPositionButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addPositionButton.setToolTipText("hinzufügen");
        addPositionButton.addActionListener(new AddPositionButtonListener(this));
        positionButtonPanel.add(addPositionButton);

        editPositionButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editPositionButton.setToolTipText("ändern");
        editPositionButton.addActionListener(new EditPositionButtonListener(this));
        positionButtonPanel.add(editPositionButton);

        deletePositionButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deletePositionButton.setToolTipText("löschen");
        deletePositionButton.addActionListener(new DeletePositionButtonListener(this));
        positionButtonPanel.add(deletePositionButton);

        moreActionsButton.setIcon(new ImageIcon(getClass().getResource("/note2_add24.png"))); // NOI18N
        moreActionsButton.setToolTipText("Weitere Aktionen");
        moreActionsButton.addMouseListener(new MoreActionsMouseListener(this));
        moreActionsButton.addActionListener(new MoreActionsButtonListener(this));
        positionButtonPanel.add(moreActionsButton);

        moveUpButton.setIcon(new ImageIcon(getClass().getResource("/1uparrow 24-24.png"))); // NOI18N
        moveUpButton.setToolTipText("Rechnungsposition nach oben verschieben");
        moveUpButton.addActionListener(new MoveUpButtonListener(this));
        positionButtonPanel.add(moveUpButton);

        moveDownButton.setIcon(new ImageIcon(getClass().getResource("/1downarrow 24-24.png"))); // NOI18N
        moveDownButton.setToolTipText("Rechnungsposition nach unten verschieben");
        moveDownButton.addActionListener(new MoveDownButtonListener(this));
        positionButtonPanel.add(moveDownButton);

        javax.swing.GroupLayout positionsPanelLayout = new javax.swing.GroupLayout(positionsPanel);
        positionsPanel.setLayout(positionsPanelLayout);
        positionsPanelLayout.setHorizontalGroup(
            positionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, positionsPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(positionButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(positionScroll)
                    .addContainerGap())
        );
        positionsPanelLayout.setVerticalGroup(
            positionsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(positionScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                .addGroup(positionsPanelLayout.createSequentialGroup()
                    .addComponent(positionButtonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 149, Short.MAX_VALUE))
        );

        footerScroll.setAutoscrolls(true);

        footerTextArea.setColumns(20);
        footerTextArea.setFont(javax.swing.UIManager.getFont("TextField.font"));
        footerTextArea.setLineWrap(true);
        footerTextArea.setRows(5);
        footerTextArea.setText("adsfdsfsadf\ndsfsadfdsfsd\nsdafsdafdsaf\nsdfasdfsdfsdafsdafadsfsd");
        footerTextArea.setWrapStyleWord(true);
        footerScroll.setViewportView(footerTextArea);

        footerEditButton.setIcon(new ImageIcon(getClass().getResource("/zoom5.png"))); // NOI18N
        footerEditButton.setToolTipText("Text im neuen Fenster öffnen");
        footerEditButton.addActionListener(new ZoomTextButtonListener(this));

        javax.swing.GroupLayout footerEditPanelLayout = new javax.swing.GroupLayout(footerEditPanel);
        footerEditPanel.setLayout(footerEditPanelLayout);
        footerEditPanelLayout.setHorizontalGroup(
            footerEditPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, footerEditPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(footerEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(footerScroll)
                    .addContainerGap())
        );
        footerEditPanelLayout.setVerticalGroup(
            footerEditPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(footerScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 76, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(footerEditButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        javax.swing.GroupLayout middlePanelLayout = new javax.swing.GroupLayout(middlePanel);
        middlePanel.setLayout(middlePanelLayout);
        middlePanelLayout.setHorizontalGroup(
            middlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(positionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(footerEditPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(headerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        middlePanelLayout.setVerticalGroup(
            middlePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, middlePanelLayout.createSequentialGroup()
                    .addComponent(headerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(positionsPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(footerEditPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        // Totals, payment and footer sections sit side by side in three equal columns.
        bottomPanel.setLayout(new java.awt.GridLayout(1, 3));

        sumTable.setModel(new javax.swing.table.DefaultTableModel(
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
        sumScroll.setViewportView(sumTable);

        netLabel.setText("Netto-Betrag:");

        grossLabel.setText("Brutto-Betrag:");

        // The three total fields cannot be edited by the user. recalculateTotals fills them from
        // the positions, and writeToInvoice parses them back.
        netField.setEditable(false);
        netField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        grossField.setEditable(false);
        grossField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);

        vatLabel.setText("Umsatzsteuer:");

        vatField.setEditable(false);
        vatField.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
        vatField.setText("34.565,56");

        // Editable, so a rate outside the list can be typed. recalculateTotals drops a trailing
        // comma from the typed text before parsing.
        vatRateCombo.setEditable(true);
        vatRateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "90,00", "7", "00", "10", "70", "19", "00" }));
        vatRateCombo.addActionListener(new VatRateComboListener(this));

        percentLabel.setText("%");

        euroLabel1.setText("€");

        euroLabel2.setText("€");

        euroLabel3.setText("€");

        javax.swing.GroupLayout vatPanelLayout = new javax.swing.GroupLayout(vatPanel);
        vatPanel.setLayout(vatPanelLayout);
        vatPanelLayout.setHorizontalGroup(
            vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, vatPanelLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                    .addGroup(vatPanelLayout.createSequentialGroup()
                    .addComponent(grossLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addGroup(javax.swing.GroupLayout.Alignment.LEADING, vatPanelLayout.createSequentialGroup()
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(vatPanelLayout.createSequentialGroup()
                    .addComponent(vatLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(vatRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 80, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(percentLabel))
                    .addComponent(netLabel))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(vatField, javax.swing.GroupLayout.PREFERRED_SIZE, 90, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(euroLabel1)
                    .addComponent(euroLabel2)
                    .addComponent(euroLabel3))
                    .addContainerGap())
        );
        vatPanelLayout.setVerticalGroup(
            vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(vatPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(netLabel)
                    .addComponent(netField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(euroLabel1))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(vatLabel)
                    .addComponent(vatRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(percentLabel)
                    .addComponent(vatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(euroLabel2))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(vatPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(grossField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(euroLabel3)
                    .addComponent(grossLabel))
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout vatPanelWrapperLayout = new javax.swing.GroupLayout(vatPanelWrapper);
        vatPanelWrapper.setLayout(vatPanelWrapperLayout);
        vatPanelWrapperLayout.setHorizontalGroup(
            vatPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, vatPanelWrapperLayout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(vatPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(37, 37, 37))
        );
        vatPanelWrapperLayout.setVerticalGroup(
            vatPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(vatPanelWrapperLayout.createSequentialGroup()
                    .addComponent(vatPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        bottomPanel.add(vatPanelWrapper);

        // The prototype string sets the combo's preferred width, so a long method name does not
        // widen the payment column.
        paymentMethodCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Überweisung"}));
        paymentMethodCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
        paymentMethodCombo.addActionListener(new PaymentMethodComboListener(this));

        paymentMethodButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        paymentMethodButton.addActionListener(new PaymentMethodButtonListener(this));

        paymentMethodLabel.setText("Zahlungsmethode:");

        bankLabel.setText("Bankdaten:");

        bankCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));
        bankCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
        bankCombo.addActionListener(new BankComboListener(this));

        bankButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        bankButton.addActionListener(new BankButtonListener(this));

        purposeField.setText("jTextField11");

        purposeLabel.setText("Verwendungszweck:");

        javax.swing.GroupLayout paymentPanelLayout = new javax.swing.GroupLayout(paymentPanel);
        paymentPanel.setLayout(paymentPanelLayout);
        paymentPanelLayout.setHorizontalGroup(
            paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(paymentPanelLayout.createSequentialGroup()
                    .addComponent(paymentMethodCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(paymentMethodButton))
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, paymentPanelLayout.createSequentialGroup()
                    .addComponent(bankLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(bankCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(bankButton))
                    .addGroup(paymentPanelLayout.createSequentialGroup()
                    .addComponent(paymentMethodLabel)
                    .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(paymentPanelLayout.createSequentialGroup()
                    .addComponent(purposeLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(purposeField, javax.swing.GroupLayout.DEFAULT_SIZE, 226, Short.MAX_VALUE)))
                    .addContainerGap())
        );
        paymentPanelLayout.setVerticalGroup(
            paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelLayout.createSequentialGroup()
                    .addGap(0, 0, 0)
                    .addComponent(paymentMethodLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(paymentMethodCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(paymentMethodButton))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(bankButton, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(bankLabel)
                    .addComponent(bankCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(paymentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(purposeLabel)
                    .addComponent(purposeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout paymentPanelWrapperLayout = new javax.swing.GroupLayout(paymentPanelWrapper);
        paymentPanelWrapper.setLayout(paymentPanelWrapperLayout);
        paymentPanelWrapperLayout.setHorizontalGroup(
            paymentPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelWrapperLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(paymentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addContainerGap())
        );
        paymentPanelWrapperLayout.setVerticalGroup(
            paymentPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(paymentPanelWrapperLayout.createSequentialGroup()
                    .addComponent(paymentPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE))
        );

        bottomPanel.add(paymentPanelWrapper);

        footerLabel.setText("Fußzeile:");

        footerCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] {"Standart Footer 1"}));
        footerCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
        footerCombo.addActionListener(new FooterComboListener(this));

        cashAccountCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        cashAccountCombo.setPrototypeDisplayValue("XXXXXXXXXXXXXXXXXX");
        cashAccountCombo.addActionListener(new CashAccountComboListener(this));

        cashAccountLabel.setText("Geldkonto:");

        cashAccountButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        cashAccountButton.addActionListener(new CashAccountButtonListener(this));

        footerButton.setIcon(new ImageIcon(getClass().getResource("/16_16/folder16.png"))); // NOI18N
        footerButton.addActionListener(new FooterButtonListener(this));

        javax.swing.GroupLayout footerPanelLayout = new javax.swing.GroupLayout(footerPanel);
        footerPanel.setLayout(footerPanelLayout);
        footerPanelLayout.setHorizontalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(footerPanelLayout.createSequentialGroup()
                    .addContainerGap()
                    .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addGroup(footerPanelLayout.createSequentialGroup()
                    .addComponent(footerCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(footerButton))
                    .addGroup(footerPanelLayout.createSequentialGroup()
                    .addComponent(footerLabel)
                    .addGap(0, 0, Short.MAX_VALUE))
                    .addGroup(footerPanelLayout.createSequentialGroup()
                    .addComponent(cashAccountLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                    .addComponent(cashAccountCombo, 0, 249, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(cashAccountButton)))
                    .addContainerGap())
        );
        footerPanelLayout.setVerticalGroup(
            footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(footerPanelLayout.createSequentialGroup()
                    .addComponent(footerLabel)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(footerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(footerButton))
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(cashAccountButton, javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, footerPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(cashAccountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(cashAccountLabel)))
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout footerPanelWrapperLayout = new javax.swing.GroupLayout(footerPanelWrapper);
        footerPanelWrapper.setLayout(footerPanelWrapperLayout);
        footerPanelWrapperLayout.setHorizontalGroup(
            footerPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(footerPanelWrapperLayout.createSequentialGroup()
                    .addContainerGap()
                    .addComponent(footerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        footerPanelWrapperLayout.setVerticalGroup(
            footerPanelWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(footerPanelWrapperLayout.createSequentialGroup()
                    .addComponent(footerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 35, Short.MAX_VALUE))
        );

        bottomPanel.add(footerPanelWrapper);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(middlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(topPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(bottomPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1335, Short.MAX_VALUE))
                    .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(topPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(middlePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                    .addComponent(bottomPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Opens AddressPanel on the selected address name inside an EntryDialog, with this panel as
     * the dialog's third argument. The combo must have a selection, because its item is turned
     * into text with toString.
     */
    private void openSellerProfileEditor(ActionEvent evt) {
        new EntryDialog(app, new AddressPanel(app, sellerProfileCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    private void onPaidRadioAction(ActionEvent evt) {

    }

    /**
     * Empties the paid date; reached from a mouse listener through dispatchClearPaidDate.
     */
    private void clearPaidDate(MouseEvent evt) {
        paidDateField.setText("");
    }

    /**
     * Puts today's date text from DateHelper.todayFormatted into the paid date; reached through
     * dispatchPaidDateToday.
     */
    private void setPaidDateToday(MouseEvent evt) {
        paidDateField.setText(DateHelper.todayFormatted(services));
    }

    private void onKeyPlaceholder(KeyEvent evt) {

    }

    private void onCustomerChooseAction(ActionEvent evt) {
        openCustomerChooser();
    }

    /**
     * Shows the customer list in a dialog and lets the user pick a customer. The list is given the
     * dialog as its callback, and the dialog is given a CustomerChosenCallback for this panel. The
     * filter gets focus before the dialog, 1150 wide, is shown. The panel is repainted afterwards
     * so that recipient fields filled by the pick are drawn at once.
     */
    public void openCustomerChooser() {
        EntityListPanel customerList = new EntityListPanel(services);
        customerList.setSelectionMode(0);
        melsazo.ui.EntryDialog dialog = new melsazo.ui.EntryDialog(services, customerList, new CustomerChosenCallback(this));
        customerList.setCallback(dialog);
        customerList.focusFilter();
        dialog.setWidth(1150);
        dialog.showDialog();
        repaint();
    }

    /**
     * Opens the template editor on textTemplateName. That name is empty until a template has been
     * applied or a stored invoice has been loaded.
     */
    private void openTextTemplateEditor(ActionEvent evt) {
        new EntryDialog(app, new TemplateEditPanel(app, textTemplateName), this).setVisible(true);
    }

    final void openPaymentMethodEditor(ActionEvent evt) {
        new EntryDialog(app, new PaymentMethodPanel(app, paymentMethodCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    final void openBankEditor(ActionEvent evt) {
        new EntryDialog(app, new BankAccountPanel(app, bankCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    final void openFooterEditor(ActionEvent evt) {
        new EntryDialog(app, new FooterPanel(app, footerCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    /**
     * Combo handler, ignored until ready. It then loads the address with the selected name and
     * applies it. A null result leaves the snapshot lines unchanged. applySellerProfile selects
     * the same name in the combo again.
     */
    final void onSellerProfileChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        try {
            AddressLines addresslines = AddressDao.findByName(sellerProfileCombo.getSelectedItem().toString());
            if (addresslines != null) {
                applySellerProfile(addresslines);
            }
        } catch (AppException ex) {
            services.showError(ex);
        }
    }

    /**
     * Same pattern for payment methods. The chosen method's description and bank-data flag replace
     * the current ones; here the ready check sits inside the try.
     */
    final void onPaymentMethodChanged(ActionEvent evt) {
        try
        {
            if (!ready) {
                return;
            }
            PaymentMethod paymentmethod = PaymentMethodDao.findByName(paymentMethodCombo.getSelectedItem().toString());
            if (paymentmethod != null)
            {
                applyPaymentMethod(paymentmethod);
            }
        }  catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Once ready, reloads holder, IBAN, BIC and bank name for the selected bank entry.
     */
    final void onBankChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        try
        {
            final BankAccount bankaccount = BankAccountDao.findByName(bankCombo.getSelectedItem().toString());
            if (bankaccount != null)
            {
                applyBankAccount(bankaccount);
            }
        }   catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Once ready, reloads the column count and column texts of the selected footer.
     */
    final void onFooterChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        try
        {
            Footer footer = FooterDao.findByName(footerCombo.getSelectedItem().toString());
            if (footer != null)
            {
                applyFooter(footer);
            }
        }  catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Runs on each key event once ready. The current text is looked up as a customer number, and a
     * match fills the whole recipient block. Any partial text that matches no customer changes
     * nothing.
     */
    private void onCustomerNumberTyped(KeyEvent evt) {
        if (!ready) {
            return;
        }
        Customer customer = ArticleLookup.findByNumber(customerNumberField.getText());
        if (customer != null) {
            applyCustomer(customer);
        }
    }

    final void onCountryAction(ActionEvent evt) {
    }

    final void onAddPositionAction(ActionEvent evt) {
        openAddPositionDialog();
    }

    /**
     * A new position takes the invoice's id, so an unsaved invoice (getValue() 0) is saved first.
     * If that save returns false, the dialog is not opened. The item dialog gets the main frame as
     * owner and this panel as third argument.
     */
    public void openAddPositionDialog() {
        if (invoice.getValue() == 0 && !invoicePanel.saveInvoice(true)) {
            return;
        }
        new InvoiceItemDialog(app.getMainFrame(), app, this).setVisible(true);
    }

    /**
     * Deletes all selected positions after one confirmation that lists their descriptions. With no
     * selection it returns at once. An AppException from the database stops the loop and is shown.
     * Positions deleted before the error are then already gone from both the database and the
     * list.
     */
    final void deleteSelectedPositions(ActionEvent evt) {
        try {
            final int[] selectedRows = positionTable.getSelectedRows();
            if ( selectedRows.length == 0 ) return;

            // Selected entries are collected as objects before anything is removed, because
            // removing by row index would shift later indexes. E.g. after removing row 1, the old
            // row 3 would be row 2.
            final List<InvoicePosition> selectedInvoicePositions = new ArrayList<>();
            String positionStrings = "";
            for (int i = 0; i < selectedRows.length; i++ ) {
                InvoicePosition invoiceposition = (InvoicePosition)positions.get(selectedRows[i]);
                selectedInvoicePositions.add(invoiceposition);
                positionStrings = positionStrings + "\n" + invoiceposition.getDescription();
            }

            if (
                JOptionPane.showConfirmDialog(null,
                    app.getText(441) + "\n" + positionStrings,
                    app.getText(60),JOptionPane.YES_NO_OPTION)
                != JOptionPane.YES_OPTION
                ) return;

            // Each position is deleted in the database and then removed from the list as an
            // object. Totals, table and invoice are refreshed once, after the loop.
            for (InvoicePosition i : selectedInvoicePositions) {
                InvoicePositionDao.delete(i);
                positions.remove(i);
            }

            recalculateTotals();
            refreshPositionTable();
            invoicePanel.saveInvoice(true);
        } catch (AppException ex){
            services.showError(ex);
        }
    }

    /**
     * Only a single selected row can be edited. PositionEditDialog receives the list's own object
     * and this panel.
     */
    final void editSelectedPosition(ActionEvent evt) {
        int selectedRows[] = positionTable.getSelectedRows();
        if (selectedRows.length != 1)
        {
            return;
        }
        InvoicePosition invoiceposition = (InvoicePosition)positions.get(selectedRows[0]);
        PositionEditDialog positioneditdialog = new PositionEditDialog(app,invoiceposition,this);
        positioneditdialog.setVisible(true);
    }

    /**
     * Enter in the table edits the selected row, as a double click does.
     */
    private void onTableKeyEnter(KeyEvent evt) {
        if ( evt.getKeyCode() == KeyEvent.VK_ENTER ){
            editSelectedPosition(null);
        }
    }

    final void onMoreActionsAction(ActionEvent evt) {
    }

    final void openLogoEditor(ActionEvent evt) {
        new EntryDialog(app, new LogoPanel(app, logoCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    /**
     * Ticking the box makes the end date editable and moves focus there. Unticking makes it
     * read-only and clears it, so writeToInvoice then stores no end date.
     */
    final void onServiceEndToggled(ActionEvent evt) {
        if (serviceEndCheck.isSelected())
        {
            serviceToField.setEditable(true);
            serviceToField.requestFocus();
        } else
        {
            serviceToField.setEditable(false);
            serviceToField.setText("");
        }
    }

    /**
     * Once ready, looks the selected name up in the logo store. When it is found, its path
     * replaces logoPath.
     */
    final void onLogoChanged(ActionEvent evt) {
        if (!ready) {
            return;
        }
        String s1 = logoCombo.getSelectedItem().toString();
        LogoDto logodto = app.getDatabase().getLogoStore().findByName(s1);
        if (logodto != null) {
            applyLogo(logodto);
        }
    }

    /**
     * Choosing any status in the combo selects the open radio, because the combo belongs to the
     * open row. The due date controls are then shown or hidden for the new index.
     */
    final void onPaymentStatusChanged(ActionEvent evt) {
        openRadio.setSelected(true);
        updatePaymentDependentFields();
    }

    final void openCashAccountEditor(ActionEvent evt) {
        new EntryDialog(app, new CashAccountPanel(app, cashAccountCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    /**
     * Once ready, looks the selected cash account up by name and applies it, which only selects
     * the same name again.
     */
    final void onCashAccountChanged(ActionEvent evt) {
        if (!ready)
        {
            return;
        }
        try {
            CashAccount cashaccount = CashAccountRepository.findByName(cashAccountCombo.getSelectedItem().toString());
            if (cashaccount != null)
            {
                applyCashAccount(cashaccount);
            }
        }   catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Sets the side buttons for the current selection. Delete becomes enabled when any row is
     * selected. Edit ends up enabled only for exactly one row. Up is enabled unless that row is
     * first, down unless it is last. A double click also opens the editor. The popup menu is
     * rebuilt at the end, so its items copy the new button states.
     */
    private void onPositionTableClicked(MouseEvent evt) {
        int[] selectedRows = positionTable.getSelectedRows();
        if (selectedRows.length > 0) {
            deletePositionButton.setEnabled(true);
            editPositionButton.setEnabled(true);
        }
        editPositionButton.setEnabled(false);
        moveUpButton.setEnabled(false);
        moveDownButton.setEnabled(false);
        if (selectedRows.length == 1) {
            editPositionButton.setEnabled(true);
            if (selectedRows[0] > 0) {
                moveUpButton.setEnabled(true);
            }
            if (selectedRows[0] < positionTable.getRowCount() - 1) {
                moveDownButton.setEnabled(true);
            }
        }
        if (evt != null && evt.getClickCount() == 2) {
            editSelectedPosition(null);
        }
        setupPositionsMenu();
    }

    /**
     * Moves the single selected position one row down. The two entries swap their position
     * numbers, both are updated in the database, and they swap places in the list. E.g. row 2 with
     * number 3 and row 3 with number 4 end as row 2 with number 3 and row 3 with number 4, the
     * entries exchanged. The selection then follows the moved entry, because the refresh clears
     * it.
     */
    final void moveSelectedDown(ActionEvent evt) {
        try
        {
            int selectedRows[] = positionTable.getSelectedRows();
            if (selectedRows.length == 1 && selectedRows[0] < positionTable.getRowCount() - 1)
            {
                final int selectedRow = selectedRows[0];
                InvoicePosition j1 = (InvoicePosition)positions.get(selectedRow);
                InvoicePosition j2 = (InvoicePosition)positions.get(selectedRow + 1);
                int k = j1.getPosition();
                j1.setPosition(j2.getPosition());
                j2.setPosition(k);
                InvoicePositionDao.update(j1);
                InvoicePositionDao.update(j2);
                Collections.swap(positions,selectedRow,selectedRow + 1);
                refreshPositionTable();
                positionTable.getSelectionModel().setSelectionInterval(selectedRow + 1,selectedRow + 1);
            }
        } catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Mirror of moveSelectedDown for the row above. Nothing happens on the first row or with more
     * than one row selected.
     */
    final void moveSelectedUp(ActionEvent evt) {
        try {
            int selectedRows[] = positionTable.getSelectedRows();
            if (selectedRows.length == 1 && selectedRows[0] > 0)
            {
                final int selectedRow = selectedRows[0];
                InvoicePosition j1 = (InvoicePosition)positions.get(selectedRow);
                InvoicePosition j2 = (InvoicePosition)positions.get(selectedRow - 1);
                int k = j1.getPosition();
                j1.setPosition(j2.getPosition());
                j2.setPosition(k);
                InvoicePositionDao.update(j1);
                InvoicePositionDao.update(j2);
                Collections.swap(positions,selectedRow,selectedRow - 1);
                refreshPositionTable();
                positionTable.getSelectionModel().setSelectionInterval(selectedRow - 1,selectedRow - 1);
            }
        }  catch (AppException ex)
        {
            services.showError(ex);
        }
    }

    final void openInvoiceProfileEditor(ActionEvent evt) {
        new EntryDialog(app, new InvoiceTypePanel(app, invoiceProfileCombo.getSelectedItem().toString()), this).setVisible(true);
    }

    /**
     * Applies the selected invoice type's settings and shows any AppException from the lookups.
     */
    final void onApplyProfileAction(ActionEvent evt) {
        try {
            applyInvoiceProfile();
        } catch(AppException ex) {
            services.showError(ex);
        }
    }

    /**
     * Starts from the active settings and replaces them with the type named in the combo when
     * InvoiceTypeDao finds it. So a typed or deleted name falls back to the active type.
     */
    private InvoiceSettings findSelectedProfile() throws AppException {
        InvoiceSettings invoicesettings = ConfigLookup.findActiveInvoiceSettings();
        InvoiceSettings invoicesettings1 = InvoiceTypeDao.findByNameOrNull(AppUtils.getComboText(invoiceProfileCombo));
        if (invoicesettings1 != null) {
            invoicesettings = invoicesettings1;
        }
        return invoicesettings;
    }

    /**
     * Re-applies the chosen invoice type to the form once ready. Seller address, text template and
     * footer are each reset to the active entry or to the one the type names. This overwrites any
     * text typed into the header and footer areas. With no settings at all, a warning is shown and
     * nothing changes.
     */
    private void applyInvoiceProfile() throws AppException {
        if (!ready) {
            return;
        }
        final InvoiceSettings invoicesettings = findSelectedProfile();
        if (invoicesettings == null) {
            app.showWarningDialog();
            return;
        }

        AddressLines addresslines = ConfigLookup.findActiveAddress();
        if (!invoicesettings.getMyAddress().isEmpty()) {
            AddressLines addresslines1 = AddressDao.findByNameOrNull(invoicesettings.getMyAddress());
            if (addresslines1 != null) {
                addresslines = addresslines1;
            }
        }
        applySellerProfile(addresslines);

        InvoiceTextBlock invoicetextblock = ConfigLookup.findActiveInvoiceText();
        if (!invoicesettings.getInvoiceText().isEmpty()) {
            InvoiceTextBlock invoicetextblock1 = InvoiceTextDao.findByNameOrNull(invoicesettings.getInvoiceText());
            if (invoicetextblock1 != null) {
                invoicetextblock = invoicetextblock1;
            }
        }
        applyTextTemplate(invoicetextblock);

        Footer footer = ConfigLookup.findActiveFooter();
        if (!invoicesettings.getFooter().isEmpty()) {
            // Unlike the address and text lookups, the footer is fetched with findByName rather
            // than findByNameOrNull.
            Footer footer1 = FooterDao.findByName(invoicesettings.getFooter());
            if (footer1 != null) {
                footer = footer1;
            }
        }
        applyFooter(footer);
        // The purpose is rebuilt from the new type's template. The table is rebuilt because its
        // columns depend on the invoice settings.
        applyValue(1);
        refreshPositionTable();
    }

    final void onVatRateAction(ActionEvent evt) {
    }

    /**
     * Builds the more-actions menu fresh on every call, with scan, table, tags and copy entries.
     * Copy is disabled while no row is selected. The menu is shown at the mouse position, shifted
     * left by the menu's current width.
     */
    private void showPositionsPopup(MouseEvent evt) {
        JPopupMenu menu = new JPopupMenu();

        JMenuItem jMenuItem = new JMenuItem(new ScanCodeMenuAction(this,app.getText(1315)));
        jMenuItem.setIcon(new ImageIcon(getClass().getResource("/16_16/scancode16.png")));
        menu.add(jMenuItem );

        JMenuItem jMenuItem2 = new JMenuItem(new AddTableMenuAction(this,app.getText(214)));
        jMenuItem2.setIcon(new ImageIcon(getClass().getResource("/16_16/table_add16.png")));
        menu.add(jMenuItem2);

        JMenuItem jMenuItem4 = new JMenuItem(new AddTagsMenuAction(this,app.getText(215)));
        jMenuItem4.setIcon(new ImageIcon(getClass().getResource("/16_16/tags_add16.png")));
        menu.add(jMenuItem4);

        JMenuItem jMenuItem6 = new JMenuItem(new CopyPositionMenuAction(this,app.getText(216)));
        jMenuItem6.setIcon(new ImageIcon(getClass().getResource("/16_16/rechnungspositionen_16_16.png")));
        if ( positionTable.getSelectedRows().length == 0 ) jMenuItem6.setEnabled(false);
        menu.add(jMenuItem6);

        menu.setAlignmentX(0.0F);
        menu.show(evt.getComponent(), evt.getX() - menu.getWidth(), evt.getY());
    }

    final void openTextZoom(ActionEvent evt) {
        new TextZoomDialog(app, this).setVisible(true);
    }

    final void onDueDateButtonAction(ActionEvent evt) {
    }

    /**
     * ready is cleared around the selection, so ready-guarded handlers ignore any events that
     * selecting the paid radio fires.
     */
    private void onPaidDateFocus(FocusEvent evt) {
        ready = false;
        paidRadio.setSelected(true);
        ready = true;
    }

    /**
     * Reports false until the constructor has finished, the same flag the change handlers check.
     */
    @Override
    public boolean isInitialized() {
        return ready;
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }

    /**
     * Applies an object delivered from a chooser, by its runtime type. The type checks do not
     * overlap and each branch returns. Master-data types only update the form. An InvoiceItemGroup
     * or a Discount also creates positions and saves them and the invoice. Any other type is
     * ignored.
     */
    @Override
    public void accept(final Object data) {

        if (data instanceof InvoiceSettings) {
            applyInvoiceType((InvoiceSettings) data);
            return;
        }

        if (data instanceof AddressLines) {
            applySellerProfile((AddressLines) data);
            return;
        }

        if (data instanceof LogoDto) {
            applyLogo((LogoDto) data);
            return;
        }

        if (data instanceof Customer) {
            applyCustomer((Customer) data);
            return;
        }

        if (data instanceof InvoiceTextBlock) {
            applyTextTemplate((InvoiceTextBlock) data);
            return;
        }

        if (data instanceof PaymentMethod) {
            applyPaymentMethod((PaymentMethod) data);
            return;
        }

        if (data instanceof BankAccount) {
            applyBankAccount((BankAccount) data);
            return;
        }

        if (data instanceof Footer) {
            applyFooter((Footer) data);
            return;
        }

        if (data instanceof CashAccount) {
            applyCashAccount((CashAccount) data);
            return;
        }

        // Every group entry whose group id equals the group's value becomes a new position with
        // copied code, text, unit and amounts. Each is saved at once; totals, table and invoice
        // are refreshed once after the loop.
        if (data instanceof InvoiceItemGroup) {
            try {
                final InvoiceItemGroup invoiceitemgroup = (InvoiceItemGroup) data;
                for (RpGruppePos rpgruppepos : (List<RpGruppePos>) RpGruppePosDao.getAll()) {
                    if (rpgruppepos.getIdRpgruppe() != invoiceitemgroup.getValue()) {
                        continue;
                    }
                    InvoicePosition invoiceposition = new InvoicePosition();
                    invoiceposition.setCode(rpgruppepos.getKennung());
                    invoiceposition.setDescription(rpgruppepos.getBez());
                    invoiceposition.setUnit(rpgruppepos.getEinheit());
                    invoiceposition.setPrice(rpgruppepos.getPreis().copy());
                    invoiceposition.setFactor(rpgruppepos.getFaktor().copy());
                    invoiceposition.setTotal(rpgruppepos.getSumme().copy());
                    // nextPositionNumber sees the positions added in earlier loop turns, so
                    // numbers rise by one per entry. With a highest number of 5 and two group
                    // entries, they get 6 and 7.
                    invoiceposition.setPosition(nextPositionNumber() + 1);
                    invoiceposition.setInvoiceId(invoice.getValue());
                    InvoicePositionDao.save(invoiceposition);
                    positions.add(invoiceposition);
                }
                recalculateTotals();
                refreshPositionTable();
                invoicePanel.saveInvoice(true);
            } catch (AppException ex) {
                services.showError(ex);
            }
            return;
        }

        if (data instanceof Discount) {
            try {
                Discount discount = (Discount) data;
                Money money1 = new Money();
                Money amount;
                // Type 0 takes discount.getAmount(). Any other type takes a percentage of the sum
                // of all position totals. E.g. totals 100 and 50 at 10 percent give 150 × 10 / 100
                // = 15. The amount is then negated, so the new position lowers the sum by 15.
                if (discount.getType() == 0) {
                    amount = discount.getAmount().copy();
                } else {
                    for (InvoicePosition invoiceposition1 : (List<InvoicePosition>) positions) {
                        money1 = money1.add(invoiceposition1.getTotal().copy());
                    }
                    amount = money1.multiply(discount.getPercent()).divide(100L);
                }
                Money money2 = amount.multiply(-1L);

                if ( JOptionPane.showConfirmDialog(null,app.getText(459) + "\n" + app.getText(8)
                                + ": " + discount.getDescription() + "\n" + app.getText(53) + ": " +
                                money2.toDisplayString() + " " + app.getCurrency(),
                        app.getText(60),JOptionPane.YES_NO_OPTION)
                        == JOptionPane.YES_OPTION
                        ) {
                    // Created only after the user confirms. Factor 1, with price and total both
                    // equal to the negative amount, so the position's own total matches price
                    // times factor.
                    InvoicePosition invoiceposition3 = new InvoicePosition();
                    invoiceposition3.setDescription(discount.getDescription());
                    invoiceposition3.setFactor(new Money(1L));
                    invoiceposition3.setPrice(money2);
                    invoiceposition3.setTotal(money2);
                    invoiceposition3.setPosition(nextPositionNumber() + 1);
                    invoiceposition3.setInvoiceId(invoice.getValue());
                    InvoicePositionDao.save(invoiceposition3);
                    positions.add(invoiceposition3);
                    recalculateTotals();
                    refreshPositionTable();
                    invoicePanel.saveInvoice(true);
                }
            } catch (Exception e) {
                app.showWarningDialog();
            }
            return;
        }

    }

    /**
     * Selects the type by name and rebuilds the table for it. Unlike applyInvoiceProfile, it does
     * not reload address, text or footer.
     */
    private void applyInvoiceType(InvoiceSettings invoicesettings) {
        AppUtils.selectOrAddItem(invoicesettings.getName(), invoiceProfileCombo);
        refreshPositionTable();
    }

    private void applySellerProfile(AddressLines addresslines) {
        // Picking a different address rebuilds the letter window line from the first three
        // address lines, as the loaders do.
        ownerLetterWindow = addresslines.getLine1() + " - " + addresslines.getLine2() + " - " + addresslines.getLine3();
        ownerLine1 = addresslines.getLine1();
        ownerLine2 = addresslines.getLine2();
        ownerLine3 = addresslines.getLine3();
        ownerLine4 = addresslines.getLine4();
        ownerLine5 = addresslines.getLine5();
        ownerLine6 = addresslines.getLine6();
        ownerLine7 = addresslines.getLine7();
        ownerLine8 = addresslines.getLine8();
        ownerLine9 = addresslines.getLine9();
        ownerLine10 = addresslines.getLine10();
        AppUtils.selectOrAddItem(addresslines.getDescription(), sellerProfileCombo);
    }

    /**
     * Takes the logo's path from getPfadDatabox and selects its name.
     */
    private void applyLogo(LogoDto logodto) {
        logoPath = logodto.getPfadDatabox();
        AppUtils.selectOrAddItem(logodto.getName(), logoCombo);
    }

    /**
     * Fills the whole recipient block from a customer. Reached through accept,
     * onCustomerNumberTyped and the static dispatchCustomer.
     */
    private void applyCustomer(Customer customer) {
        customerNumberField.setText(customer.getNumber());
        recipientNameField.setText(customer.getRecipient1());
        recipientAddressField.setText(customer.getRecipient2());
        streetField.setText(customer.getStreet());
        zipField.setText(customer.getPostalCode());
        cityField.setText(customer.getCity());
        AppUtils.selectOrAddItem(customer.getCountry(), countryCombo);
        AppUtils.selectOrAddItem(customer.getSalutation(), salutationCombo);
        contactNameField.setText(customer.getContactPerson());
        emailField.setText(customer.getEmail());
        phoneField.setText(customer.getPhone());
    }

    /**
     * Replaces both text areas with the template's blocks, so text typed into them before is lost.
     * The carets go to the start so each text is shown from its beginning. The name is kept for
     * saving and for the template editor.
     */
    private void applyTextTemplate(InvoiceTextBlock invoicetextblock) {
        headerTemplateButton.setToolTipText("<html>" +
                app.getText(211) + "<br />" +
                app.getText(212) + ": " + invoicetextblock.getName() +
                "</html>");
        textTemplateName = invoicetextblock.getName();
        headerTextArea.setText(invoicetextblock.getTextBlock1());
        footerTextArea.setText(invoicetextblock.getTextBlock2());
        headerTextArea.setCaretPosition(0);
        footerTextArea.setCaretPosition(0);
    }

    /**
     * Selects the method's description and copies its bank-data flag.
     */
    private void applyPaymentMethod(PaymentMethod paymentmethod) {
        AppUtils.selectOrAddItem(paymentmethod.getDescription(), paymentMethodCombo);
        payWithBankDetails = paymentmethod.getWithBankData();
    }

    /**
     * Selects the account's description and copies holder, IBAN, BIC and bank name into the bank
     * snapshot.
     */
    private void applyBankAccount(BankAccount bankaccount) {
        AppUtils.selectOrAddItem(bankaccount.getDescription(), bankCombo);
        bankLine1 = bankaccount.getAccountHolder();
        bankLine2 = bankaccount.getIban();
        bankLine3 = bankaccount.getBic();
        bankLine4 = bankaccount.getBankName();
    }

    /**
     * Selects the footer's name and copies its column count and four column texts.
     */
    private void applyFooter(Footer footer) {
        AppUtils.selectOrAddItem(footer.getName(), footerCombo);
        footerColumnCount = footer.getColumnCount();
        footerLine1 = footer.getColumn1();
        footerLine2 = footer.getColumn2();
        footerLine3 = footer.getColumn3();
        footerLine4 = footer.getColumn4();
    }

    /**
     * Only selects the account name; cash accounts have no snapshot fields.
     */
    private void applyCashAccount(CashAccount cashaccount) {
        AppUtils.selectOrAddItem(cashaccount.getName(), cashAccountCombo);
    }

    /**
     * Turns a delivered item into a new position on this invoice. A missing price or total becomes
     * a zero Money, while the factor is copied as given. The position gets the next number and the
     * invoice's id and is saved at once. Then totals, table and invoice are refreshed. An
     * AppException from saving is shown and leaves the list unchanged.
     */
    @Override
    public void deliver(final InvoicePosition2 fromposition) {
        try {
            InvoicePosition invoiceposition = new InvoicePosition();
            invoiceposition.setCode(fromposition.getIdentifier());
            invoiceposition.setDescription(fromposition.getDescription());
            invoiceposition.setUnit(fromposition.getUnit());
            invoiceposition.setPrice(fromposition.getPrice() == null ? new Money() : fromposition.getPrice().copy());
            invoiceposition.setFactor(fromposition.getFactor().copy());
            invoiceposition.setTotal(fromposition.getTotal() == null ? new Money() : fromposition.getTotal().copy());
            invoiceposition.setPosition(nextPositionNumber() + 1);
            invoiceposition.setInvoiceId(invoice.getValue());
            InvoicePositionDao.save(invoiceposition);

            positions.add(invoiceposition);
            recalculateTotals();
            refreshPositionTable();
            invoicePanel.saveInvoice(true);
        } catch (AppException ex) {
            services.showError(ex);
        }
    }

    /**
     * Returns the highest position number in the list, or 0 when it is empty. Callers add 1, so
     * numbers 1, 3 and 2 give 3 and the new position gets 4. Gaps left by deleted positions are
     * not reused.
     */
    final int nextPositionNumber()
    {
        int i = 0;
        for (InvoicePosition invoiceposition : (List<InvoicePosition>) positions)
        {
            if (invoiceposition.getPosition() > i)
            {
                i = invoiceposition.getPosition();
            }
        }

        return i;
    }

    /**
     * Sums all position totals and applies the VAT rate from the combo through
     * InvoiceHelper.applyPricing. The resulting totals are then shown. A rate text that fails to
     * parse shows an error and leaves fields and invoice unchanged.
     */
    final void recalculateTotals() {
        Money money = new Money();
        Money money1;
        try {
            for (InvoicePosition invoiceposition : (List<InvoicePosition>) positions)
            {
                money = money.add(invoiceposition.getTotal());
            }

            String s = AppUtils.getComboText(vatRateCombo);
            // A trailing comma from typing is dropped first, e.g. "7," becomes "7". A single ","
            // is not shortened, because the text must be longer than one character.
            if (s.length() > 1 && s.substring(s.length() - 1).equals(","))
            {
                s = s.substring(0,s.length() - 1);
            }
            // An empty rate returns without touching the displayed totals or the invoice.
            if (s.isEmpty())
            {
                return;
            }
            money1 = Money.parseOrNull(s);
        } catch( Exception exception ) {
            JOptionPane.showMessageDialog(  this, app.getText(460), app.getText(29),JOptionPane.ERROR_MESSAGE);
            return;
        }
        try
        {
            // applyPricing works on the invoice itself, and the fields below read the totals back
            // from it. If it fails, an error is shown, but the fields are still set from whatever
            // the invoice then holds.
            InvoiceHelper.applyPricing(invoice,money,money1);
            // CHF amounts are rounded
            if (app.getCurrency().equals("CHF")) {
                invoice.getGrossTotal().roundToFive();
            }
        } catch( Exception exception1 ) {
            JOptionPane.showMessageDialog(  this,app.getText(461), app.getText(29),JOptionPane.ERROR_MESSAGE);
        }
        netField.setText(invoice.getNetTotal().toDisplayString());
        vatField.setText(invoice.getTaxAmount().toDisplayString());
        grossField.setText(invoice.getGrossTotal().toDisplayString());
    }

    /**
     * Installs a new PositionTableModel over positions for the current invoice settings. Those
     * settings are the type named in the combo, or the active settings when the lookup fails or
     * finds none. With neither, a warning is shown and the old model stays. The row buttons are
     * disabled afterwards, because the new model starts with no selection.
     */
    final void refreshPositionTable() {
        try {
            InvoiceSettings invoicesettings = null;
            try
            {
                invoicesettings = InvoiceTypeDao.findByName(AppUtils.getComboText(invoiceProfileCombo));
            } catch (AppException ex) {
                services.showError(ex);
            }
            if (invoicesettings == null) {
                invoicesettings = ConfigLookup.findActiveInvoiceSettings();
            }
            if (invoicesettings == null) {
                app.showWarningDialog();
                return;
            }
            PositionTableModel positiontablemodel = new PositionTableModel(app,positions,invoicesettings);
            positionTable.setModel(positiontablemodel);
            PositionTableModel.configureColumns(positionTable, invoicesettings);
            // Earlier PositionSortListener instances are removed first, so repeated refreshes
            // leave one sort listener on the header and not one per refresh.
            for (MouseListener mouselistener : positionTable.getTableHeader().getMouseListeners()) {
                if (mouselistener instanceof PositionSortListener) {
                    positionTable.getTableHeader().removeMouseListener(mouselistener);
                }
            }
            positionTable.getTableHeader().addMouseListener(new PositionSortListener(app,invoicesettings));
            deletePositionButton.setEnabled(false);
            moveUpButton.setEnabled(false);
            moveDownButton.setEnabled(false);
            editPositionButton.setEnabled(false);
        } catch (AppException ex){
            services.showError(ex);
        }
    }

    /**
     * Persists the single selected position after it was edited, then refreshes totals, table and
     * invoice. The table is rebuilt again after the save, and the selection is restored on the
     * same row. Edit and delete are re-enabled, because the refresh disabled them. With more than
     * one row selected it returns before writing anything.
     */
    @Override
    public void complete() {
        try
        {
            final int[] selectedRows = positionTable.getSelectedRows();
            final int selectedRow1 = selectedRows[0];
            if (selectedRows.length != 1) return;
            InvoicePositionDao.update((InvoicePosition)positions.get(selectedRow1));
            recalculateTotals();
            refreshPositionTable();
            invoicePanel.saveInvoice(true);
            refreshPositionTable();
            deletePositionButton.setEnabled(true);
            editPositionButton.setEnabled(true);
            positionTable.requestFocus();
            positionTable.setRowSelectionInterval(selectedRow1,selectedRow1);
        } catch(AppException ex)
        {
            services.showError(ex);
        }
    }

    /**
     * Shows the due date label, field and button only for the first status entry and hides them
     * for the others. The combo can have no selection while it is cleared and refilled, and the
     * method then returns without changes.
     */
    private void updatePaymentDependentFields() {
        if (paymentStatusCombo.getSelectedItem() == null) {
            return;
        }

        if (paymentStatusCombo.getSelectedIndex() == 0)
        {
            dueDateLabel.setVisible(true);
            dueDateField.setVisible(true);
            dueDateButton.setVisible(true);
        } else
        {
            dueDateLabel.setVisible(false);
            dueDateField.setVisible(false);
            dueDateButton.setVisible(false);
        }
    }

    public JTextArea getHeaderTextArea() {
        return headerTextArea;
    }

    public JTextArea getFooterTextArea() {
        return footerTextArea;
    }

    /**
     * Same save-first rule as openAddPositionDialog. The barcode dialog reports through a
     * ScanCodeCallback for this panel.
     */
    final void openScanDialog() {
        if (invoice.getValue() == 0 && !invoicePanel.saveInvoice(true)) {
            return;
        }
        BarcodeDialog barcodeDialog = new BarcodeDialog(app, new ScanCodeCallback(this));
        barcodeDialog.centerAt(370);
        barcodeDialog.setVisible(true);
    }

    /**
     * Same save-first rule. Group entries become positions in accept's InvoiceItemGroup branch.
     */
    final void openGroupChooser() {
        if (invoice.getValue() == 0 && !invoicePanel.saveInvoice(true)) {
            return;
        }
        new EntryDialog(app, new GroupPanel(app), this).setVisible(true);
    }

    /**
     * Same save-first rule. A Discount is turned into a negative position in accept's Discount
     * branch.
     */
    final void openDiscountChooser() {
        if (invoice.getValue() == 0 && !invoicePanel.saveInvoice(true)) {
            return;
        }
        new EntryDialog(app, new RebatePanel(app), this).setVisible(true);
    }

    /**
     * Only a single selected row can be copied. The edit dialog receives the result of duplicate()
     * instead of the list entry, together with a PositionCopyCallback for this panel.
     */
    final void copySelectedPosition() {
        int[] selectedRows = positionTable.getSelectedRows();
        if (selectedRows.length != 1) {
            return;
        }
        InvoicePosition invoiceposition = (InvoicePosition) positions.get(selectedRows[0]);
        new ItemEditDialog(invoiceposition.duplicate(), new PositionCopyCallback(this)).setVisible(true);
    }

    /**
     * Builds the row popup menu. Edit, delete, up and down copy their enabled state from the
     * matching buttons, and copy is enabled when any row is selected. Because the states are
     * copied once, the menu is rebuilt by the constructor and after every table click.
     */
    private void setupPositionsMenu() {
        JPopupMenu menu = new JPopupMenu();
        editMenuItem = new JMenuItem(editPositionButton.getToolTipText());
        editMenuItem.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
        editMenuItem.addActionListener(new EditMenuItemListener(this));
        if (!editPositionButton.isEnabled()) {
            editMenuItem.setEnabled(false);
        }
        menu.add(editMenuItem);
        deleteMenuItem = new JMenuItem(deletePositionButton.getToolTipText());
        deleteMenuItem.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));
        deleteMenuItem.addActionListener(new DeleteMenuItemListener(this));
        if (!deletePositionButton.isEnabled()) {
            deleteMenuItem.setEnabled(false);
        }
        menu.add(deleteMenuItem);
        copyMenuItem = new JMenuItem(app.getText(216));
        copyMenuItem.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png")));
        copyMenuItem.addActionListener(new CopyMenuItemListener(this));
        if (positionTable.getSelectedRows().length == 0) {
            copyMenuItem.setEnabled(false);
        }
        menu.add(copyMenuItem);
        moveUpMenuItem = new JMenuItem(moveUpButton.getToolTipText());
        moveUpMenuItem.setIcon(new ImageIcon(getClass().getResource("/1uparrow 24-24.png")));
        moveUpMenuItem.addActionListener(new MoveUpMenuItemListener(this));
        if (!moveUpButton.isEnabled()) {
            moveUpMenuItem.setEnabled(false);
        }
        menu.add(moveUpMenuItem);
        moveDownMenuItem = new JMenuItem(moveDownButton.getToolTipText());
        moveDownMenuItem.setIcon(new ImageIcon(getClass().getResource("/1downarrow 24-24.png")));
        moveDownMenuItem.addActionListener(new MoveDownMenuItemListener(this));
        if (!moveDownButton.isEnabled()) {
            moveDownMenuItem.setEnabled(false);
        }
        menu.add(moveDownMenuItem);
        positionTable.setComponentPopupMenu(menu);
    }

    /**
     * Sets the due date to today shifted by the given count through DateHelper.addField with field
     * argument 5, the same call loadFormData uses with 14.
     */
    final void setDueInDays(int days) {
        dueDateField.setText(DateHelper.formatDate(DateHelper.addField(new Date(), 5, days)));
    }

    /**
     * Returns the number text without surrounding spaces.
     */
    public String getInvoiceNumber() {
        return invoiceNumberField.getText().trim();
    }

    /**
     * Builds the due date menu with five translated entries, each backed by its own action class.
     * The menu is opened by a mouse listener on the due date button, which receives it.
     */
    private void initDueDateMenu() {
        JPopupMenu menu = new JPopupMenu();
        dueDateNowItem = new JMenuItem(new DueDateNowAction(this, app.getText(389)));
        menu.add(dueDateNowItem);
        dueDateShortItem = new JMenuItem(new DueDateShortAction(this, app.getText(1343)));
        menu.add(dueDateShortItem);
        dueDateDefaultItem = new JMenuItem(new DueDateDefaultAction(this, app.getText(202)));
        menu.add(dueDateDefaultItem);
        dueDateLongItem = new JMenuItem(new DueDateLongAction(this, app.getText(1344)));
        menu.add(dueDateLongItem);
        dueDateCustomItem = new JMenuItem(new DueDateCustomAction(this, app.getText(204)));
        menu.add(dueDateCustomItem);
        menu.setAlignmentX(0.0F);
        dueDateButton.addMouseListener(new DueDateMenuMouseListener(this, menu));
    }

    // entry points for the listener classes of this package

    static void dispatchPositionTableClick(InvoiceEditPanel panel, MouseEvent event) {
        // Static forwarders let the listener classes of this package reach private handlers. Each
        // one only calls the named method on the given panel.
        panel.onPositionTableClicked(event);
    }

    static void dispatchClearPaidDate(InvoiceEditPanel panel, MouseEvent event) {
        panel.clearPaidDate(event);
    }

    static void dispatchPaidDateToday(InvoiceEditPanel panel, MouseEvent event) {
        panel.setPaidDateToday(event);
    }

    static void dispatchPaidRadioAction(InvoiceEditPanel panel, ActionEvent event) {
        panel.onPaidRadioAction(event);
    }

    static void dispatchDueDateKey(InvoiceEditPanel panel, KeyEvent event) {
        panel.onKeyPlaceholder(event);
    }

    static void dispatchPaidDateFocus(InvoiceEditPanel panel, FocusEvent event) {
        panel.onPaidDateFocus(event);
    }

    static void dispatchSellerProfileEditor(InvoiceEditPanel panel, ActionEvent event) {
        panel.openSellerProfileEditor(event);
    }

    static void dispatchCustomerNumberTyped(InvoiceEditPanel panel, KeyEvent event) {
        panel.onCustomerNumberTyped(event);
    }

    static void dispatchCustomerChoose(InvoiceEditPanel panel, ActionEvent event) {
        panel.onCustomerChooseAction(event);
    }

    static void dispatchTextTemplateEditor(InvoiceEditPanel panel, ActionEvent event) {
        panel.openTextTemplateEditor(event);
    }

    static void dispatchTableKey(InvoiceEditPanel panel, KeyEvent event) {
        panel.onTableKeyEnter(event);
    }

    static void dispatchPositionsPopup(InvoiceEditPanel panel, MouseEvent event) {
        panel.showPositionsPopup(event);
    }

    static void dispatchCustomer(InvoiceEditPanel panel, Customer customer) {
        // Lets package code fill the recipient block from a chosen customer without going through
        // accept.
        panel.applyCustomer(customer);
    }

}
