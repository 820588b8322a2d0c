/*
 * Shows a modal Swing dialog that creates or edits one expense record, keeps net, VAT and gross in
 * step while the user types, validates the input and writes it back into the record. The
 * constructor builds the components and fills lists and defaults in initializeTexts. It then
 * copies the record into the fields in begin, registers the inputs with ComponentBinder under
 * numeric codes that applyValue dispatches on, and gets a LockRecord from TransactionActions that
 * later goes with every save, cancel and edit call. The shared updating flag is cleared during
 * each programmatic write so handlers ignore the dialog's own changes.
 */
package melsazo.expenses.dialog;

import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppContext;
import melsazo.ui.ComboBoxHelper;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ConfigLookup;
import melsazo.ui.DataRow;
import melsazo.ui.DateHelper;
import melsazo.ui.DialogHelper;
import melsazo.ui.Money;
import melsazo.ui.AppException;
import melsazo.ui.SettingsStore;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.TransactionActions;
import melsazo.ui.ValidationErrors;
import melsazo.ui.Validator;
import melsazo.dict.CashAccount;
import melsazo.dict.Country;
import melsazo.dict.Expense;
import melsazo.dict.ExpenseAccount;
import melsazo.dict.LockRecord;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dictionary.CountryRepository;
import melsazo.dictionary.ExpenseAccountDao;
import melsazo.locale.Translator;
import melsazo.b.settings.NumberGenerator;
import melsazo.ui2.TableStyler;
import melsazo.ui2.AppUtils;
import melsazo.settings.CategoryPanel;
import melsazo.settings.EntryDialog;

/**
 * Edit dialog for a single expense record. It implements Validator (begin/commit/isAllowed),
 * ActionGuard (setActive, applyValue, isInitialized) and EventSink, so it can receive a category
 * chosen in the category dialog.
 */
public class ExpenseEditDialog extends JDialog implements Validator, ActionGuard, EventSink {

    /**
     * Session context from the melsazo.ui package. It supplies the owner frame, the current user
     * for the audit fields, session-aware date and money parsing, and the translate calls used for
     * button captions and titles.
     */
    private AppContext session;

    /**
     * Singleton from the separate melsazo.AppContext class, not the session's class. It supplies
     * numbered texts, the currency symbol, the default tax rate string, fonts and the frame
     * refresh calls used around saving.
     */
    private melsazo.AppContext appContext;

    /**
     * Record type key. It is passed unchanged to NumberGenerator for new numbers, to the
     * uniqueness check in isAllowed and to every TransactionActions call.
     */
    private String typeKey;

    /**
     * The record being edited. A getValue() of 0 marks a new record in initializeTexts, begin and
     * commit. Otherwise begin and commit cast it to Expense.
     */
    private DataRow row;

    /**
     * Receives the saved row after each successful saveDocument.
     */
    private EventSink listener;

    /**
     * Creation time written by commit. It starts as the time the dialog opened; begin replaces it
     * with the stored creation time for an existing record.
     */
    private Timestamp createdAt;

    private Timestamp modifiedAt;

    /**
     * Lock state returned by TransactionActions.loadRecord. It is handed back on save, cancel and
     * edit, and it is replaced when saveDocument reloads.
     */
    private LockRecord saveState;

    /**
     * Guards programmatic field changes. It is false while the dialog itself writes into fields,
     * so listeners that check isInitialized() do not react to those writes and set off recalculation
     * loops. It stays false until the end of the constructor, so loading the record fires no
     * handlers.
     */
    private boolean updating = false;

    /** Creates new form ExpenseEditDialog */
    public ExpenseEditDialog(AppContext session, String typeKey, DataRow row, EventSink listener) {
        // Passing true makes the dialog modal over the main frame, so the caller is blocked while
        // it is shown.
        super(session.getMainFrame(), true);
        // Must come first: every later step reads or writes components that this call creates.
        initComponents();

        // Runs after initComponents has packed the dialog, so any size it restores is not
        // overwritten by the packed size.
        DialogHelper.restoreSize(this);
        this.session = session;
        this.appContext = melsazo.AppContext.getInstance();
        this.typeKey = typeKey;
        // The row has to be assigned before initializeTexts, which reads row.getValue() to choose
        // the title.
        this.row = row;
        this.listener = listener;

        // Escape closes the window
        DialogHelper.bindEscapeToButton(this, cancelButton);
        DialogHelper.center(this);

        // An AppException from a lookup inside initializeTexts is only shown. Construction goes on
        // with begin, so any defaults after the failing lookup are simply not set.
        try {
			initializeTexts();
		} catch (AppException e) {
			AppContext.getInstance().showError(e);
		}

        // Has to follow initializeTexts, because that method blanks and defaults the fields. In
        // the opposite order the loaded record values would be wiped.
        begin();

        // Bindings are registered only after the fields hold their loaded values. Since updating
        // is still false, none of the writes above set off a recalculation.
        registerInputHandlers();
        
        // Records empfangen, Buttons aktivieren
        saveState = TransactionActions.loadRecord(session, this, row, typeKey, editButton);

        // Das Tab Belegkopie entfällt:
        tabs.remove(1);
        
        // Final focus goes to the gross amount, replacing the focus initializeTexts gave the date
        // field.
        grossAmountField.requestFocus();
        updating = true;

    }

