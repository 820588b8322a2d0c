/*
 * Shows a modal form with one description field for a user group; begin and commit cast the item,
 * so it must be a UserGroup. The constructor lays out the components, stores its arguments, sets
 * the texts and loads the description through begin. It then obtains the lock from
 * TransactionActions.loadRecord, which save, cancel and edit use. As a Validator it reports
 * whether construction has finished and saves when applyValue receives operation 0. isAllowed
 * refuses a blank description or one that another group already has.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.WindowConstants;

import melsazo.dict.LockRecord;
import melsazo.dict.UserGroup;
import melsazo.dictionary.UserGroupDao;
import melsazo.fromTemplate.EventSink;
import melsazo.locale.Translator;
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

/**
 * Modal dialog for creating and changing one user group.
 */
public class ItemDialog extends javax.swing.JDialog implements Validator, ActionGuard {
	private AppContext context;
	private String dictName;
	private DataRow item;
	private EventSink callback;
	private LockRecord lock;
	/**
	 * Set to true only as the constructor's last step; isInitialized reports it.
	 */
	private boolean initialized = false;

	/**
	 * @param context the application context
	 * @param dictName the table name
	 * @param item the group to edit; with the value 0 a new group is created
	 * @param callback receives the group after it was saved
	 */
	public ItemDialog(AppContext context, String dictName, DataRow item, EventSink callback) {
		super(context.getMainFrame(), true);
		// initComponents uses none of the fields assigned from the arguments, so it can run first;
		// initTexts needs context and item and must come after them.
		initComponents();
		this.context = context;
		this.dictName = dictName;
		this.item = item;
		this.callback = callback;
		DialogHelper.center(this);
		DialogHelper.closeOnEscape(this);
		DialogHelper.bindEscapeToButton(this, cancelButton);
		initTexts();
		// begin runs after initTexts has cleared the name field, so the loaded description is not
		// overwritten.
		begin();
		ComponentBinder.bindTypingDelay(this, nameField, 0);
		lock = TransactionActions.loadRecord(context, this, item, dictName, editButton);
		initialized = true;
	}

	private void initTexts() {
		ComponentHelper.prepareComponent(cancelButton);
		ComponentHelper.prepareComponent(saveButton);
		ComponentHelper.prepareComponent(editButton);
		label.setText(context.translate("bezeichnung") + ":");
		editButton.setText(context.translate("aendern"));
		cancelButton.setText(context.translate("abbrechen"));
		saveButton.setText(context.translate("speichern"));
		// The title shows whether the group is new, with value 0, or already stored.
		setTitle(context.translate(item.getValue() == 0 ? "anlegen" : "aendern"));
		TextFieldHelper.setMaxLength(nameField, 100);
		nameField.setText("");
		ComponentHelper.prepareComponent(nameField);
	}

	@Override
	public void begin() {
		// A new group keeps the empty text set in initTexts.
		if (item.getValue() != 0) {
			nameField.setText(((UserGroup) item).getDescription());
		}
	}

	@Override
	public void commit() {
		((UserGroup) item).setDescription(nameField.getText());
	}

	@Override
	public boolean isAllowed() {
		ValidationErrors errors = new ValidationErrors(context);
		errors.requireNonBlank(nameField, context.translate("bezeichnung"));
		try {
			// The cache is cleared first so the check runs against the groups as now stored, not
			// an earlier copy.
			UserGroupDao.clearCache();
			for (UserGroup group : UserGroupDao.getAll()) {
				// The edited group is skipped by its value. The comparison is exact and
				// case-sensitive, and the typed text is not trimmed, so "Sales " does not match
				// "Sales".
				if (group.getValue() != item.getValue() && group.getDescription().equals(nameField.getText())) {
					errors.addOtherError(Translator.translate("die_bezeichnung_ist_bereits_vorhanden."));
					break;
				}
			}
		} catch (AppException ex) {
			context.showError(ex);
		}
		if (errors.hasErrors()) {
			errors.showErrors();
			return false;
		}
		return true;
	}

	@Override
	public void setActive(boolean active) {
		saveButton.setEnabled(active);
		TextFieldHelper.setEditableWithBackground(nameField, active);
	}

	@Override
	public boolean isInitialized() {
		return initialized;
	}

	@Override
	public void applyValue(int operation) {
		// Only operation 0 saves; any other value is ignored.
		if (operation == 0) {
			save();
		}
	}

	private void save() {
		// The default cursor comes back after the attempt either way; on success the callback
		// receives the group and the dialog is hidden.
		context.setWaitCursor(this);
		if (TransactionActions.saveRecord(context, this, lock, item, dictName, editButton)) {
			callback.accept(item);
			setVisible(false);
		}
		context.setDefaultCursor(this);
	}

	void onCancel(ActionEvent e) {
		// The dialog stays open when finishTransaction returns false.
		if (TransactionActions.finishTransaction(context, this, lock, item)) {
			setVisible(false);
		}
	}

	void onSave(ActionEvent e) {
		save();
	}

	void onEdit(ActionEvent e) {
		TransactionActions.refreshRecord(context, this, lock, item, dictName, editButton);
	}

	private void initComponents() {
		cancelButton = new JButton();
		saveButton = new JButton();
		editButton = new JButton();
		fieldPanel = new JPanel();
		label = new JLabel();
		nameField = new JTextField();
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);

		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_24.png")));
		cancelButton.addActionListener(e -> onCancel(e));
		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png")));
		saveButton.addActionListener(e -> onSave(e));
		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.addActionListener(e -> onEdit(e));

		GroupLayout fieldLayout = new GroupLayout(fieldPanel);
		fieldPanel.setLayout(fieldLayout);
		// The name field is at least its default size, prefers 300 pixels and can grow without
		// limit as the dialog widens.
		fieldLayout.setHorizontalGroup(fieldLayout.createSequentialGroup()
				.addContainerGap()
				.addComponent(label)
				.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
				.addComponent(nameField, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
				.addContainerGap());
		fieldLayout.setVerticalGroup(fieldLayout.createSequentialGroup()
				.addContainerGap()
				.addGroup(fieldLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(label)
						.addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
				.addContainerGap());

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The stretchable gap between edit and save, 51 pixels by preference, pushes save and
		// cancel to the right edge as the dialog widens.
		layout.setHorizontalGroup(layout.createParallelGroup()
				.addComponent(fieldPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addComponent(editButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 51, Short.MAX_VALUE)
						.addComponent(saveButton)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(cancelButton)
						.addContainerGap()));
		layout.setVerticalGroup(layout.createSequentialGroup()
				.addComponent(fieldPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(saveButton)
						.addComponent(editButton))
				.addContainerGap());
		pack();
	}

	private JButton cancelButton;
	private JButton saveButton;
	private JButton editButton;
	private JPanel fieldPanel;
	private JLabel label;
	private JTextField nameField;
}
