/*
 * Runs a modal dialog that edits one invoice settings record: its name, default flag, the initial
 * invoice template, text block, purpose, mail template, sender address and footer, and the caption
 * and visibility of seven invoice table columns. The constructor builds the widgets, fills the
 * combos from the dictionary DAOs and writes default captions in initTexts, then overwrites those
 * values from the given settings object in loadSettings, so that order matters. Saving runs
 * validateInput, then copyToSetting into either a fresh object that InvoiceTypeDao creates or the
 * loaded one that it updates. When the saved record is default, every other default record is
 * unflagged; then the DAO cache is cleared and the result goes to the callback. The newEntry flag,
 * fixed in the constructor, decides create versus update, the title and what the duplicate-name
 * check receives.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

import melsazo.ui.DuplicateChecker;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.dictionary.AddressDao;
import melsazo.dictionary.FooterDao;
import melsazo.dictionary.InvoiceTemplateDao;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.dict.AddressLines;
import melsazo.dict.Footer;
import melsazo.dict.InvoiceSettings;
import melsazo.dict.InvoiceTemplate;
import melsazo.dict.InvoiceTextBlock;
import melsazo.dict.MailTemplate;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.ui2.AppUtils;
import melsazo.backup.ValidationErrors;

// dialog to create or edit invoice settings
public class InvoiceSettingsDialog extends javax.swing.JDialog implements Confirmable {

    /**
     * Supplies every visible text (looked up by number), the owner frame of the dialog and the
     * reserved value written into the purpose field. It is a different type from the imported
     * melsazo.ui.AppContext, whose singleton is used to show errors.
     */
    private melsazo.AppContext strings;
    /**
     * Record shown in the fields; null when the dialog starts empty. After a successful create it
     * is replaced by the newly created object, so the default-flag loop and the callback work on
     * the saved record.
     */
    private InvoiceSettings settings;
    /**
     * When true, the loaded record only seeds the fields: newEntry becomes true, the name stays
     * editable and saving creates a new record. It also keeps the standard check box enabled when
     * the loaded record is the default.
     */
    private boolean editMode;

    /**
     * Set once in the constructor; true makes saveSettings create instead of update, selects the
     * create title and makes the duplicate check receive null instead of the loaded record.
     */
    private boolean newEntry               = false;
    /**
     * Receives the saved settings object after each successful save, before the dialog is hidden.
     */
    private EventSink callback;

	/**
	 * Becomes true only as the last step of the constructor and is what isConfirmed reports.
	 */
	private boolean				initialized = false;


    /**
     * Passing true to the JDialog constructor makes the dialog modal over the main frame. Either a
     * null settings object or editMode true yields a new entry; otherwise the existing record is
     * edited in place and its name cannot be changed.
     */
    public InvoiceSettingsDialog(melsazo.AppContext strings, InvoiceSettings settings, boolean editMode, EventSink callback) {
        super(strings.getMainFrame(), true);
        this.strings = strings;
        this.settings = settings;
        this.editMode = editMode;
		this.callback = callback;

        initComponents();

        // Example: settings null and editMode false gives an empty new entry; settings given and
        // editMode true gives a new entry prefilled from that record; settings given and editMode
        // false edits that record.
        if (settings == null || editMode)
		{
            newEntry = true;
		}
		else
		{
            newEntry = false;
			
            // The name of an existing record is locked, and painting the field with the dialog
            // background makes it look read-only.
            nameField.setEditable(false);
            nameField.setBackground(getBackground());
        }
        
        AppUtils.installEscapeClose(this);
        AppUtils.centerDialog(this);

        // An AppException from a lookup is shown and swallowed, so the constructor still finishes.
        // The steps of initTexts after the failing call are skipped, leaving the placeholder texts
        // from initComponents in place.
        try {
            initTexts();
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }

        // Runs after initTexts, so the free-text fields already hold their default captions when
        // they are bound.
        bindInputFilters();
        // Must come after initTexts, which resets every field, check box and combo to defaults;
        // loadSettings then replaces those defaults with the stored values.
        loadSettings();
		
		// Set after every setup step, even when initTexts reported an error.
		initialized = true;
    }

    // initialize the UI text fields
    private void initTexts() throws AppException {
        // newEntry is already decided when this runs, so a copy made in editMode gets the same
        // title as a brand-new record.
        if (newEntry)
            setTitle(strings.getText(636));
        else
            setTitle(strings.getText(637));

        ((TitledBorder)generalPanel.getBorder()).setTitle(strings.getText(274));
        // Each label and check box caption comes from a fixed text number; all seven column check
        // boxes share text 161.
        invoiceTypeLabel.setText(strings.getText(178) + ":");
        standardCheckBox.setText(strings.getText(116));
        invoiceTemplateLabel.setText(strings.getText(289) + ":");
        textTemplateLabel.setText(strings.getText(625) + ":");
        usageLabel.setText(strings.getText(223) + ":");
        emailTemplateLabel.setText(strings.getText(626) + ":");
        addressLabel.setText(strings.getText(627) + ":");
        footerLabel.setText(strings.getText(628) + ":");
        col1Label.setText(strings.getText(629) + ":");
        col2Label.setText(strings.getText(630) + ":");
        col3Label.setText(strings.getText(631) + ":");
        col4Label.setText(strings.getText(632) + ":");
        col5Label.setText(strings.getText(633) + ":");
        col6Label.setText(strings.getText(634) + ":");
        col7Label.setText(strings.getText(635) + ":");
        col1CheckBox.setText(strings.getText(161));
        col2CheckBox.setText(strings.getText(161));
        col3CheckBox.setText(strings.getText(161));
        col4CheckBox.setText(strings.getText(161));
        col5CheckBox.setText(strings.getText(161));
        col6CheckBox.setText(strings.getText(161));
        col7CheckBox.setText(strings.getText(161));
        saveButton.setText(strings.getText(4));
        cancelButton.setText(strings.getText(5));

        ((TitledBorder)tablePanel.getBorder()).setTitle(strings.getText(640));

        // refill the drop down boxes with the current items
        invoiceTemplateCombo.removeAllItems();
        // Removing all items first discards the placeholder entries created in initComponents.
        // This combo and the text block combo are preselected with the name ConfigLookup reports
        // as active, not with a standard flag on the entries.
        String activeInvoiceTemplate = ConfigLookup.getActiveTemplateName();
        for (InvoiceTemplate template : (List<InvoiceTemplate>) InvoiceTemplateDao.getAll())
            invoiceTemplateCombo.addItem(template.getName());
        AppUtils.selectOrAddItem(activeInvoiceTemplate, invoiceTemplateCombo);

        textTemplateCombo.removeAllItems();
        String activeTextBlock = ConfigLookup.getActiveInvoiceTextName();
        for (InvoiceTextBlock block : (List<InvoiceTextBlock>) InvoiceTextDao.getAll())
            textTemplateCombo.addItem(block.getName());
        AppUtils.selectOrAddItem(activeTextBlock, textTemplateCombo);

        emailTemplateCombo.removeAllItems();
        String defaultTemplate = "";
        // If several mail templates are flagged standard, the last one in the list wins; if none
        // is, defaultTemplate keeps its initial value when handed to selectOrAddItem. Addresses
        // and footers below follow the same pattern.
        for (MailTemplate template : (List<MailTemplate>) MailTemplateRepository.getAll()) {
            emailTemplateCombo.addItem(template.getName());
            if (template.isStandard())
                defaultTemplate = template.getName();
        }
        AppUtils.selectOrAddItem(defaultTemplate, emailTemplateCombo);

        addressCombo.removeAllItems();
        String defaultAddress = "";
        // Addresses are listed by their description, and that description text is what
        // copyToSetting later stores as the sender address.
        for (AddressLines address : (List<AddressLines>) AddressDao.getAll()) {
            addressCombo.addItem(address.getDescription());
            if (address.getStandard())
                defaultAddress = address.getDescription();
        }
        AppUtils.selectOrAddItem(defaultAddress, addressCombo);

        footerCombo.removeAllItems();
        String defaultFooter = "";
        for (Footer footer : (List<Footer>) FooterDao.getAll()) {
            footerCombo.addItem(footer.getName());
            if (footer.isStandard())
                defaultFooter = footer.getName();
        }
        AppUtils.selectOrAddItem(defaultFooter, footerCombo);

        // The name gets a limit of 40 and each column caption 30; the purpose field gets no limit
        // here.
        TextFieldUtils.setMaxLength(nameField, 40);
        TextFieldUtils.setMaxLength(col1Field, 30);
        TextFieldUtils.setMaxLength(col2Field, 30);
        TextFieldUtils.setMaxLength(col3Field, 30);
        TextFieldUtils.setMaxLength(col4Field, 30);
        TextFieldUtils.setMaxLength(col5Field, 30);
        TextFieldUtils.setMaxLength(col6Field, 30);
        TextFieldUtils.setMaxLength(col7Field, 30);

        // initialize with default values
        col1Field.setText(strings.getText(638));
        // These defaults use the same text numbers that loadSettings falls back to when a stored
        // caption is empty, so a blank caption always shows the same default.
        col2Field.setText(strings.getText(338));
        col3Field.setText(strings.getText(293));
        col4Field.setText(strings.getText(420));
        col5Field.setText(strings.getText(278));
        col6Field.setText(strings.getText(337));
        col7Field.setText(strings.getText(53));
        // The purpose field starts with the reserved value from strings; loadSettings replaces it
        // whenever a record is given.
        usageField.setText(strings.getReservedValue());

        // By default columns 3, 4, 6 and 7 are shown and columns 1, 2 and 5 hidden, and the record
        // is not the default; a new empty entry keeps this unless the user changes it.
        standardCheckBox.setSelected(false);
        col1CheckBox.setSelected(false);
        col2CheckBox.setSelected(false);
        col3CheckBox.setSelected(true);
        col4CheckBox.setSelected(true);
        col5CheckBox.setSelected(false);
        col6CheckBox.setSelected(true);
        col7CheckBox.setSelected(true);
    }

    /**
     * Binds each free-text field, the purpose field included, to this dialog through
     * ListenerBinder with the argument 0; combos and check boxes are not bound.
     */
    private void bindInputFilters() {
        ListenerBinder.bindTimedKey(this, nameField, 0);
        ListenerBinder.bindTimedKey(this, col1Field, 0);
        ListenerBinder.bindTimedKey(this, col2Field, 0);
        ListenerBinder.bindTimedKey(this, col3Field, 0);
        ListenerBinder.bindTimedKey(this, col4Field, 0);
        ListenerBinder.bindTimedKey(this, col5Field, 0);
        ListenerBinder.bindTimedKey(this, col6Field, 0);
        ListenerBinder.bindTimedKey(this, col7Field, 0);
        ListenerBinder.bindTimedKey(this, usageField, 0);
    }

    // load the settings values into the UI
    private void loadSettings() {
        // With no record there is nothing to load, so the defaults written by initTexts remain.
        if (settings == null)
            return;

        // The name is copied even in editMode, so a copy starts with the original name, which the
        // duplicate check then tests with null instead of the loaded record.
        nameField.setText(settings.getName());

        // fill in the combo boxes
        if (!settings.getInvoiceTemplate().isEmpty())
            AppUtils.selectOrAddItem(settings.getInvoiceTemplate(), invoiceTemplateCombo);

        // Here and for the other combos, an empty stored name keeps the preselection made in
        // initTexts instead of selecting an empty entry.
        if (!settings.getInvoiceText().isEmpty())
            AppUtils.selectOrAddItem(settings.getInvoiceText(), textTemplateCombo);

        // The purpose is copied without an empty check, so a stored empty purpose replaces the
        // reserved value.
        usageField.setText(settings.getPurpose());

        if (!settings.getMailTemplate().isEmpty())
            AppUtils.selectOrAddItem(settings.getMailTemplate(), emailTemplateCombo);

        if (!settings.getMyAddress().isEmpty())
            AppUtils.selectOrAddItem(settings.getMyAddress(), addressCombo);

        if (!settings.getFooter().isEmpty())
            AppUtils.selectOrAddItem(settings.getFooter(), footerCombo);

        // Each column caption falls back to its default text when stored empty. Example: a record
        // with an empty column code shows text 338, and saving writes that text back, so the
        // record no longer holds an empty caption.
        String col1 = settings.getColumnNumber();
        if (col1.isEmpty())
            col1 = strings.getText(638);

        String col2 = settings.getColumnCode();
        if (col2.isEmpty())
            col2 = strings.getText(338);

        String col3 = settings.getColumnPosition();
        if (col3.isEmpty())
            col3 = strings.getText(293);

        String col4 = settings.getColumnFactor();
        if (col4.isEmpty())
            col4 = strings.getText(420);

        String col5 = settings.getColumnUnit();
        if (col5.isEmpty())
            col5 = strings.getText(278);

        String col6 = settings.getColumnPrice();
        if (col6.isEmpty())
            col6 = strings.getText(337);

        String col7 = settings.getColumnAmount();
        if (col7.isEmpty())
            col7 = strings.getText(53);

        col1Field.setText(col1);
        col2Field.setText(col2);
        col3Field.setText(col3);
        col4Field.setText(col4);
        col5Field.setText(col5);
        col6Field.setText(col6);
        col7Field.setText(col7);

        // Check boxes take the stored flags with no fallback, replacing the default visibility
        // pattern from initTexts.
        standardCheckBox.setSelected(settings.isDefaultFlag());
        col1CheckBox.setSelected(settings.isQuantityNumber());
        col2CheckBox.setSelected(settings.isQuantityCode());
        col3CheckBox.setSelected(settings.isQuantityPosition());
        col4CheckBox.setSelected(settings.isQuantityFactor());
        col5CheckBox.setSelected(settings.isQuantityUnit());
        col6CheckBox.setSelected(settings.isQuantityPrice());
        // Column 7's visibility is read from isQuantityAmount, matching the setQuantityAmount
        // call in copyToSetting.
        col7CheckBox.setSelected(settings.isQuantityAmount());

        // prevent unsetting the standard entry
        if (settings.isDefaultFlag() && !editMode)
            standardCheckBox.setEnabled(false);
    }

    // copy the current input into the given settings object
    private void copyToSetting(InvoiceSettings target) {
        // Every input is written, so untouched fields overwrite the target with whatever
        // loadSettings or initTexts put there. Column widths and alignments are not touched here;
        // only a new entry gets them, in saveSettings.
        target.setName(nameField.getText());
        target.setInvoiceTemplate(AppUtils.getComboText(invoiceTemplateCombo));
        target.setInvoiceText(AppUtils.getComboText(textTemplateCombo));
        target.setPurpose(usageField.getText());
        target.setMailTemplate(AppUtils.getComboText(emailTemplateCombo));
        target.setMyAddress(AppUtils.getComboText(addressCombo));
        target.setFooter(AppUtils.getComboText(footerCombo));
        // The flag is stored exactly as chosen; unflagging the other records happens afterwards in
        // saveSettings.
        target.setDefaultFlag(standardCheckBox.isSelected());
        target.setColumnNumber(col1Field.getText());
        target.setColumnCode(col2Field.getText());
        target.setColumnPosition(col3Field.getText());
        target.setColumnFactor(col4Field.getText());
        target.setColumnUnit(col5Field.getText());
        target.setColumnPrice(col6Field.getText());
        target.setColumnAmount(col7Field.getText());
        // Visibility check box n maps to the same Quantity setter that loadSettings reads for it,
        // keeping load and save symmetric.
        target.setQuantityNumber(col1CheckBox.isSelected());
        target.setQuantityCode(col2CheckBox.isSelected());
        target.setQuantityPosition(col3CheckBox.isSelected());
        target.setQuantityFactor(col4CheckBox.isSelected());
        target.setQuantityUnit(col5CheckBox.isSelected());
        target.setQuantityPrice(col6CheckBox.isSelected());
        target.setQuantityAmount(col7CheckBox.isSelected());
    }

    // validate the edit fields before saving the settings
    private boolean validateInput() throws AppException {
        // Collects all problems before showing any, so the user sees every message at once.
        ValidationErrors errors = new ValidationErrors();

        // The current settings object is handed over along with the typed name; for a new entry,
        // including a copy, null is passed so every existing name counts.
        if (DuplicateChecker.isDuplicate(newEntry ? null : settings, nameField.getText()))
            errors.addError(strings.getText(639));

        // Both name checks run independently, so an empty name is reported here whatever the
        // duplicate check returned.
        if (nameField.getText().isEmpty())
            errors.addError(strings.getText(178));

        // A caption is required only for a column marked as shown. Example: column 3 visible with
        // a blank caption adds text 599, while column 1 hidden with a blank caption adds nothing.
        if (col1CheckBox.isSelected() && col1Field.getText().isEmpty())
            errors.addError(strings.getText(597));

        if (col2CheckBox.isSelected() && col2Field.getText().isEmpty())
            errors.addError(strings.getText(598));

        if (col3CheckBox.isSelected() && col3Field.getText().isEmpty())
            errors.addError(strings.getText(599));

        if (col4CheckBox.isSelected() && col4Field.getText().isEmpty())
            errors.addError(strings.getText(600));

        if (col5CheckBox.isSelected() && col5Field.getText().isEmpty())
            errors.addError(strings.getText(601));

        if (col6CheckBox.isSelected() && col6Field.getText().isEmpty())
            errors.addError(strings.getText(602));

        if (col7CheckBox.isSelected() && col7Field.getText().isEmpty())
            errors.addError(strings.getText(603));

        // Any message shows the collected list through strings, and returning false stops
        // saveSettings before any DAO call.
        if (errors.hasMessages()) {
            errors.show(strings);
            return false;
        }
        
        return true;
    }

    /**
     * Builds the widgets with placeholder texts and combo items. If initTexts completes, the
     * title, panel titles, labels, buttons, fields and combo contents set here are all replaced;
     * layout and icons remain.
     */
    private void initComponents() {
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        generalPanel = new javax.swing.JPanel();
        invoiceTypeLabel = new javax.swing.JLabel();
        nameField = new javax.swing.JTextField();
        standardCheckBox = new javax.swing.JCheckBox();
        tablePanel = new javax.swing.JPanel();
        col1Label = new javax.swing.JLabel();
        col1Field = new javax.swing.JTextField();
        col3Label = new javax.swing.JLabel();
        col4Label = new javax.swing.JLabel();
        col5Label = new javax.swing.JLabel();
        col6Label = new javax.swing.JLabel();
        col2Label = new javax.swing.JLabel();
        col1CheckBox = new javax.swing.JCheckBox();
        col2Field = new javax.swing.JTextField();
        col3Field = new javax.swing.JTextField();
        col4Field = new javax.swing.JTextField();
        col5Field = new javax.swing.JTextField();
        col6Field = new javax.swing.JTextField();
        col2CheckBox = new javax.swing.JCheckBox();
        col3CheckBox = new javax.swing.JCheckBox();
        col4CheckBox = new javax.swing.JCheckBox();
        col5CheckBox = new javax.swing.JCheckBox();
        col6CheckBox = new javax.swing.JCheckBox();
        col7Label = new javax.swing.JLabel();
        col7Field = new javax.swing.JTextField();
        col7CheckBox = new javax.swing.JCheckBox();
        templatePanel = new javax.swing.JPanel();
        invoiceTemplateLabel = new javax.swing.JLabel();
        emailTemplateLabel = new javax.swing.JLabel();
        invoiceTemplateCombo = new javax.swing.JComboBox<>();
        emailTemplateCombo = new javax.swing.JComboBox<>();
        textTemplateCombo = new javax.swing.JComboBox<>();
        addressCombo = new javax.swing.JComboBox<>();
        textTemplateLabel = new javax.swing.JLabel();
        addressLabel = new javax.swing.JLabel();
        footerLabel = new javax.swing.JLabel();
        footerCombo = new javax.swing.JComboBox<>();
        usageLabel = new javax.swing.JLabel();
        usageField = new javax.swing.JTextField();

        // Closing the window disposes the dialog, whereas Cancel only hides it; neither path
        // saves.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Bezeichnung");

        // Both icons are loaded by name from the classpath root.
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Each button gets its own listener object constructed with this dialog.
        cancelButton.addActionListener( new FilterActionForwarder(this) );

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener( new FilterActionListener(this) );

        generalPanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Allgemein"));

        invoiceTypeLabel.setText("Rechnungsart:");

        standardCheckBox.setText("Standard");

        // The label sits on the left; the name field and, below it, the standard check box share
        // one column that stretches with the panel.
        javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        generalPanelLayout.setHorizontalGroup(
                generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(generalPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(invoiceTypeLabel)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                .addComponent(standardCheckBox)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addComponent(nameField))
                                .addContainerGap())
        );
        generalPanelLayout.setVerticalGroup(
                generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(generalPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceTypeLabel)
                                        .addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(standardCheckBox)
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        tablePanel.setBorder(javax.swing.BorderFactory.createTitledBorder("Tabelle mit Rechnungspositionen"));

        col1Label.setText("Bezeichnung für Spalte 1:");

        col1Field.setText("jTextField2");

        col3Label.setText("Bezeichnung für Spalte 3:");

        col4Label.setText("Bezeichnung für Spalte 4:");

        col5Label.setText("Bezeichnung für Spalte 5:");

        col6Label.setText("Bezeichnung für Spalte 6:");

        col2Label.setText("Bezeichnung für Spalte 2:");

        col1CheckBox.setText("Anzeigen");

        col2Field.setText("jTextField3");

        col3Field.setText("jTextField4");

        col4Field.setText("jTextField5");

        col5Field.setText("jTextField6");

        col6Field.setText("jTextField7");

        col2CheckBox.setText("Anzeigen");

        col3CheckBox.setText("Anzeigen");

        col4CheckBox.setText("Anzeigen");

        col5CheckBox.setText("Anzeigen");

        col6CheckBox.setText("Anzeigen");

        col7Label.setText("Bezeichnung für Spalte 7:");

        col7Field.setText("jTextField8");

        col7CheckBox.setText("Anzeigen");

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        // Three columns: right-aligned labels, caption fields and check boxes. The field group is
        // created non-resizable, so its width follows the largest preferred width, with col5Field
        // asking for 163; a trailing gap of preferred size 50 absorbs extra width.
        tablePanelLayout.setHorizontalGroup(
                tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(tablePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(col7Label)
                                        .addComponent(col6Label)
                                        .addComponent(col5Label)
                                        .addComponent(col4Label)
                                        .addComponent(col3Label)
                                        .addComponent(col2Label)
                                        .addComponent(col1Label))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                        .addComponent(col5Field, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 163, Short.MAX_VALUE)
                                        .addComponent(col4Field, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(col3Field, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(col2Field, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(col1Field, javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(col6Field)
                                        .addComponent(col7Field))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(col1CheckBox)
                                        .addComponent(col2CheckBox)
                                        .addComponent(col3CheckBox)
                                        .addComponent(col4CheckBox)
                                        .addComponent(col5CheckBox)
                                        .addComponent(col6CheckBox)
                                        .addComponent(col7CheckBox))
                                .addContainerGap(50, Short.MAX_VALUE))
        );
        // Each row aligns label, field and check box on their baseline, and the rows stack in
        // column order 1 to 7.
        tablePanelLayout.setVerticalGroup(
                tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(tablePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col1Label)
                                        .addComponent(col1Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col1CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col2Label)
                                        .addComponent(col2Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col2CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col3Label)
                                        .addComponent(col3Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col3CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col4Label)
                                        .addComponent(col4Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col4CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col5Label)
                                        .addComponent(col5Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col5CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col6Label)
                                        .addComponent(col6Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col6CheckBox))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(col7Label)
                                        .addComponent(col7Field, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(col7CheckBox))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        templatePanel.setBorder(javax.swing.BorderFactory.createTitledBorder(""));

        invoiceTemplateLabel.setText("Rechnungsvorlage:");

        emailTemplateLabel.setText("Initiale E-Mail Vorlage:");

        // Only the invoice and mail template combos show up to 21 rows in their popup before
        // scrolling.
        invoiceTemplateCombo.setMaximumRowCount(21);
        invoiceTemplateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        emailTemplateCombo.setMaximumRowCount(21);
        emailTemplateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        textTemplateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        addressCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        textTemplateLabel.setText("Initiale Textvorlage:");

        addressLabel.setText("Initiale Adresse:");

        footerLabel.setText("Initiale Fußzeile:");

        footerCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        usageLabel.setText("Verwendungszweck:");

        usageField.setText("jTextField9");

        javax.swing.GroupLayout templatePanelLayout = new javax.swing.GroupLayout(templatePanel);
        templatePanel.setLayout(templatePanelLayout);
        // Labels are right-aligned in one column and the combos fill the other;
        // invoiceTemplateCombo's preferred width of 334 sets that column, and the other combos
        // stretch to it.
        templatePanelLayout.setHorizontalGroup(
                templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(templatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(usageLabel)
                                        .addComponent(footerLabel)
                                        .addComponent(emailTemplateLabel)
                                        .addComponent(invoiceTemplateLabel)
                                        .addComponent(textTemplateLabel)
                                        .addComponent(addressLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(invoiceTemplateCombo, 0, 334, Short.MAX_VALUE)
                                        .addComponent(textTemplateCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(emailTemplateCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(addressCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(footerCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(usageField))
                                .addContainerGap())
        );
        // The vertical row order differs from the label listing above: invoice template, text
        // template, purpose, mail template, address, footer.
        templatePanelLayout.setVerticalGroup(
                templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(templatePanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(invoiceTemplateLabel)
                                        .addComponent(invoiceTemplateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(textTemplateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(textTemplateLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(usageLabel)
                                        .addComponent(usageField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(emailTemplateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(emailTemplateLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(addressCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(addressLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(templatePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(footerCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(footerLabel))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The three panels share the full width; the zero-minimum stretching gap before the Save
        // button pushes both buttons to the right edge.
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(generalPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tablePanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                                .addGap(0, 0, Short.MAX_VALUE)
                                                .addComponent(saveButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton))
                                        .addComponent(templatePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                .addContainerGap())
        );
        // Panels stack at their preferred height: general, templates, table, then the button row.
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(generalPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(templatePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(saveButton))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // Sizes the dialog to the placeholder content; the constructor centers it after this, and
        // the text changes in initTexts do not repack it.
        pack();
    }

    /**
     * Hides the dialog without saving or disposing it; settings and the callback are left
     * untouched.
     */
    void onCancel(ActionEvent evt) {
        this.setVisible(false);
    }

    /**
     * Delegates to saveSettings, the same path that onResult uses.
     */
    final void onSave(ActionEvent evt) {
        saveSettings();
    }

    /**
     * A validation failure returns with the dialog still open. An AppException after validation is
     * shown and also keeps the dialog open, while any DAO writes that already succeeded stay in
     * place.
     */
    private void saveSettings() {
        try {
            if (!validateInput())
                return;

            // Only a new entry goes through create; otherwise the loaded object is changed and
            // updated.
            if (newEntry) {
                // create a new object from the input and apply the default column widths and alignments
                InvoiceSettings newSetting = new InvoiceSettings();

                copyToSetting(newSetting);

                // All seven columns of a new record start with width 100.
                newSetting.setWidthNumber(100);
                newSetting.setWidthCode(100);
                newSetting.setWidthPosition(100);
                newSetting.setWidthFactor(100);
                newSetting.setWidthUnit(100);
                newSetting.setWidthPrice(100);
                newSetting.setWidthAmount(100);
                // Number, code, position and unit get alignment code 2; factor, price and amount
                // get 4.
                newSetting.setAlignmentNumber(2);
                newSetting.setAlignmentCode(2);
                newSetting.setAlignmentPosition(2);
                newSetting.setAlignmentFactor(4);
                newSetting.setAlignmentUnit(2);
                newSetting.setAlignmentPrice(4);
                newSetting.setAlignmentAmount(4);
                // Writes the same text that copyToSetting already stored.
                newSetting.setName(nameField.getText());

                // The created object then replaces settings, so the default loop and the callback
                // use it.
                InvoiceTypeDao.create(newSetting);

                settings = newSetting;
            } else {
                // overwrite the loaded object
                copyToSetting(settings);
                // The loaded object itself is modified, so any other holder of that object sees
                // the new values even before the callback.
                InvoiceTypeDao.update(settings);
            }

            // if the setting was set to default, set all other to not default
            if (settings.isDefaultFlag()) {
                // Example: records A (default), B and C; saving B as default sets A's flag false
                // and updates A, while C is skipped because it was not default. Records are
                // matched to the saved one by getId.
                for (InvoiceSettings otherSetting : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
                    if (otherSetting.getId() != settings.getId() && otherSetting.isDefaultFlag()) {
                        otherSetting.setDefaultFlag(false);
                        InvoiceTypeDao.update(otherSetting);
                    }
                }
            }

            // Runs after all writes, the default-flag updates included, and before the callback is
            // told about the result.
            InvoiceTypeDao.clearCache();
            // The callback receives the created or updated object before the dialog is hidden.
            callback.accept(settings);
            this.setVisible(false);
        } catch (AppException e) {
            // Errors go through the imported AppContext singleton, not through the strings field.
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Reports true once the constructor has finished; nothing in this class sets it back to false.
     */
    @Override
    public boolean isConfirmed() {
        return initialized;
    }

    @Override
    public void onResult(int value) {
        // A result of 0 runs the same save path as the Save button, validation included; any other
        // value does nothing.
        if (value == 0)
            saveSettings();
    }

    /**
     * Widget fields assigned in initComponents; they stay null until it runs, which is why the
     * constructor calls it before any other setup.
     */
    private JButton saveButton;
    private JButton cancelButton;
    private JCheckBox col1CheckBox;
    private JCheckBox col2CheckBox;
    private JCheckBox col3CheckBox;
    private JCheckBox col4CheckBox;
    private JCheckBox col5CheckBox;
    private JCheckBox col6CheckBox;
    private JCheckBox col7CheckBox;
    private JCheckBox standardCheckBox;
    /**
     * Raw combo types; every item this class adds is a String name or description taken from the
     * DAO lists.
     */
    private JComboBox invoiceTemplateCombo;
    private JComboBox emailTemplateCombo;
    private JComboBox textTemplateCombo;
    private JComboBox addressCombo;
    private JComboBox footerCombo;
    private JLabel invoiceTypeLabel;
    private JLabel emailTemplateLabel;
    private JLabel textTemplateLabel;
    private JLabel addressLabel;
    private JLabel footerLabel;
    private JLabel usageLabel;
    private JLabel col1Label;
    private JLabel col3Label;
    private JLabel col4Label;
    private JLabel col5Label;
    private JLabel col6Label;
    private JLabel col2Label;
    private JLabel col7Label;
    private JLabel invoiceTemplateLabel;
    private JPanel generalPanel;
    private JPanel tablePanel;
    private JPanel templatePanel;
    /**
     * Editable only for new entries and copies; locked in the constructor when an existing record
     * is edited.
     */
    private JTextField nameField;
    private JTextField col1Field;
    private JTextField col2Field;
    private JTextField col3Field;
    private JTextField col4Field;
    private JTextField col5Field;
    private JTextField col6Field;
    private JTextField col7Field;
    /**
     * Free text stored as the record's purpose; starts with the reserved value from strings.
     */
    private JTextField usageField;
}
