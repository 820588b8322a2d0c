/*
 * Shows a modal form for one customer record and passes itself as the ActionGuard to
 * TransactionActions. The constructor builds the fields and fills them through begin. It then
 * obtains a lock from TransactionActions.loadRecord, which the save, cancel and edit handlers hand
 * back on every later call. begin copies the customer into the fields, commit copies the fields
 * back, isAllowed validates them and setActive switches editing on or off. A value of 0 marks a
 * customer without a stored row: it gets a generated number and creation stamps, and after a
 * successful save it is passed to the callback.
 */
package melsazo.customer.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import melsazo.b.settings.NumberGenerator;
import melsazo.dict.Customer;
import melsazo.dict.LockRecord;
import melsazo.dictionary.TableDispatcher;
import melsazo.fromTemplate.EventSink;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DataRow;
import melsazo.ui.DbConnection;
import melsazo.ui.DialogHelper;
import melsazo.ui.TextAreaHelper;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.TransactionActions;
import melsazo.ui.Utils;
import melsazo.ui.ValidationErrors;

/**
 * Modal dialog for creating and changing one customer of the customer list.
 */
public class CustomerDialog extends javax.swing.JDialog implements ActionGuard {
	private AppContext appContext;
	private String tableName;
	/**
	 * The record being edited, cast from the DataRow given to the constructor, so that argument
	 * must be a Customer.
	 */
	private Customer customer;
	private EventSink callback;
	/**
	 * Lock returned by loadRecord; the same instance is passed back to TransactionActions when
	 * saving, cancelling or refreshing.
	 */
	private LockRecord lock;

	/**
	 * @param appContext the application context
	 * @param tableName the table name, "kunde"
	 * @param record the customer; with the value 0 a new customer is created
	 * @param callback receives the customer after it was saved
	 */
	public CustomerDialog(AppContext appContext, String tableName, DataRow record, EventSink callback) {
		super(appContext.getMainFrame(), true);
		this.appContext = appContext;
		this.tableName = tableName;
		this.customer = (Customer) record;
		this.callback = callback;
		// The components already exist because the field initializers run before this constructor
		// body, so initComponents can lay them out; begin must follow it because it writes into
		// those fields.
		initComponents();
		DialogHelper.center(this);
		DialogHelper.closeOnEscape(this);
		DialogHelper.bindEscapeToButton(this, cancelButton);
		begin();
		// loadRecord runs last, once the fields show the customer, and gets the edit button; its
		// result is kept for the later transaction calls.
		lock = TransactionActions.loadRecord(appContext, this, customer, tableName, editButton);
	}

	@Override
	public void begin() {
		// A value of 0 means the customer has no stored row yet, so the form stays empty except
		// for a proposed number.
		if (customer.getValue() == 0) {
			setTitle(appContext.translate("Neuer Kunde"));
			try {
				numberField.setText(NumberGenerator.nextNumber(tableName));
			} catch (AppException ex) {
				appContext.showError(ex);
			}
			return;
		}
		setTitle(appContext.translate("Kunde") + " " + customer.getNumber());
		numberField.setText(customer.getNumber());
		recipient1Field.setText(customer.getRecipient1());
		recipient2Field.setText(customer.getRecipient2());
		streetField.setText(customer.getStreet());
		postalCodeField.setText(customer.getPostalCode());
		cityField.setText(customer.getCity());
		countryField.setText(customer.getCountry());
		// The salutation goes through Utils because it lives in a combo box, not a text field.
		Utils.setComboText(customer.getSalutation(), salutationBox);
		contactField.setText(customer.getContactPerson());
		emailField.setText(customer.getEmail());
		phoneField.setText(customer.getPhone());
		noteArea.setText(customer.getNote());
		accountHolderField.setText(customer.getBankAccountHolder());
		ibanField.setText(customer.getIban());
		bicField.setText(customer.getBic());
		bankNameField.setText(customer.getBankName());
		categoryField.setText(customer.getCategory());
		vatIdField.setText(customer.getVatId());
	}