	/**
	 * Sets all captions, lists and defaults. It also sets the titles of tabs 0 to 3 by index, so
	 * it must run while all four tabs still exist, that is, before the constructor removes tab 1.
	 * It can throw AppException from the country and category lookups; the constructor catches
	 * it.
	 */
	private void initializeTexts() throws AppException {
		// This title is replaced further down once row.getValue() decides between the titles for a
		// new and a stored record.
		setTitle(appContext.getText( 156));

        // Allgemein
        tabs.setTitleAt(0, appContext.getText( 274));

        // Each caption is the numbered text from appContext with a colon appended. The same
        // pattern repeats for the labels below.
        receiptLabel.setText(appContext.getText( 232)
                + ":");

        dateLabel.setText(appContext.getText( 175)
                + ":");

        descriptionLabel.setText(appContext.getText( 8)
                + ":");

        recipientLabel.setText(appContext.getText( 512)
                + ":");

        netAmountLabel.setText(appContext.getText( 513)
                + ":");

        taxRateLabel.setText(appContext.getText( 506)
                + ":");

        vatLabel.setText(appContext.getText( 185)
                + ":");

        grossAmountLabel.setText(appContext.getText( 514)
                + ":");

        categoryLabel.setText(appContext.getText( 38)
                + ":");

        accountLabel.setText(appContext.getText( 226)
                + ":");

        usefulLifeLabel.setText(appContext.getText( 507)
                + ":");

        // The months label and the two check boxes take their text without a colon because they
        // are not field captions.
        monthsLabel.setText(appContext.getText( 515));

        commercialGoodCheckBox.setText(appContext.getText( 233));

        manualInputCheckBox.setText(appContext.getText( 516));

        // Belegkopie
        tabs.setTitleAt(1, appContext.getText( 510));
        // Sets the header of copyTable's only column, which initComponents created with one
        // column.
        copyTable.getColumnModel().getColumn(0).setHeaderValue(appContext.getText( 8));

        // Zahlungsempfänger
        tabs.setTitleAt(2, appContext.getText( 508));
        nameLabel.setText(appContext.getText( 320)
                + ":");

        streetLabel.setText(appContext.getText( 22)
                + ":");

        zipCityLabel.setText(appContext.getText( 209)
                + ":");

        countryLabel.setText(appContext.getText( 25)
                + ":");

        // The button next to the payee name is hidden, so the payee country can only be chosen
        // through its combo box.
        selectCountryButton.setVisible(false);
        // End Zahlungsempfänger

        // Details
        tabs.setTitleAt(3, appContext.getText( 234));
        // Captions on the details tab follow the same text-plus-colon rule.
        externalInvoiceLabel.setText(appContext.getText( 1325)
                + ":");

        noteLabel.setText(appContext.getText( 517)
                + ":");

        // Symbole hinzufügen
        euroLabel.setText(appContext.getCurrency());

        // All three amount rows show the same currency symbol from appContext next to their
        // fields.
        euroLabel2.setText(appContext.getCurrency());

        euroLabel3.setText(appContext.getCurrency());

        // Button captions use session.translate with word keys instead of the numbered getText
        // lookups used above.
        editButton.setText(session.translate("aendern"));
        cancelButton.setText(session.translate("abbrechen"));
        saveButton.setText(session.translate("speichern"));
        // A value of 0 marks a record that has not been stored yet. The same test decides the
        // branch in begin and in commit.
        if (row.getValue() == 0)
            setTitle(session.translate("anlegen"));
        else
            setTitle(session.translate("aendern"));

        // Default creation time, the moment the dialog opened. begin replaces it for stored
        // records, and commit writes whichever value remains.
        createdAt = new Timestamp(System.currentTimeMillis());
        modifiedAt = createdAt;

        // Set maximum text length of all text fields
        TextFieldHelper.setMaxLength(dateField, 10);
        // The three amount fields accept at most 23 characters each. The limits below cap the
        // payee and reference fields in the same way.
        TextFieldHelper.setMaxLength(netAmountField, 23);
        TextFieldHelper.setMaxLength(vatField, 23);
        TextFieldHelper.setMaxLength(grossAmountField, 23);
        TextFieldHelper.setMaxLength(externalInvoiceField, 100);
        TextFieldHelper.setMaxLength(payeeNameField, 100);
        TextFieldHelper.setMaxLength(addressExtraField, 100);
        TextFieldHelper.setMaxLength(streetField, 100);
        TextFieldHelper.setMaxLength(zipField, 20);
        TextFieldHelper.setMaxLength(cityField, 100);
        // The note is limited separately through TextAreaHelper because it is a text area, not a
        // text field.
        TextAreaHelper.setMaxLength(noteArea, 500);

        // Inhalt der Comboboxen anlegen
        descriptionField.setText("");
        // Today is the default invoice date for a new record. begin overwrites it for stored
        // records.
        dateField.setText(DateHelper.formatDate(new Date()));
        titleField.setText("");

        // Both country combos get identical entries in the same order, so mirroring one selection
        // into the other in applyValue finds matching text. The order is the configured country,
        // then the other preselected countries, a blank separator, then all remaining countries.
        recipientCountryCombo.removeAllItems();
        // Each entry has the form "Name (XX)" with the two-letter code in parentheses.
        // selectedCountryCode relies on that form to read the code back out.
        Country defaultCountry = ConfigLookup.findConfiguredCountry();
        recipientCountryCombo.addItem(defaultCountry.getName() + " (" + defaultCountry.getIso2() + ")");
        payeeCountryCombo.removeAllItems();
        payeeCountryCombo.addItem(defaultCountry.getName() + " (" + defaultCountry.getIso2() + ")");
        // First pass: preselected countries only. The configured country is skipped,
        // case-insensitively by code, because it is already first.
        for (Country one : (List<Country>) CountryRepository.getAll()) {
            if (!one.isPreselected()) continue;
            if (one.getIso2().equalsIgnoreCase(defaultCountry.getIso2())) continue;
            recipientCountryCombo.addItem(one.getName() + " (" + one.getIso2() + ")");
            payeeCountryCombo.addItem(one.getName() + " (" + one.getIso2() + ")");
        }
        // Blank separator between the two groups. If it is selected, selectedCountryCode gets no
        // two characters after a parenthesis and returns an empty code.
        recipientCountryCombo.addItem(" ");
        payeeCountryCombo.addItem(" ");
        // Second pass: every country not preselected, again without the configured one, so no
        // country appears twice.
        for (Country one : (List<Country>) CountryRepository.getAll()) {
            if (one.isPreselected()) continue;
            if (one.getIso2().equalsIgnoreCase(defaultCountry.getIso2())) continue;
            recipientCountryCombo.addItem(one.getName() + " (" + one.getIso2() + ")");
            payeeCountryCombo.addItem(one.getName() + " (" + one.getIso2() + ")");
        }

        netAmountField.setText("");

        // Drops the entries set in initComponents and puts in the four fixed rates, formatted by
        // Money.format.
        taxRateCombo.removeAllItems();
        taxRateCombo.addItem(Money.format(new Money(0L, 0)));
        taxRateCombo.addItem(Money.format(new Money(7L, 0)));
        taxRateCombo.addItem(Money.format(new Money(10L, 70)));
		taxRateCombo.addItem(Money.format(new Money(19L, 0)));
		// Fallback rate, used when appContext.getExtra() cannot be parsed. The parse exception is
		// swallowed on purpose.
		Money defaultRate = new Money(19L);
		try {
			defaultRate = Money.parse(appContext.getExtra());
		} catch (Exception ex) {}
		// Selects the configured default rate and appends it first if the fixed list does not
		// contain that text.
		AppUtils.selectOrAddItem(defaultRate.toDisplayString(), taxRateCombo);
        vatField.setText("");
        grossAmountField.setText("");

        //
        // category
        //
        categoryCombo.removeAllItems();
        // The blank first entry means no category. selectedCategoryCode returns an empty code for
        // it, and commit then clears both account fields.
        categoryCombo.addItem(" ");
        
        // Only preselected expense accounts are listed, each as "number description". Others reach
        // the combo through the category dialog and accept.
        for (ExpenseAccount account : (List<ExpenseAccount>) ExpenseAccountDao.getAll()) {
            // Show or hide
        	if (!account.isPreselected()) continue;
            // Set
            categoryCombo.addItem(account.getNumber() + " " + account.getDescription());
        }
        // The last entry must stay last. onCategoryChosen treats the last index as a request to
        // open the category dialog, and accept inserts new categories just before it.
        categoryCombo.addItem(appContext.translate("1369"));

        bankAccountCombo.removeAllItems();
        // Every cash account is listed by name. commit stores the selected name text as the
        // record's cash account.
        for (CashAccount account : (List<CashAccount>) CashAccountRepository.getAll()) {
            bankAccountCombo.addItem(account.getName());
        }
        // Preselects the cached default cash account setting, appending it if no account has that
        // name.
        AppUtils.selectOrAddItem(AppContext.getInstance().getCachedSetting("GeldkontoAusgabeDefault") , bankAccountCombo);

        // Nur Referenz / Externe Belegnummer
        externalInvoiceField.setText("");

        // Zahlungsempfänger
        payeeNameField.setText("");
        addressExtraField.setText("");
        streetField.setText("");
        zipField.setText("");
        cityField.setText("");
        noteArea.setText("");

        // Automatic mode is the default: the VAT field is disabled and its value is derived from
        // net and rate in applyValue.
        manualInputCheckBox.setSelected(false);
        setVatEnabled(false);
        // Useful life is editable only while the commercial good check box is ticked.
        setUsefulLifeEditable(commercialGoodCheckBox.isSelected());
        
        // The details link button is hidden and has no effect in this dialog.
        detailsButton.setVisible(false);

        TableStyler.styleTable(appContext, copyTable);

        grossAmountField.setText("");
        payeeNameField.setText("");
        addressExtraField.setText("");
        streetField.setText("");
        zipField.setText("");
        cityField.setText("");
        noteArea.setText("");

        // "Ctrl+Tab" und "Ctrl+Shift+Tab" ermöglichen
        TextAreaHelper.addTabNavigation(noteArea);

        // For Chinese the tax rate label gets the smaller font from appContext.
        if (appContext.isChinese()) {
            taxRateLabel.setFont(appContext.getSmallFont());
        }

        // Textfelder im Edit Modus vorbereiten
        ComponentHelper.prepareComponent(cancelButton);
        ComponentHelper.prepareComponent(saveButton);
        ComponentHelper.prepareComponent(editButton);
        
        ComponentHelper.prepareComponent(dateField);
        
        ComponentHelper.prepareComponent(recipientCountryCombo);
        
        ComponentHelper.prepareComponent(netAmountField);
        ComponentHelper.prepareComponent(taxRateCombo);
        ComponentHelper.prepareComponent(vatField);
        ComponentHelper.prepareComponent(grossAmountField);
        
        ComponentHelper.prepareComponent(commercialGoodCheckBox);
        ComponentHelper.prepareComponent(usefulLifeCombo);
        
        ComponentHelper.prepareComponent(bankAccountCombo);

        ComponentHelper.prepareComponent(manualInputCheckBox);
        
        ComponentHelper.prepareComponent(externalInvoiceField);
        ComponentHelper.prepareComponent(payeeNameField);
        ComponentHelper.prepareComponent(addressExtraField);
        ComponentHelper.prepareComponent(streetField);
        ComponentHelper.prepareComponent(zipField);
        ComponentHelper.prepareComponent(cityField);
        ComponentHelper.prepareComponent(payeeCountryCombo);
        ComponentHelper.prepareComponent(noteArea);

        // The date field gets focus with its text selected here. The constructor later moves focus
        // to the gross amount field.
        dateField.requestFocus();
        dateField.selectAll();
	}

