/*
 * Edits one Salutation record's name in a modal dialog, where a record value of 0 means a new
 * entry. The constructor builds and labels the components, fills the field via begin, and obtains
 * a lock record from TransactionActions.loadRecord. That lock, the entry and the table key are
 * passed again to TransactionActions by onCancel, onEdit and save. As Validator, isAllowed rejects
 * blank or already-used names and commit writes the field back into the entry; as ActionGuard,
 * setActive switches editing on and off.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DataRow;
import melsazo.ui.DialogHelper;
import melsazo.ui.TextFieldHelper;
import melsazo.ui.TransactionActions;
import melsazo.ui.ValidationErrors;
import melsazo.ui.Validator;
import melsazo.dictionary.SalutationDao;
import melsazo.dict.LockRecord;
import melsazo.dict.Salutation;
import melsazo.locale.Translator;

/**
 * Dialog zum Anlegen und Ändern eines einzelnen Eintrags.
 */
public class EntryDialog extends javax.swing.JDialog implements Validator, ActionGuard {
	private AppContext appContext;
	private String dictKey;
	private DataRow entry;
	private EventSink callback;
	/**
	 * Lock record returned by loadRecord; each later TransactionActions call for this entry
	 * receives it.
	 */
	private LockRecord entryGuard;
	/**
	 * Becomes true only as the constructor's final step, so isInitialized reports false while
	 * components, texts and the record load are still being set up.
	 */
	private boolean initialized = false;

	/**
	 * Constructs a modal dialog for editing a single entry.
	 * @param appContext Der Anwendungskontext.
	 * @param tblName Tabellenname.
	 * @param dro The record to be edited. Hat er die Kennung 0, wird ein neuer Datensatz angelegt.
	 * @param callback Erhält nach dem Speichern den Eintrag.
	 */
	public EntryDialog(AppContext appContext, String tblName, DataRow dro, EventSink callback) {
		super(appContext.getMainFrame(), true);
		// Must run before initTexts and begin, because those write to the components created here
		// and would otherwise hit null fields.
		initComponents();
		this.appContext = appContext;
		dictKey = tblName;
		entry = dro;
		this.callback = callback;
		DialogHelper.closeOnEscape(this);
		DialogHelper.bindEscapeToButton(this, cancelButton);
		initTexts();
		begin();
		bindKeys();
		// Receives the dialog itself and the edit button, and runs after begin has already filled
		// the field from the record.
		entryGuard = TransactionActions.loadRecord(appContext, this, dro, dictKey, editButton);
		initialized = true;
	}
	
	private void initTexts() {
		ComponentHelper.prepareComponent(cancelButton);
		ComponentHelper.prepareComponent(saveButton);
		ComponentHelper.prepareComponent(editButton);
		label.setText(appContext.translate("bezeichnung")+":");
		editButton.setText(appContext.translate("aendern"));
		cancelButton.setText(appContext.translate("abbrechen"));
		saveButton.setText(appContext.translate("speichern"));
		// A value of 0 marks a record not yet stored, so the title reads "anlegen"; any other
		// value gives "aendern".
		if (entry.getValue() == 0) {
			setTitle(appContext.translate("anlegen"));
		} else {
			setTitle(appContext.translate("aendern"));
		}
		// Caps input at 100 characters and replaces the placeholder text "jTextField1" set in
		// initComponents.
		TextFieldHelper.setMaxLength(nameField, 100);
		nameField.setText(""); 
        ComponentHelper.prepareComponent(nameField);
	}

	@Override
	public void begin() {
		// A new record has no stored name, so the field keeps the empty text from initTexts.
		if (entry.getValue() == 0) {
			return;
		}
		// The entry must be a Salutation; any other DataRow makes this cast throw
		// ClassCastException.
		Salutation rec = ((Salutation) entry);
		nameField.setText(rec.getSalutation());
	}

	@Override
	public void commit() {
     	Salutation rec = ((Salutation) entry);
        // The text is stored exactly as typed, without trimming.
        rec.setSalutation(nameField.getText());
	}