	@Override
	public void commit() {
		// One timestamp and one user name serve both the creation and the update stamps, so a new
		// customer gets equal created and updated values.
		Date now = new Date();
		String userName = appContext.getUser().getLoginName();
		// Creation stamps are written only for a new customer; a stored one keeps its own.
		if (customer.getValue() == 0) {
			customer.setCreatedAt(now);
			customer.setCreatedBy(userName);
		}
		customer.setUpdatedAt(now);
		customer.setUpdatedBy(userName);
		// Only the number is trimmed, matching the trimmed value isAllowed checks for duplicates;
		// every other field is stored exactly as typed.
		customer.setNumber(numberField.getText().trim());
		customer.setRecipient1(recipient1Field.getText());
		customer.setRecipient2(recipient2Field.getText());
		customer.setStreet(streetField.getText());
		customer.setPostalCode(postalCodeField.getText());
		customer.setCity(cityField.getText());
		customer.setCountry(countryField.getText());
		customer.setSalutation(Utils.getComboText(salutationBox));
		customer.setContactPerson(contactField.getText());
		customer.setEmail(emailField.getText());
		customer.setPhone(phoneField.getText());
		customer.setNote(noteArea.getText());
		customer.setBankAccountHolder(accountHolderField.getText());
		customer.setIban(ibanField.getText());
		customer.setBic(bicField.getText());
		customer.setBankName(bankNameField.getText());
		customer.setCategory(categoryField.getText());
		customer.setVatId(vatIdField.getText());
	}

	/**
	 * The number must be given and must not belong to another customer.
	 */
	@Override
	public boolean isAllowed() {
		// Errors are collected first and shown together, so one save attempt reports every
		// problem.
		ValidationErrors errors = new ValidationErrors(appContext);
		errors.requireNonBlank(numberField, appContext.translate("nummer"));
		try {
			// The customer's own value is passed so its current number does not count as taken;
			// for a new customer that value is 0.
			if (DbConnection.isNumberTaken(tableName, numberField.getText().trim(), customer.getValue())) {
				errors.addDuplicateNumberError();
			}
		} catch (AppException ex) {
			appContext.showError(ex);
		}
		// Returning false blocks the save after the messages were shown.
		if (errors.hasErrors()) {
			errors.showErrors();
			return false;
		}
		return true;
	}

	@Override
	public void setActive(boolean active) {
		// Besides the save button, each text field from fields() is switched, and so are the
		// salutation box and the note area, which are not JTextFields.
		saveButton.setEnabled(active);
		for (JTextField field : fields()) {
			TextFieldHelper.setEditableWithBackground(field, active);
		}
		salutationBox.setEnabled(active);
		TextAreaHelper.setEditableWithBackground(noteArea, active);
	}

	/**
	 * Lists every JTextField of the form; a text field missing here is not switched by setActive.
	 */
	private JTextField[] fields() {
		return new JTextField[] { numberField, recipient1Field, recipient2Field, streetField, postalCodeField,
				cityField, countryField, contactField, emailField, phoneField, accountHolderField, ibanField,
				bicField, bankNameField, categoryField, vatIdField };
	}

	void onCancel(ActionEvent e) {
		// The dialog is hidden only when finishTransaction returns true; otherwise it stays open
		// with its data.
		if (TransactionActions.finishTransaction(appContext, this, lock, customer)) {
			setVisible(false);
		}
	}

	void onSave(ActionEvent e) {
		// The default cursor is restored after the attempt whether it succeeded or not, so the
		// dialog stays usable after a failed save.
		appContext.setWaitCursor(this);
		if (TransactionActions.saveRecord(appContext, this, lock, customer, tableName, editButton)) {
			// The callback receives the same customer object that commit filled.
			callback.accept(customer);
			setVisible(false);
		}
		appContext.setDefaultCursor(this);
	}

	void onEdit(ActionEvent e) {
		TransactionActions.refreshRecord(appContext, this, lock, customer, tableName, editButton);
	}