    /**
     * Copies the record into the fields. For a new record it only assigns a number and a default
     * title and keeps the defaults from initializeTexts; for a stored record it fills every field.
     * It runs while updating is still false, so no binding reacts to these writes.
     */
    @Override
    public void begin() {
        // Daten anzeigen
        if (row.getValue() == 0) {
            // A new record takes the next number for its typeKey from NumberGenerator.
            try {
                descriptionField.setText(NumberGenerator.nextNumber( typeKey));
                // The default title is the translated text for key 156, a space and the number
                // just assigned, so number 42 gives that text followed by " 42".
                titleField.setText(appContext.translate( "156") + " "
                        + descriptionField.getText());
            } catch (AppException e) {
                // If no number can be generated, the error is shown and the number and title
                // fields keep their previous text.
                appContext.showException(e);
            }
            // Returns early: everything after this point applies only to records that already
            // exist.
            return;
        }

        // Timestamp in Feldern gespeichert
        createdAt = ((Expense) row).getCreatedTimestamp();
        modifiedAt = ((Expense) row).getChangedTimestamp();

        // Precondition: a stored row must be an Expense, or this cast throws ClassCastException.
        Expense record = (Expense) row;
        
        //
        // general data to show
        //

        // Number and dates
        descriptionField.setText(record.getObjectNumber());
        // The invoice date is formatted with the session's settings; commit parses it back with
        // the same session.
        dateField.setText(DateHelper.formatDate(session, record.getInvoiceDate()));
        titleField.setText(record.getDescription());
        
        // Only the ISO code is stored, so the "Name (XX)" entry is rebuilt from the country list
        // to match the combo items. An unknown code gets the fallback text from countryNameByCode.
        String country = countryNameByCode(record.getCountryIso2());
        AppUtils.selectOrAddItem(country + " (" + record.getCountryIso2() + ")", recipientCountryCombo);
        
        // Amounts are shown with toDisplayString, the form that Money.parseOrNull reads back in
        // commit and applyValue.
        netAmountField.setText(record.getNetAmount().toDisplayString());
        
        // A stored rate that is not one of the listed rates is appended to the combo and selected.
        AppUtils.selectOrAddItem(record.getVatRate().toDisplayString(), taxRateCombo);
        
        vatField.setText(record.getVatAmount().toDisplayString());
        grossAmountField.setText(record.getGrossAmount().toDisplayString());
        
        // The category entry is rebuilt as "number name", the same form the combo items use, so a
        // preselected account is found and any other one is added.
        AppUtils.selectOrAddItem(record.getExpenseAccountNumber() + " " + record.getExpenseAccountName(), categoryCombo);

        commercialGoodCheckBox.setSelected(record.isCapitalAsset());
        // A useful life of 0 means none was stored; the combo keeps its current entry.
        if (record.getUsefulLife() != 0) {
            AppUtils.selectOrAddItem("" + record.getUsefulLife(), usefulLifeCombo);
        }
        
        AppUtils.selectOrAddItem(record.getCashAccount(), bankAccountCombo);
        
        // Restores automatic or manual amount entry as stored.
        manualInputCheckBox.setSelected(record.isManual());
        
        //
        // form data
        //
        externalInvoiceField.setText(record.getExternalNumber());
        payeeNameField.setText(record.getEmployeeName1());
        addressExtraField.setText(record.getEmployeeName2());

        streetField.setText(record.getEmployeeStreet());
        zipField.setText(record.getEmployeeZip());
        cityField.setText(record.getEmployeeCity());
        
        // The payee country is stored as the full combo text, so it is restored by that text,
        // unlike the recipient country, which is rebuilt from its code.
        AppUtils.selectOrAddItem(record.getEmployeeCountry(), payeeCountryCombo);
        
        noteArea.setText(record.getEmployeeNote());
    }

    @Override
    public void commit() {
        // Writes every field back into the record. The dialog does not save here; it only fills
        // the Expense that saveDocument hands to TransactionActions.
        Expense record = (Expense) row;

        // The creation time from begin or initializeTexts is written back, so a stored record
        // keeps its original value.
        record.setCreatedDate( createdAt);
        // For a new record the change time equals the creation time and the current login is
        // stored as creator. A stored record gets the current time as change time instead.
        if (record.getValue() == 0) {
            record.setChangedDate( createdAt);
            record.setCreatedBy(session.getUser().getLoginName());
        } else
            record.setChangedDate( new Timestamp(
                    System.currentTimeMillis()));
        
        // descriptionField holds the record number, not the description; the description comes
        // from titleField.
        record.setObjectNumber(descriptionField.getText());
        // The last editor is the current login on every commit, new or stored.
        record.setUpdatedBy(session.getUser().getLoginName());
        record.setInvoiceDate(DateHelper.parseDate(session, dateField.getText()));
        record.setDescription(titleField.getText());
        
        // Only the two-letter code is stored: "Name (DE)" becomes "DE", and the blank separator
        // becomes an empty string.
        record.setCountryIso2(selectedCountryCode(recipientCountryCombo));
        // Each amount and the rate are parsed with the session's number format.
        record.setNetAmount(Money.parseOrNull(session, netAmountField.getText()));
        record.setVatRate(Money.parseOrNull(session, AppUtils.getComboText(taxRateCombo)));
        record.setVatAmount(Money.parseOrNull(session, vatField.getText()));
        record.setGrossAmount(Money.parseOrNull(session, grossAmountField.getText()));

        // The code is the text before the first space, for example "12" from "12 Phone". Looking
        // it up again takes the account name from the account list, not from the combo text.
        String code = selectedCategoryCode();
        ExpenseAccount ea = findCategoryByCode(code);
        // Stores the number and current description when the account exists. The blank entry, or a
        // code no account has, clears both fields.
        if (ea != null) {
            record.setExpenseAccountNumber(code);
            record.setExpenseAccountName(ea.getDescription());
        }
        else {
            record.setExpenseAccountNumber("");
            record.setExpenseAccountName("");
        }
        
        record.setCapitalAsset(commercialGoodCheckBox.isSelected());
        // Blank or non-numeric useful life is stored as 0, the value begin treats as none.
        record.setUsefulLife(AppUtils.parseIntOrDefault(AppUtils.getComboText(usefulLifeCombo), 0));
        // The cash account is stored as the selected name text.
        record.setCashAccount(AppUtils.getComboText(bankAccountCombo));
        record.setManual(manualInputCheckBox.isSelected());
        
        //
        // form data
        //
        record.setExternalNumber(externalInvoiceField.getText());
        record.setEmployeeName1(payeeNameField.getText());
        record.setEmployeeName2(addressExtraField.getText());
        
        record.setEmployeeStreet(streetField.getText());
        record.setEmployeeZip(zipField.getText());
        record.setEmployeeCity(cityField.getText());
        // The payee country is kept as the full combo text, for example "Name (XX)", not reduced
        // to its code.
        record.setEmployeeCountry(AppUtils.getComboText(payeeCountryCombo));
        
        record.setEmployeeNote(noteArea.getText());
    }

    /**
     * Runs every check, collects the failures in one ValidationErrors and shows them together. It
     * returns false if any check failed, true otherwise.
     */
    @Override
    public boolean isAllowed() {
        ValidationErrors errors = new ValidationErrors();

        // Nur, wenn die Datensatznummer nicht benutzt wird
        try {
            // If the uniqueness lookup fails, the error is shown but the remaining checks still
            // run; only a reported duplicate makes the dialog invalid.
            errors.requireUniqueNumber(typeKey, row.getValue(), descriptionField);
        } catch (AppException e) {
            appContext.showException(e);
        }

        // The record number must not be blank.
        errors.requireNonBlank(descriptionField, appContext.translate( "nummer"));
        
        // The invoice date field gets the requireUnusedValue check from ValidationErrors.
        errors.requireUnusedValue(dateField, Translator.translate("rechnungsdatum"));

        // Nettobetrag
        errors.requireNonBlank(netAmountField, Translator.translate("netto-preis"));

        // Steuer
        errors.requireNonBlank(vatField, Translator.translate("umsatzsteuer"));

        // Bruttobetrag
        errors.requireNonBlank(grossAmountField, Translator.translate("betrag_brutto"));

        // Bei richtigen Euro und nicht zu viele Dezimalstellen
        errors.requireValidValue(netAmountField, Translator.translate("netto-preis"));
        errors.requireValidValue(vatField, Translator.translate("umsatzsteuer"));
        errors.requireValidValue(grossAmountField, Translator.translate("betrag_brutto"));

        //
        // Monate
        //
        String months = AppUtils.getComboText(usefulLifeCombo).trim();
        if (!months.isEmpty() && AppUtils.parseIntOrDefault(months, -1) < 0) {
            errors.addOtherError(appContext.getText( 363));
        }

        // Ab Geringwertigen Wirtschaftsgut	 
        try {
            // Any exception in this block, including one from an empty or unparsable net amount,
            // skips the commercial good checks without adding an error.
            Money netto = Money.parseOrNull(netAmountField.getText());
            // The two extra rules apply only while the commercial good check box is ticked.
            if (commercialGoodCheckBox.isSelected()) {
            	// Both limits come from settings, with the default strings "150,01" and "410,01";
            	// an unparsable setting is read as zero.
            	Money v1 = Money.parseOrZero(SettingsStore.getSetting("ausgabenBetr1", "150,01"));
            	Money v2 = Money.parseOrZero(SettingsStore.getSetting("ausgabenBetr2", "410,01"));

            	// Above the first limit the title must not be empty or equal to the text
            	// getText(156) returns. With the default limits a net amount of 200 needs a real
            	// title but no useful life.
            	if (netto.isGreaterThan(v1)) {
                    String title = titleField.getText();
                    if (title.isEmpty() || title.equals(appContext.getText( 156))) {
                        errors.addOtherError(appContext.getText( 361));
                    }
                }
            	// Above the second limit a positive useful life is required as well, so a net
            	// amount of 500 with blank or 0 months fails.
            	if (netto.isGreaterThan(v2)) {
                    if (AppUtils.parseIntOrDefault(AppUtils.getComboText(usefulLifeCombo), 0) <= 0) {
                        errors.addOtherError(appContext.getText( 362));
                    }
                }
            }
        } catch (Exception e) {}

        // All collected messages are shown at once before refusing.
        if (errors.hasErrors()) {
            errors.showErrors();
            return false;
        }
        return true;
    }