	@Override
	public boolean isAllowed() {
		ValidationErrors valid = new ValidationErrors(appContext);
		// Errors are collected first and shown together at the end, so a blank name and a
		// duplicate can both be reported.
		valid.requireNonBlank(nameField, appContext.translate("bezeichnung"));
		try {
			// The cache is cleared before loading, so the comparison sees the currently stored
			// rows rather than an older cached list.
			SalutationDao.clearCache();
			List<Salutation> all = (List<Salutation>) SalutationDao.getAll();
			for (Salutation rec : all) {
				// Rows with the entry's own value are skipped, so saving record 5 "Herr" unchanged
				// passes, while a new entry (value 0) named "Herr" fails because record 5 holds
				// that name. The comparison is case-sensitive.
				if (rec.getValue() != entry.getValue() && 
					rec.getSalutation().equals(nameField.getText())) {
					valid.addOtherError(Translator.translate("die_bezeichnung_ist_bereits_vorhanden."));
					// One match is enough to report the duplicate.
					break;
				}
			}
		} catch(AppException ex) {
			// If loading fails, the error is shown and only the blank check decides the result.
			appContext.showError(ex);
		}
		if (valid.hasErrors()) {
			valid.showErrors();
			return false;
		}
		return true;
	}

	private void bindKeys() {
		// Registers the name field with a typing delay of 0.
		ComponentBinder.bindTypingDelay(this, nameField, 0);
	}
	
    
    /**
     * Schaltet die aktiven Komponenten ein und aus.
     * @param active Wenn true werden die Komponenten
     * aktiviert, ansonsten deaktiviert.
     */
    @Override
    public void setActive(boolean active) {
        // Only save and the name field are toggled; the cancel and edit buttons stay usable in
        // both states.
        saveButton.setEnabled(active);
		TextFieldHelper.setEditableWithBackground(nameField, active);
    }

	private void initComponents() {
		cancelButton = new JButton();
		saveButton = new JButton();
		buttonPanel = new JPanel();
		label = new JLabel();
		nameField = new JTextField();
		editButton = new JButton();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		//---- cancelButton ----
		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new ZForwardOneListener(this));

		//---- saveButton ----
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.setText("Speichern");
		saveButton.addActionListener(new ZForwardTwoListener(this));

		//======== buttonPanel ========
		{

			//---- label ----
			label.setText("Bezeichnung:");

			//---- nameField ----
			nameField.setText("jTextField1");

			GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
			buttonPanel.setLayout(buttonPanelLayout);
			buttonPanelLayout.setHorizontalGroup(
				buttonPanelLayout.createParallelGroup()
					.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(label)
						.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
						.addComponent(nameField)
						.addContainerGap())
			);
			buttonPanelLayout.setVerticalGroup(
				buttonPanelLayout.createParallelGroup()
					.addGroup(buttonPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
							.addComponent(label)
							.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
			);
		}

		//---- editButton ----
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setText("Ändern");
		editButton.addActionListener(new ZForwardThreeListener(this));

		GroupLayout contentPaneLayout = new GroupLayout(getContentPane());
		getContentPane().setLayout(contentPaneLayout);
		contentPaneLayout.setHorizontalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(editButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 51, Short.MAX_VALUE)
					.addComponent(saveButton)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(cancelButton)
					.addContainerGap())
				.addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		);
		contentPaneLayout.setVerticalGroup(
			contentPaneLayout.createParallelGroup()
				.addGroup(contentPaneLayout.createSequentialGroup()
					.addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(contentPaneLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(saveButton)
						.addComponent(editButton))
					.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		pack();
	}

	void onCancel(ActionEvent e) {
		// The dialog is hidden only when finishTransaction returns true; otherwise it stays open
		// for further editing.
		boolean saved = TransactionActions.finishTransaction(appContext, this, entryGuard, entry);
		if (saved) {
			setVisible(false);
		}
	}
	
	final void onSubmit(ActionEvent e) {
		save();
	}
	
	final void onEdit(ActionEvent e) {
		// Passes the same lock, entry and key as loadRecord did, together with the edit button.
		TransactionActions.refreshRecord(appContext, this, entryGuard, entry, dictKey, editButton);
	}

	private javax.swing.JButton cancelButton;
	private javax.swing.JButton saveButton;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JLabel label;
	private javax.swing.JTextField nameField;
	private javax.swing.JButton editButton;

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public void applyValue(int operation) {
		// Only operation 0 triggers a save; every other value is ignored.
		if (operation == 0) {
			save();
		}
	}
	
	private void save() {
		// The wait cursor is reset after saveRecord returns, whether or not the save succeeded.
		appContext.setWaitCursor(this);
		if (TransactionActions.saveRecord(appContext, this, entryGuard, entry, dictKey, editButton)) {
			// The callback receives the same entry object that commit filled, and only after a
			// successful save.
			callback.accept(entry);
			setVisible(false);
		}
		appContext.setDefaultCursor(this);
	}
}