	private void initComponents() {
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		JPanel form = new JPanel(new GridBagLayout());
		form.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
		// The box is editable so any salutation can be typed; the empty first item allows no
		// salutation, and the choices come from dict_anrede.
		salutationBox.setEditable(true);
		salutationBox.addItem("");
		TableDispatcher.fillComboBox(salutationBox, "dict_anrede");
		noteArea.setRows(3);
		noteArea.setLineWrap(true);
		// Caps the note at 2000 characters.
		TextAreaHelper.setMaxLength(noteArea, 2000);
		// Each addRow call places one label and one field on the given grid row and returns the
		// next index, so this order is the order on screen; the last argument is the field's
		// character limit.
		int row = 0;
		row = addRow(form, row, "nummer", numberField, 100);
		// The combo box gets 0, which addRow never uses because it applies limits to text fields
		// only.
		row = addRow(form, row, "Anrede", salutationBox, 0);
		row = addRow(form, row, "empfaenger", recipient1Field, 200);
		row = addRow(form, row, "c/o", recipient2Field, 200);
		row = addRow(form, row, "Straße, Hausnummer", streetField, 100);
		row = addRow(form, row, "PLZ", postalCodeField, 10);
		row = addRow(form, row, "Ort", cityField, 100);
		row = addRow(form, row, "Land", countryField, 100);
		row = addRow(form, row, "Ansprechpartner", contactField, 100);
		row = addRow(form, row, "E-Mail", emailField, 100);
		row = addRow(form, row, "Telefon", phoneField, 50);
		row = addRow(form, row, "Kontoinhaber", accountHolderField, 100);
		row = addRow(form, row, "IBAN", ibanField, 50);
		row = addRow(form, row, "BIC", bicField, 50);
		row = addRow(form, row, "Bankname", bankNameField, 100);
		row = addRow(form, row, "kundenkategorie", categoryField, 100);
		row = addRow(form, row, "USt.-Id.", vatIdField, 30);
		// The note area is wrapped in a scroll pane; the returned row index is not needed because
		// this is the last row.
		addRow(form, row, "bemerkung", new JScrollPane(noteArea), 0);

		// Icons are loaded from the classpath root, so these names, spaces included, must match
		// the resource files.
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText(appContext.translate("abbrechen"));
		cancelButton.addActionListener(e -> onCancel(e));
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText(appContext.translate("speichern"));
		saveButton.addActionListener(e -> onSave(e));
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setText(appContext.translate("aendern"));
		editButton.addActionListener(e -> onEdit(e));
		ComponentHelper.prepareComponent(cancelButton);
		ComponentHelper.prepareComponent(saveButton);
		ComponentHelper.prepareComponent(editButton);
		// Buttons are added as edit, save, cancel, which is their left-to-right order in the
		// JPanel's default FlowLayout.
		JPanel buttons = new JPanel();
		buttons.add(editButton);
		buttons.add(saveButton);
		buttons.add(cancelButton);

		getContentPane().add(form, java.awt.BorderLayout.CENTER);
		getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
		// pack sizes the dialog from the preferred sizes set in addRow, before the constructor
		// centers it.
		pack();
	}

	private int addRow(JPanel form, int row, String labelKey, JComponent field, int maxLength) {
		// A fresh constraints object per row; the label keeps the default gridx and the field goes
		// to column 1.
		GridBagConstraints c = new GridBagConstraints();
		c.gridy = row;
		c.insets = new Insets(2, 2, 2, 6);
		// Labels sit at the end of their cell, right next to their field.
		c.anchor = GridBagConstraints.LINE_END;
		form.add(new JLabel(appContext.translate(labelKey) + ":"), c);
		c.gridx = 1;
		// weightx 1 with horizontal fill gives the field column all extra width when the dialog
		// grows.
		c.weightx = 1;
		c.fill = GridBagConstraints.HORIZONTAL;
		// Every field gets a preferred width of 320 but keeps its own preferred height, so all
		// rows share one width.
		field.setPreferredSize(new java.awt.Dimension(320, field.getPreferredSize().height));
		form.add(field, c);
		// Only text fields get a length limit; for the combo box and the scroll pane, maxLength
		// has no effect.
		if (field instanceof JTextField) {
			TextFieldHelper.setMaxLength((JTextField) field, maxLength);
			ComponentHelper.prepareComponent((JTextField) field);
		}
		return row + 1;
	}

	/**
	 * Field initializers run before the constructor body, so these components exist when
	 * initComponents is called.
	 */
	private JTextField numberField = new JTextField();
	private JTextField recipient1Field = new JTextField();
	private JTextField recipient2Field = new JTextField();
	private JTextField streetField = new JTextField();
	private JTextField postalCodeField = new JTextField();
	private JTextField cityField = new JTextField();
	private JTextField countryField = new JTextField();
	private JComboBox<String> salutationBox = new JComboBox<String>();
	private JTextField contactField = new JTextField();
	private JTextField emailField = new JTextField();
	private JTextField phoneField = new JTextField();
	private JTextArea noteArea = new JTextArea();
	private JTextField accountHolderField = new JTextField();
	private JTextField ibanField = new JTextField();
	private JTextField bicField = new JTextField();
	private JTextField bankNameField = new JTextField();
	private JTextField categoryField = new JTextField();
	private JTextField vatIdField = new JTextField();
	private JButton cancelButton = new JButton();
	private JButton saveButton = new JButton();
	private JButton editButton = new JButton();
}