    /**
     * Registers the inputs with ComponentBinder under numeric codes that applyValue switches on.
     * Code 0 saves and closes; 20 to 22 recalculate amounts; 11 and 12 mirror the countries; 13
     * and 14 toggle the manual amount and useful life inputs.
     */
    private void registerInputHandlers() {
        ExpenseEditDialog owner = this;

        // The fields in this group use code 0, which applyValue answers with saveDocument(false)
        // and hides the dialog on success.
        ComponentBinder.bindTypingDelay(owner, descriptionField, 0);
        
        ComponentBinder.bindTypingDelay(owner, dateField, 0);
        
        ComponentBinder.bindTypingDelay(owner, recipientCountryCombo, 0);
        
        ComponentBinder.bindTypingDelay(owner, netAmountField, 0);
        ComponentBinder.bindTypingDelay(owner, taxRateCombo, 0);

        ComponentBinder.bindTypingDelay(owner, vatField, 0);
        ComponentBinder.bindTypingDelay(owner, grossAmountField, 0);

        ComponentBinder.bindTypingDelay(owner, usefulLifeCombo, 0);
        ComponentBinder.bindTypingDelay(owner, bankAccountCombo, 0);

        ComponentBinder.bindTypingDelay(owner, externalInvoiceField, 0);
        ComponentBinder.bindTypingDelay(owner, payeeNameField, 0);
        ComponentBinder.bindTypingDelay(owner, addressExtraField, 0);
        ComponentBinder.bindTypingDelay(owner, streetField, 0);
        ComponentBinder.bindTypingDelay(owner, zipField, 0);
        ComponentBinder.bindTypingDelay(owner, cityField, 0);
        
        ComponentBinder.bindTypingDelay(owner, payeeCountryCombo, 0);
        
        // Beträge neu berechnen
        ComponentBinder.bindTextComponent(owner, netAmountField, 20);
        // The tax rate uses code 21 like the gross field, so in automatic mode a new rate keeps
        // gross fixed and recomputes net and VAT.
        ComponentBinder.bindComboBox(owner, taxRateCombo, 21);
        // Gross edits use code 21: net follows from gross, either by subtracting VAT or from the
        // rate.
        ComponentBinder.bindTextComponent(owner, grossAmountField, 21);
        // VAT edits use code 22, which only acts in manual mode, because the VAT field is disabled
        // otherwise.
        ComponentBinder.bindTextComponent(owner, vatField, 22);

        // Länder abgleichen
        ComponentBinder.bindComboBox(owner, recipientCountryCombo, 11);
        // The payee country uses code 12, the mirror of the recipient country's code 11.
        ComponentBinder.bindComboBox(owner, payeeCountryCombo, 12);
        
        // Eingabemodus umschalten
        ComponentBinder.bindCheckBox(owner, manualInputCheckBox, 13);
        // The manual check box uses code 13 and the commercial good check box code 14.
        ComponentBinder.bindCheckBox(owner, commercialGoodCheckBox, 14);
    }

    /**
     * Dispatches the code registered in registerInputHandlers. Each branch that writes fields
     * clears updating around its writes, so bindings that check isInitialized do not set off
     * further recalculation from those writes.
     */
    @Override
    public void applyValue(int kind) {

        // Code 0 saves without reloading and hides the dialog only if the save succeeded.
        if (kind == 0) {
            if( saveDocument( false))
                setVisible(false);
        }

        // Code 20 fires when the net amount changes and recomputes gross, plus VAT in automatic
        // mode.
        if (kind == 20) {
            // erzeuge bruttobetrag
            if (manualInputCheckBox.isSelected()) {
                // Manual mode trusts the typed VAT and only adds it up. Any parse failure leaves
                // gross unchanged.
                try {
                    Money steuer = Money.parseOrNull(vatField.getText());
                    // Net 100 and VAT 19 give gross 119.
                    Money brutto = Money.parseOrNull(netAmountField.getText()).add(steuer);
                    // Cleared before writing gross so its own code 21 binding does not recompute
                    // net from this write.
                    updating = false;
                    grossAmountField.setText(brutto.toDisplayString());
                    updating = true;
                } catch (Exception e) {}
            }
            else {
                // Automatic mode derives VAT from net and the selected rate.
                Money netto;
                Money steuer;
                try {
                    netto = Money.parseOrNull(netAmountField.getText());
                    steuer = Money.parseOrNull(AppUtils.getComboText(taxRateCombo));
                } catch (Exception e) {
                    // An unparsable net amount or rate stops the recalculation and leaves every
                    // field as it was.
                    return;
                }
                try {
                    // VAT is net times rate divided by 100: net 100 at rate 19 gives VAT 19 and
                    // gross 119.
                    Money fmt = netto.multiply(steuer).divide(100L);
                    Money brutto = netto.add(fmt);
                    updating = false;
                    grossAmountField.setText(brutto.toDisplayString());
                    vatField.setText(fmt.toDisplayString());
                    updating = true;
                } catch (Exception e) {}
            }
        } else if (kind == 21) {
            // erzeuge nettobetrag
            if (manualInputCheckBox.isSelected()) {
                // In manual mode net is gross minus the typed VAT: gross 119 and VAT 19 give net
                // 100.
                try {
                    Money steuer = Money.parseOrNull(vatField.getText());
                    Money netto = Money.parseOrNull(grossAmountField.getText()).subtract(steuer);
                    updating = false;
                    netAmountField.setText(netto.toDisplayString());
                    updating = true;
                } catch (Exception e) {}
            }
            else {
                // In automatic mode net and VAT are split out of gross by the selected rate.
                recalculateAmounts();
            }
        } else if (kind == 22) {
            // Code 22 acts only in manual mode, where the VAT field is enabled: net is gross minus
            // VAT again.
            if (manualInputCheckBox.isSelected()) {
                try {
                    Money steuer = Money.parseOrNull(vatField.getText());
                    Money netto = Money.parseOrNull(grossAmountField.getText()).subtract(steuer);
                    updating = false;
                    netAmountField.setText(netto.toDisplayString());
                    updating = true;
                } catch (Exception e) {}
            }
        } else if (kind == 11) {
			// Mirrors the recipient country into the payee combo. updating is cleared so the payee
			// combo's code 12 binding does not mirror it back.
			updating = false;
			AppUtils.selectOrAddItem(AppUtils.getComboText(recipientCountryCombo), payeeCountryCombo);
			updating = true;
			// Applies the chosen country's rate and recomputes net and VAT from gross.
			updateTaxFromCountry();
		} else if (kind == 12) {
			// Mirror of code 11: the payee selection is copied into the recipient combo, then the
			// rate follows the recipient country.
			updating = false;
			AppUtils.selectOrAddItem(AppUtils.getComboText(payeeCountryCombo), recipientCountryCombo);
			updating = true;
			updateTaxFromCountry();
		} else if (kind == 13) {
            // Code 13 enables the VAT field only in manual mode.
            setVatEnabled(manualInputCheckBox.isSelected());
        } else if (kind == 14) {
            // Code 14 makes useful life editable only while the commercial good box is ticked.
            setUsefulLifeEditable(commercialGoodCheckBox.isSelected());
        }
    }

    /**
     * ActionGuard callback that switches the whole form between editable and read-only. true
     * enables saving and every input; false makes the text inputs read-only and disables the
     * combos and check boxes, with backgrounds adjusted by the helpers.
     */
    @Override
    public void setActive(boolean empty) {
        // Saving is possible only while the form is editable.
        saveButton.setEnabled(empty);
    
        TextFieldHelper.setEditableWithBackground(descriptionField, empty);

        TextFieldHelper.setEditableWithBackground(dateField, empty);

        TextFieldHelper.setEditableWithBackground(titleField, empty);

        TextFieldHelper.setEditableWithBackground(netAmountField, empty);
        TextFieldHelper.setEditableWithBackground(vatField, empty);
        TextFieldHelper.setEditableWithBackground(grossAmountField, empty);

        TextFieldHelper.setEditableWithBackground(payeeNameField, empty);
        TextFieldHelper.setEditableWithBackground(addressExtraField, empty);
        TextFieldHelper.setEditableWithBackground(streetField, empty);
        TextFieldHelper.setEditableWithBackground(zipField, empty);
        TextFieldHelper.setEditableWithBackground(cityField, empty);
        TextFieldHelper.setEditableWithBackground(externalInvoiceField, empty);

        TextAreaHelper.setEditableWithBackground(noteArea, empty);

        ComboBoxHelper.setComboBoxEnabled(taxRateCombo, empty);
        ComboBoxHelper.setComboBoxEnabled(categoryCombo, empty);
        ComboBoxHelper.setComboBoxEnabled(recipientCountryCombo, empty);
        ComboBoxHelper.setComboBoxEnabled(usefulLifeCombo, empty);
        ComboBoxHelper.setComboBoxEnabled(bankAccountCombo, empty);
        ComboBoxHelper.setComboBoxEnabled(payeeCountryCombo, empty);

        // The check boxes are plain components, so they are enabled directly instead of through a
        // helper.
        commercialGoodCheckBox.setEnabled( empty);
        manualInputCheckBox.setEnabled( empty);
    }

    /**
     * Defined by EventSink
     */
    @Override
    public void accept(Object object) {
        // Callback from the category dialog. Only an ExpenseAccount is handled; any other object
        // is ignored.
        if (object instanceof ExpenseAccount) {
            // With updating false, onCategoryChosen returns early on the selection change below,
            // so choosing a category does not reopen the category dialog.
            updating = false;
            ExpenseAccount category = (ExpenseAccount) object;
            // A category that is not yet listed goes just before the last entry, so that entry
            // keeps its last position.
            selectOrInsertItem(category.getNumber() + " " + category.getDescription() , categoryCombo, categoryCombo.getItemCount() - 1);
            // The commercial good box follows the chosen account's goods flag, and useful life
            // editability follows the box.
            if (category.isGoodsItem()) {
                commercialGoodCheckBox.setSelected(true);
            }
            else {
                commercialGoodCheckBox.setSelected(false);
            }
            setUsefulLifeEditable(commercialGoodCheckBox.isSelected());
            updating = true;
        }
    }
    
    /**
     * Selects the first item equal to text, or inserts text at insertAt and selects it. With items
     * [" ", "1 A", "more"] and insertAt 2, a new "5 B" gives [" ", "1 A", "5 B", "more"] with
     * index 2 selected. insertAt must lie between 0 and the item count.
     */
    public static void selectOrInsertItem(String text, JComboBox combo, int insertAt)
    {
    	// Plain linear search with equals against each item, so the text must match exactly,
    	// spacing included.
    	for (int i=0; i<combo.getItemCount(); i++) {
    		if (text.equals(combo.getItemAt(i))) {
    			combo.setSelectedIndex(i);
    			return;
    		}
    	}
    	// Insertion only happens when no item matched, so the same text is never listed twice by
    	// this method.
    	combo.insertItemAt(text, insertAt);
    	combo.setSelectedIndex(insertAt);
    }

    // Netto und Steuer aus dem Bruttobetrag und dem Steuersatz berechnen
    private void recalculateAmounts() {
        String text = grossAmountField.getText();
        Money brutto = new Money();
        Money satz;
        try {
            // An unparsable gross amount or rate stops here and nothing is written.
            brutto = Money.parseOrNull(text);
            satz = Money.parseOrNull(AppUtils.getComboText(taxRateCombo));
        } catch (Exception e) {
            return;
        }
        try {
            // The divisor is 100 plus the rate, for example 107 at a rate of 7.
            Money nz = satz.add(new Money(100L));
            // Net is gross times 100 divided by the divisor: gross 107 at rate 7 gives net 100.
            Money netto = brutto.multiply(100L).divide( nz);
            // VAT is the remainder of gross, so net plus VAT always equals the gross that was
            // typed, whatever rounding divide applies.
            Money steuer = brutto.subtract( netto);
            // Cleared so the code 20 and 22 bindings on the net and VAT fields do not recompute
            // from these writes.
            updating = false;
            netAmountField.setText(netto.toDisplayString());
            vatField.setText(steuer.toDisplayString());
            updating = true;
        } catch (Exception e) {}
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Creates every component declared at the end of the class. The constructor relies on all
        // of them existing before initializeTexts runs.
        cancelButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        tabs = new javax.swing.JTabbedPane();
        generalPanel = new javax.swing.JPanel();
        receiptLabel = new javax.swing.JLabel();
        dateLabel = new javax.swing.JLabel();
        dateField = new javax.swing.JTextField();
        descriptionLabel = new javax.swing.JLabel();
        titleField = new javax.swing.JTextField();
        recipientLabel = new javax.swing.JLabel();
        recipientCountryCombo = new javax.swing.JComboBox<>();
        netAmountLabel = new javax.swing.JLabel();
        netAmountField = new javax.swing.JTextField();
        euroLabel = new javax.swing.JLabel();
        taxRateLabel = new javax.swing.JLabel();
        percentLabel = new javax.swing.JLabel();
        taxRateCombo = new javax.swing.JComboBox<>();
        vatLabel = new javax.swing.JLabel();
        euroLabel2 = new javax.swing.JLabel();
        vatField = new javax.swing.JTextField();
        manualInputCheckBox = new javax.swing.JCheckBox();
        grossAmountLabel = new javax.swing.JLabel();
        grossAmountField = new javax.swing.JTextField();
        euroLabel3 = new javax.swing.JLabel();
        categoryLabel = new javax.swing.JLabel();
        categoryCombo = new javax.swing.JComboBox<>();
        browseCategoryButton = new javax.swing.JButton();
        accountLabel = new javax.swing.JLabel();
        bankAccountCombo = new javax.swing.JComboBox<>();
        commercialGoodCheckBox = new javax.swing.JCheckBox();
        detailsButton = new javax.swing.JButton();
        usefulLifeCombo = new javax.swing.JComboBox<>();
        monthsLabel = new javax.swing.JLabel();
        usefulLifeLabel = new javax.swing.JLabel();
        descriptionField = new javax.swing.JTextField();
        copyPanel = new javax.swing.JPanel();
        copyScroll = new javax.swing.JScrollPane();
        copyTable = new javax.swing.JTable();
        deleteButton = new javax.swing.JButton();
        showButton = new javax.swing.JButton();
        scanButton = new javax.swing.JButton();
        folderButton = new javax.swing.JButton();
        pageCountValue = new javax.swing.JLabel();
        pageCountLabel = new javax.swing.JLabel();
        payeePanel = new javax.swing.JPanel();
        payeeWrapper = new javax.swing.JPanel();
        addressPanel = new javax.swing.JPanel();
        nameLabel = new javax.swing.JLabel();
        payeeNameField = new javax.swing.JTextField();
        addressExtraField = new javax.swing.JTextField();
        streetLabel = new javax.swing.JLabel();
        streetField = new javax.swing.JTextField();
        zipCityLabel = new javax.swing.JLabel();
        zipField = new javax.swing.JTextField();
        cityField = new javax.swing.JTextField();
        countryLabel = new javax.swing.JLabel();
        payeeCountryCombo = new javax.swing.JComboBox<>();
        selectCountryButton = new javax.swing.JButton();
        detailsPanel = new javax.swing.JPanel();
        externalInvoiceLabel = new javax.swing.JLabel();
        noteLabel = new javax.swing.JLabel();
        noteScroll = new javax.swing.JScrollPane();
        noteArea = new javax.swing.JTextArea();
        externalInvoiceField = new javax.swing.JTextField();

        // Closing the window disposes the dialog. The buttons only hide it with setVisible(false).
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        // Each action is wired through a small listener class that receives this dialog.
        cancelButton.addActionListener(new melsazo.client.modules.expenses.ForwardToCancel(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new DialogSaveListener(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addActionListener(new EditButtonListener(this));

        receiptLabel.setText("Beleg:");

        dateLabel.setText("Datum:");

        descriptionLabel.setText("Bezeichnung:");

        titleField.setText("Ausgabe");
        titleField.addFocusListener(new TitleFocusListener(this));

        recipientLabel.setText("Empfänger in:");

        // Placeholder entries only; initializeTexts removes them and rebuilds the list from the
        // country data.
        recipientCountryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Deutschland (DE)", "Österreich (AT)", "Sweiz (CH)", " ", "Russland" }));
        recipientCountryCombo.addActionListener(new RecipientCountryListener(this));

        netAmountLabel.setText("Betrag Netto:");

        euroLabel.setText("€");

        taxRateLabel.setText("Steuersatz:");

        // The rate combo is editable, so any rate can be typed. AppUtils.getComboText reads the
        // typed text when rates are parsed.
        taxRateCombo.setEditable(true);
        // Replaced in initializeTexts by the fixed rates and the configured default.
        taxRateCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "19", "7", "0" }));

        percentLabel.setText("%");

        vatLabel.setText("Umsatzsteuer:");

        euroLabel2.setText("€");

        manualInputCheckBox.setText("Manuelle Eingabe");

        grossAmountLabel.setText("Betrag Brutto:");

        euroLabel3.setText("€");

        categoryLabel.setText("Kategorie:");

        categoryCombo.setMaximumRowCount(24);
        // Placeholder entries; initializeTexts rebuilds the list with the blank first entry and
        // the special last entry.
        categoryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", "Handy", "Auto-Kosten", "Internet-Kosten", "weitere Kategorien..." }));
        categoryCombo.addActionListener(new CategoryComboListener(this));
        categoryCombo.addFocusListener(new CategoryFocusListener(this));

        browseCategoryButton.setText("...");
        browseCategoryButton.addActionListener(new BrowseCategoryListener(this));

        accountLabel.setText("Geldkonto:");

        commercialGoodCheckBox.setText("Wirtschaftsgut");
        commercialGoodCheckBox.addActionListener(new DialogExportListener(this));

        detailsButton.setFont(new java.awt.Font("Tahoma", 1, 13)); // NOI18N
        detailsButton.setForeground(new java.awt.Color(0, 51, 153));
        detailsButton.setText("Weitere Details...");
        detailsButton.setBorder(javax.swing.BorderFactory.createEmptyBorder(1, 1, 1, 1));
        detailsButton.setBorderPainted(false);
        detailsButton.setContentAreaFilled(false);
        detailsButton.setCursor(new java.awt.Cursor(java.awt.Cursor.HAND_CURSOR));
        detailsButton.addActionListener(new DialogDeleteListener(this));

        // These month counts are never cleared, so they remain the offered useful life choices;
        // the combo is editable for other values. setUsefulLifeEditable later switches its
        // editability.
        usefulLifeCombo.setEditable(true);
        usefulLifeCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", "48", "60", "72", "120" }));

        monthsLabel.setText("Monate");

        usefulLifeLabel.setText("Nutzdauer:");

        // Placeholder text, replaced by the record number in begin.
        descriptionField.setText("jTextField1");

        // The general tab lays labels in one right-aligned column and inputs in a second column,
        // one row per field.
        javax.swing.GroupLayout generalPanelLayout = new javax.swing.GroupLayout(generalPanel);
        generalPanel.setLayout(generalPanelLayout);
        generalPanelLayout.setHorizontalGroup(
                generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(generalPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(accountLabel)
                                        .addComponent(categoryLabel)
                                        .addComponent(grossAmountLabel)
                                        .addComponent(vatLabel)
                                        .addComponent(taxRateLabel)
                                        .addComponent(netAmountLabel)
                                        .addComponent(recipientLabel)
                                        .addComponent(descriptionLabel)
                                        .addComponent(dateLabel)
                                        .addComponent(receiptLabel)
                                        .addComponent(usefulLifeLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(recipientCountryCombo, 0,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(titleField)
                                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, generalPanelLayout
                                                .createSequentialGroup()
                                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                        .addComponent(bankAccountCombo, javax.swing.GroupLayout.Alignment.LEADING, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                        .addComponent(categoryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(browseCategoryButton))
                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                                .addComponent(usefulLifeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 60, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(monthsLabel))
                                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                                .addComponent(netAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, 93, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addComponent(euroLabel))
                                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                                        .addComponent(grossAmountField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 93, Short.MAX_VALUE)
                                                                        .addComponent(taxRateCombo, javax.swing.GroupLayout.Alignment.LEADING, 0, 1, Short.MAX_VALUE)
                                                                        .addComponent(vatField, javax.swing.GroupLayout.Alignment.LEADING))
                                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                                                        .addComponent(percentLabel)
                                                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                                                .addComponent(euroLabel2)
                                                                                .addGap(18, 18, 18)
                                                                                .addComponent(manualInputCheckBox))
                                                                        .addComponent(euroLabel3)))
                                                        .addGroup(generalPanelLayout.createSequentialGroup()
                                                                .addComponent(commercialGoodCheckBox)
                                                                .addGap(18, 18, 18)
                                                                .addComponent(detailsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE))
                                                        .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                                                                .addComponent(descriptionField, javax.swing.GroupLayout.Alignment.LEADING)
                                                                .addComponent(dateField, javax.swing.GroupLayout.Alignment.LEADING, javax.swing.GroupLayout.DEFAULT_SIZE, 92, Short.MAX_VALUE))) // Third column
                                                .addGap(0, 0, Short.MAX_VALUE)))
                                .addContainerGap()));
        generalPanelLayout.setVerticalGroup(
                generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(generalPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(receiptLabel)
                                        .addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)) // 1st row (Beleg)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(dateLabel).addComponent(dateField, javax.swing.GroupLayout.PREFERRED_SIZE,
                                                javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)) // 2nd row: Datum
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(descriptionLabel)
                                        .addComponent(titleField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)) // 3rd row
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(recipientLabel)
                                        .addComponent(recipientCountryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)) // 4th row: Empfänger in
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(netAmountLabel)
                                        .addComponent(netAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(euroLabel)) // 5th row: Betrag Netto
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(taxRateLabel)
                                        .addComponent(taxRateCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(percentLabel)) // 6th row: Steuersatz
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(vatLabel)
                                        .addComponent(vatField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(euroLabel2)
                                        .addComponent(manualInputCheckBox)) // 7th row: Umsatzsteuer
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(grossAmountLabel)
                                        .addComponent(grossAmountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(euroLabel3)) // 8th row: Brutto
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(categoryLabel)
                                        .addComponent(categoryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(browseCategoryButton)) // 9th row: Kategorie
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(accountLabel)
                                        .addComponent(bankAccountCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)) // 10th row: Geldkonto
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(commercialGoodCheckBox).addComponent(detailsButton))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(generalPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(usefulLifeCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(monthsLabel).addComponent(usefulLifeLabel))
                                .addContainerGap(35, Short.MAX_VALUE)));

        // Added first, so it is tab index 0, the index initializeTexts uses for its title.
        tabs.addTab("Allgemein", generalPanel);

        // The copy table starts empty with one column; initializeTexts sets its header and
        // styling.
        copyTable.setModel(new EditableColumnsTableModel(this, new Object [][] {

        }, new String [] {
            "Bezeichnung"
        }));
        copyTable.setRowHeight(20);
        copyTable.getTableHeader().setReorderingAllowed(false);
        copyTable.addMouseListener(new DialogMouseAdapter(this));
        copyScroll.setViewportView(copyTable);

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("Löschen");
        // Delete and show start disabled.
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new melsazo.client.modules.expenses.ForwardToDelete(this));

        showButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N
        showButton.setText("Anzeigen");
        showButton.setToolTipText("");
        showButton.setEnabled(false);
        showButton.addActionListener(new DialogPrintListener(this));

        scanButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/scanner_plus16.png"))); // NOI18N
        scanButton.setToolTipText("Show treaty");
        scanButton.addActionListener(new ScanButtonListener(this));

        folderButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/16_16/folder_plus16.png"))); // NOI18N
        folderButton.setToolTipText("Show treaty");
        folderButton.addActionListener(new DialogCancelListener(this));

        pageCountValue.setText("0");

        pageCountLabel.setText("Seitenanzahl:");

        javax.swing.GroupLayout copyPanelLayout = new javax.swing.GroupLayout(copyPanel);
        copyPanel.setLayout(copyPanelLayout);
        copyPanelLayout.setHorizontalGroup(
                copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(copyPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(copyScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 459, Short.MAX_VALUE)
                                        .addGroup(copyPanelLayout.createSequentialGroup()
                                                .addComponent(folderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(scanButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(showButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(pageCountLabel)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(pageCountValue)))
                                .addContainerGap()));
        copyPanelLayout.setVerticalGroup(
                copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, copyPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addGroup(copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                                .addComponent(scanButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(folderButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addGroup(copyPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                                .addComponent(showButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addComponent(pageCountValue)
                                                .addComponent(pageCountLabel)))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(copyScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 329, Short.MAX_VALUE)
                                .addContainerGap()));

        // Added as tab index 1. The constructor removes it again after initializeTexts has set its
        // title, so at runtime the payee and details tabs move to indexes 1 and 2.
        tabs.addTab("Belegkopie", copyPanel);

        payeeWrapper.setPreferredSize(new java.awt.Dimension(550, 322));

        nameLabel.setText("Name:");

        streetLabel.setText("Straße, Hausnummer:");

        zipCityLabel.setText("PLZ, Ort:");

        countryLabel.setText("Land:");

        // Placeholder entries; initializeTexts fills the payee combo with the same entries as the
        // recipient combo.
        payeeCountryCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Deutschland", "Österreich", "Sweiz" }));
        payeeCountryCombo.addActionListener(new PayeeCountryListener(this));

        selectCountryButton.setText("auswählen...");
        selectCountryButton.addActionListener(new SelectCountryListener(this));

        javax.swing.GroupLayout addressPanelLayout = new javax.swing.GroupLayout(addressPanel);
        addressPanel.setLayout(addressPanelLayout);
        addressPanelLayout.setHorizontalGroup(
                addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(addressPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(zipCityLabel)
                                        .addComponent(streetLabel)
                                        .addComponent(countryLabel)
                                        .addComponent(nameLabel))
                                .addGap(5, 5, 5)
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(addressExtraField)
                                        .addGroup(addressPanelLayout.createSequentialGroup()
                                                .addComponent(zipField, javax.swing.GroupLayout.PREFERRED_SIZE, 106, javax.swing.GroupLayout.PREFERRED_SIZE)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cityField, javax.swing.GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE))
                                        .addComponent(streetField)
                                        .addComponent(payeeCountryCombo, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addGroup(addressPanelLayout.createSequentialGroup()
                                                .addComponent(payeeNameField)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(selectCountryButton)))
                                .addContainerGap()));
        addressPanelLayout.setVerticalGroup(
                addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(addressPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(payeeNameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(nameLabel)
                                        .addComponent(selectCountryButton))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(addressExtraField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(streetField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(streetLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(zipField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(cityField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(zipCityLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(addressPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(payeeCountryCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                        .addComponent(countryLabel))
                                .addContainerGap(143, Short.MAX_VALUE)));

        javax.swing.GroupLayout payeeWrapperLayout = new javax.swing.GroupLayout(payeeWrapper);
        payeeWrapper.setLayout(payeeWrapperLayout);
        payeeWrapperLayout.setHorizontalGroup(
                payeeWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addressPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        payeeWrapperLayout.setVerticalGroup(
                payeeWrapperLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(payeeWrapperLayout.createSequentialGroup()
                                .addComponent(addressPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 96, Short.MAX_VALUE)));

        javax.swing.GroupLayout pnlPayeeLayout = new javax.swing.GroupLayout(payeePanel);
        payeePanel.setLayout(pnlPayeeLayout);
        pnlPayeeLayout.setHorizontalGroup(
                pnlPayeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(payeeWrapper, javax.swing.GroupLayout.DEFAULT_SIZE, 483, Short.MAX_VALUE));
        pnlPayeeLayout.setVerticalGroup(
                pnlPayeeLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(pnlPayeeLayout.createSequentialGroup()
                                .addComponent(payeeWrapper, javax.swing.GroupLayout.PREFERRED_SIZE, 393, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addGap(0, 0, Short.MAX_VALUE)));

        // Tab index 2 when the tabs are built.
        tabs.addTab("Zahlungsempfänger", payeePanel);

        externalInvoiceLabel.setText("Externe Rechnungsnummer:");

        noteLabel.setText("Notiz:");

        noteArea.setColumns(20);
        noteArea.setFont(new java.awt.Font("Arial Unicode MS", 0, 13)); // NOI18N
        // The note wraps at word boundaries instead of scrolling sideways.
        noteArea.setLineWrap(true);
        noteArea.setRows(5);
        noteArea.setWrapStyleWord(true);
        noteScroll.setViewportView(noteArea);

        javax.swing.GroupLayout detailsPanelLayout = new javax.swing.GroupLayout(detailsPanel);
        detailsPanel.setLayout(detailsPanelLayout);
        detailsPanelLayout.setHorizontalGroup(
                detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(noteLabel)
                                        .addComponent(externalInvoiceLabel))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(noteScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 292, Short.MAX_VALUE)
                                        .addComponent(externalInvoiceField))
                                .addContainerGap()));
        detailsPanelLayout.setVerticalGroup(
                detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(detailsPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(externalInvoiceLabel)
                                        .addComponent(externalInvoiceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(detailsPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                        .addComponent(noteLabel)
                                        .addComponent(noteScroll, javax.swing.GroupLayout.PREFERRED_SIZE, 216, javax.swing.GroupLayout.PREFERRED_SIZE))
                                .addContainerGap(137, Short.MAX_VALUE)));

        // Tab index 3, the last tab titled in initializeTexts.
        tabs.addTab("Weitere Details", detailsPanel);

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                                        .addComponent(tabs, javax.swing.GroupLayout.DEFAULT_SIZE, 488, Short.MAX_VALUE)
                                        .addGroup(layout.createSequentialGroup()
                                                .addComponent(editButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(saveButton)
                                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton)))
                                .addContainerGap()));
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addComponent(tabs, javax.swing.GroupLayout.PREFERRED_SIZE, 425, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                                        .addComponent(cancelButton)
                                        .addComponent(saveButton)
                                        .addComponent(editButton))
                                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));

        // Sizes the dialog to its preferred layout; the constructor then restores a stored size.
        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Enabled only in manual mode. The background copies titleField's when enabled and the
     * dialog's otherwise, so the field looks editable only when it is.
     */
    private void setVatEnabled(boolean enable) {
        if (enable) {
            vatField.setEnabled(true);
            vatField.setBackground(titleField.getBackground());
        } else {
            vatField.setEnabled(false);
            vatField.setBackground(this.getBackground());
        }
    }

    /**
     * Turning off editability as well as enabling prevents typing into the combo. The editor
     * background is set the same way as for the VAT field.
     */
    private void setUsefulLifeEditable(boolean enabled) {
        if (enabled) {
            usefulLifeCombo.setEnabled(true);
            usefulLifeCombo.setEditable(true);
            usefulLifeCombo.getEditor().getEditorComponent().setBackground(titleField.getBackground());
        } else {
            usefulLifeCombo.setEnabled(false);
            usefulLifeCombo.setEditable(false);
            usefulLifeCombo.getEditor().getEditorComponent().setBackground(this.getBackground());
        }
    }

    // <editor-fold defaultstate="collapsed" desc="eventhandler">
    public void onCancelClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onCancelClicked
        // TransactionActions decides with the lock state whether the edit may end. The dialog
        // stays open when that call returns false.
        if (TransactionActions.finishTransaction(session, this, saveState, row))
            setVisible(false);
    }//GEN-LAST:event_onCancelClicked

    /**
     * The same path as code 0 in applyValue: save without reloading and hide only on success.
     */
    public void onSaveClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onSaveClicked
        // Speichern und schließen
        if (saveDocument(false))
            setVisible(false);
    }// GEN-LAST:event_onSaveClicked

    /**
     * Hands the lock state and edit button to TransactionActions to re-enable editing of the
     * record.
     */
    void onEditClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onEditClicked
        // Bearbeiten aktivieren
        TransactionActions.refreshRecord(session, this, saveState, row, typeKey, editButton);
    }// GEN-LAST:event_onEditClicked

    /**
     * Selects the whole number so typing replaces it.
     */
    void onDescriptionFocus(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_onDescriptionFocus
        // Kompletten Text markieren
        descriptionField.selectAll();
    }// GEN-LAST:event_onDescriptionFocus

    void onCountryChanged(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onCountryChanged
    }// GEN-LAST:event_onCountryChanged

    /**
     * Reacts to a user's category choice. A normal entry sets the commercial good box from the
     * account's goods flag, and the last entry opens the category dialog. AppException from the
     * account list is shown.
     */
    final void onCategoryChosen(java.awt.event.ActionEvent evt) {
        try { // GEN-FIRST:event_onCategoryChosen
            // Ignores selection changes made while updating is false, during loading and in
            // accept, so the loaded or chosen check box state is not overwritten and the dialog is
            // not reopened.
            if (updating == false)
                return;
            // Any index other than the last is a real category or the blank entry.
            if (categoryCombo.getSelectedIndex() != categoryCombo.getItemCount() - 1) {
                String category = selectedCategoryCode();

                ExpenseAccount selectedItem = null;
                // Finds the account whose number equals the parsed code; the blank entry's empty
                // code is parsed with default 0.
                for (ExpenseAccount e : (List<ExpenseAccount>) ExpenseAccountDao.getAll()) {
                    if (e.getNumber() == AppUtils.parseIntOrDefault(category, 0)) {
                        selectedItem = e;
                        break;
                    }
                }

                // If no account matches, the check boxes stay as they were.
                if (selectedItem != null) {
                    if (selectedItem.isGoodsItem()) {
                        commercialGoodCheckBox.setSelected(true);
                    } else {
                        commercialGoodCheckBox.setSelected(false);
                    }
                    setUsefulLifeEditable(commercialGoodCheckBox.isSelected());
                }

            } else {
                // letzter Eintrag: weitere Kategorien auswählen
                CategoryPanel panel = new CategoryPanel(appContext, null);
                // Passes this dialog as the third argument; a category chosen there arrives
                // through accept.
                new EntryDialog(appContext, panel, this).setVisible(true);
            }
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }// GEN-LAST:event_onCategoryChosen

    void onCategoryFocus(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_onCategoryFocus
        // nothing
    }// GEN-LAST:event_onCategoryFocus

    /**
     * Opens the category chooser from the "..." button. The filter gets focus before the dialog is
     * shown, and the chosen category comes back through accept.
     */
    final void openCategoryDialog(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_openCategoryDialog
        // Create window for category selection
        CategoryPanel panel = new CategoryPanel(appContext, null);
        EntryDialog dialog = new EntryDialog(appContext, panel, this);
        panel.focusFilter();
        dialog.setVisible(true);
    }// GEN-LAST:event_openCategoryDialog

    final void onScanClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onScanClicked
        // nothing
    }// GEN-LAST:event_onScanClicked

    final void onFolderClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onFolderClicked
    }// GEN-LAST:event_onFolderClicked

    /**
     * Only a double click reaches onTableAction; null events and other click counts are ignored.
     */
    void onTableDoubleClick(java.awt.event.MouseEvent evt) {// GEN-FIRST:event_onTableDoubleClick
        // Doppelklick - anzeigen
        if (evt == null || evt.getClickCount() != 2)
            return;
        onTableAction(null);
    }// GEN-LAST:event_onTableDoubleClick

    final void onDetailsClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onDetailsClicked
    }// GEN-LAST:event_onDetailsClicked

    final void onTableAction(java.awt.event.ActionEvent evt) {
// GEN-FIRST:event_onTableAction
} // GEN-LAST:event_onTableAction

    final void onMonthsChanged(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onMonthsChanged
    }// GEN-LAST:event_onMonthsChanged

    final void onAccountChanged(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onAccountChanged
    }// GEN-LAST:event_onAccountChanged

    public void onDeleteClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onDeleteClicked
    }// GEN-LAST:event_onDeleteClicked

    final void onShowClicked(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_onShowClicked
    }// GEN-LAST:event_onShowClicked

    // </editor-fold>

    private String selectedCategoryCode() {
        // Returns the text before the first space: "12 Phone" gives "12", the blank entry " "
        // gives "", and text without any space gives "".
        String category = categoryCombo.getSelectedItem().toString();
        if (category.indexOf(" ") > -1)
            return category.substring(0, category.indexOf(" "));
        return "";
    }

    /**
     * Übernimmt den Steuersatz des gewählten Landes und berechnet die Beträge neu.
     */
    private void updateTaxFromCountry() {
    	// The rate lookup is guarded, but recalculateAmounts runs afterwards either way, so net
    	// and VAT are recomputed from gross even when the lookup fails.
    	try {
	        String code = selectedCountryCode(recipientCountryCombo);
	        
	        // The first country with the code, compared case-insensitively, decides. A country
	        // without a VAT rate leaves the rate combo unchanged.
	        for (Country one : (List<Country>) CountryRepository.getAll()) {
	        	if (one.getIso2().equalsIgnoreCase(code)) {
	        		if (one.getVatRate() != null)
	        			AppUtils.selectOrAddItem(one.getVatRate().toDisplayString(), taxRateCombo);
	        		break;
	        	}
	        }
        } catch (AppException e) {
        	AppContext.getInstance().showError(e);
        }
        // Gross stays fixed; net and VAT follow the possibly changed rate.
        recalculateAmounts();
    }

    /**
     * Reads the two characters after the first "(": "Name (DE)" gives "DE". Any exception, such as
     * the blank separator being too short, yields "".
     */
    private String selectedCountryCode(JComboBox combo) {
        String record = "";
        try {
            String raw = AppUtils.getComboText(combo);
            return raw.substring(raw.indexOf("(") + 1).substring(0, 2);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Returns the account whose number equals the parsed code, or null when none matches or the
     * account list cannot be read. Parsing passes -100 as the default for a code that cannot be
     * parsed.
     */
    public static ExpenseAccount findCategoryByCode(String category)
    {
    	try {
	    	for (ExpenseAccount one : (List<ExpenseAccount>) ExpenseAccountDao.getAll()) {
	    		if (one.getNumber() == AppUtils.parseIntOrDefault(category, -100))
	    			return one;
	    	}
    	} catch (AppException ex) {
    		return null;
    	}
    	return null;
    }

    /**
     * Returns the name of the country with the given code, compared case-insensitively. An unknown
     * code or a failed lookup falls back to the text session.translate gives for key 1285.
     */
    private String countryNameByCode(String code) {
        try {
            for (Country one : (List<Country>) CountryRepository.getAll()) {
                if (one.getIso2().equalsIgnoreCase(code))
                    return one.getName();
            }
        } catch (AppException e) {
        }
        return session.translate("1285");
    }

    /**
     * Reports the updating flag to the bindings: false while the dialog writes fields itself, true
     * once the user may change them.
     */
    @Override
    public boolean isInitialized() {
        return updating;
    }

    /**
     * Speichert den Datensatz, benachrichtigt den Listener und lädt ihn bei Bedarf erneut.
     */
    public boolean saveDocument(boolean reload) {
        // Saves through TransactionActions with the lock state, notifies the listener and reloads
        // when asked. It returns whether the save succeeded; callers hide the dialog only on true.
        appContext.refreshMainFrame();
        // The result decides everything after it: the listener is told and a reload replaces
        // saveState only when the save succeeded.
        boolean a = TransactionActions.saveRecord( session, this, saveState, row, typeKey, editButton);
        if (a) {
            listener.accept( row);
            if( reload)
                saveState = TransactionActions.loadRecord( session, this, row, typeKey, editButton);
        }
        // The view is refreshed whether or not the save succeeded.
        appContext.refreshView();
        return a;
    }

    // Variablendeklaration
    private javax.swing.JLabel accountLabel;

    private javax.swing.JTextField addressExtraField;

    private javax.swing.JPanel addressPanel;

    /**
     * Lists cash accounts by name; commit stores the selected name.
     */
    private javax.swing.JComboBox<String> bankAccountCombo;

    private javax.swing.JButton browseCategoryButton;

    private javax.swing.JTextField cityField;

    private javax.swing.JButton cancelButton;

    /**
     * Items are "number description" between a blank first entry and a special last entry that
     * opens the category dialog.
     */
    private javax.swing.JComboBox<String> categoryCombo;

    private javax.swing.JLabel categoryLabel;

    /**
     * Decides whether useful life is editable and turns on the extra net amount rules in
     * isAllowed.
     */
    private javax.swing.JCheckBox commercialGoodCheckBox;

    private javax.swing.JLabel countryLabel;

    private javax.swing.JPanel copyPanel;

    private javax.swing.JScrollPane copyScroll;

    private javax.swing.JTable copyTable;

    private javax.swing.JLabel dateLabel;

    private javax.swing.JTextField dateField;

    private javax.swing.JButton deleteButton;

    private javax.swing.JLabel descriptionLabel;

    /**
     * Holds the record number, despite its name; the description lives in titleField.
     */
    private javax.swing.JTextField descriptionField;

    private javax.swing.JButton detailsButton;

    private javax.swing.JPanel detailsPanel;

    /**
     * Passed to every TransactionActions call together with the lock state.
     */
    private javax.swing.JButton editButton;

    private javax.swing.JLabel euroLabel;

    private javax.swing.JLabel euroLabel2;

    private javax.swing.JLabel euroLabel3;

    private javax.swing.JTextField externalInvoiceField;

    private javax.swing.JLabel externalInvoiceLabel;

    private javax.swing.JButton folderButton;

    private javax.swing.JPanel generalPanel;

    private javax.swing.JLabel grossAmountLabel;

    /**
     * Gross amount; in automatic mode, net and VAT are split out of it.
     */
    private javax.swing.JTextField grossAmountField;

    /**
     * Switches between derived VAT (unticked) and typed VAT (ticked).
     */
    private javax.swing.JCheckBox manualInputCheckBox;

    private javax.swing.JLabel monthsLabel;
    private javax.swing.JLabel nameLabel;

    private javax.swing.JTextField netAmountField;

    private javax.swing.JLabel netAmountLabel;

    private javax.swing.JLabel noteLabel;

    private javax.swing.JTextArea noteArea;

    private javax.swing.JScrollPane noteScroll;

    private javax.swing.JPanel payeePanel;

    private javax.swing.JLabel pageCountLabel;

    private javax.swing.JLabel pageCountValue;

    /**
     * Same entries as recipientCountryCombo and mirrored with it; stored as its full text.
     */
    private javax.swing.JComboBox<String> payeeCountryCombo;

    private javax.swing.JTextField payeeNameField;

    private javax.swing.JPanel payeeWrapper;

    private javax.swing.JLabel percentLabel;

    private javax.swing.JLabel receiptLabel;

    /**
     * Entries are "Name (XX)"; only the code is stored, and a change sets the tax rate.
     */
    private javax.swing.JComboBox<String> recipientCountryCombo;

    private javax.swing.JLabel recipientLabel;

    private javax.swing.JButton saveButton;

    private javax.swing.JButton scanButton;

    private javax.swing.JButton selectCountryButton;

    private javax.swing.JButton showButton;

    private javax.swing.JTextField streetField;

    private javax.swing.JLabel streetLabel;

    /**
     * Built with four tabs; at runtime the copy tab is removed, leaving three.
     */
    private javax.swing.JTabbedPane tabs;

    /**
     * Editable rate list read as text; a change recomputes net and VAT from gross in automatic
     * mode.
     */
    private javax.swing.JComboBox<String> taxRateCombo;

    private javax.swing.JLabel taxRateLabel;

    /**
     * Holds the record's description, which isAllowed requires above the first net amount limit
     * for commercial goods.
     */
    private javax.swing.JTextField titleField;

    /**
     * Useful life in months, stored as 0 when blank or non-numeric.
     */
    private javax.swing.JComboBox<String> usefulLifeCombo;

    private javax.swing.JLabel usefulLifeLabel;

    /**
     * Enabled only in manual mode; otherwise written by the recalculation in applyValue.
     */
    private javax.swing.JTextField vatField;

    private javax.swing.JLabel vatLabel;

    private javax.swing.JTextField zipField;

    private javax.swing.JLabel zipCityLabel;
    // Ende Variablendeklaration//GEN-END:variables

}
