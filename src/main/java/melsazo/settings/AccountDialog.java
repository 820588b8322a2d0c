/*
 * Modal dialog for creating or editing one CashAccount: a null account gives an empty create form,
 * and an existing account locks the name field so only the description can change. Save, or Enter
 * in either field, runs save(), which rejects a duplicate name on create, then inserts or updates
 * through CashAccountRepository, clears its cache, makes the owning CashAccountPanel reload and
 * hides the dialog. Cancel and Escape only hide it. The constructor builds and packs the
 * components first, because the edit-mode setup, the centering and localize() all work on those
 * components and on the packed size.
 */
package melsazo.settings;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.CashAccountRepository;
import melsazo.dict.CashAccount;
import melsazo.fromTemplate.ListenerBinder;

public class AccountDialog extends JDialog {
	private AppContext app;
	/**
	 * Null means create mode; after a successful insert it holds the new object, so a later save
	 * on the same dialog updates instead of inserting again.
	 */
	private CashAccount account;
	/**
	 * Reloaded after every successful save so its list shows the change.
	 */
	private CashAccountPanel parent;

	public AccountDialog(Frame parent, AppContext app, CashAccount account, CashAccountPanel parentPanel) {
		// Modal, so setVisible(true) blocks the caller until the dialog is hidden.
		super(parent, true);
		// Must run before anything below, since every component field is null until it does.
		initComponents();
		this.registerEscapeKey();

		this.app = app;
		this.account = account;
		this.parent = parentPanel;
		// Edit mode: the name is shown but locked, and its background matches the dialog so it
		// reads as a label.
		if (this.account != null) {
			this.nameField.setEditable(false);
			this.nameField.setBackground(getBackground());
			this.nameField.setText(this.account.getName());
			this.descriptionField.setText(this.account.getDescription());
			this.descriptionField.requestFocus();
		}
		registerFieldListeners();

		// Position des Dialogs bestimmen:
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers on the toolkit screen size; e.g. a 1920x1080 screen and a 400x160 dialog give
		// x=760, y=460.
		int x = (screenSize.width - getWidth()) / 2;
		int y = (screenSize.height - getHeight()) / 2;
		// On Linux, x is recomputed from the width of the first screen device while y keeps the
		// toolkit value; with no devices the location is left unset.
		if (AppContext.isLinux()) {
			GraphicsDevice[] gd = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
			if (gd.length > 0) {
				x = (gd[0].getDefaultConfiguration().getBounds().width - getWidth()) / 2;
				setLocation(x, y);
			}
		} else {
			setLocation(x, y);
		}

		// Runs last so the localized texts replace the German defaults set in initComponents.
		localize();
	}

	/**
	 * Texts are looked up by number in the AppContext; the two labels get a colon appended.
	 */
	private void localize() {
		this.setTitle(app.getText(226));
		this.nameLabel.setText(app.getText(320) + ":");
		this.descriptionLabel.setText(app.getText(8) + ":");
		this.saveButton.setText(app.getText(4));
		this.cancelButton.setText(app.getText(5));
	}

	/**
	 * Enter in either field reaches save() through the same listener, so it behaves exactly like
	 * the save button.
	 */
	private void registerFieldListeners() {
		DialogFieldListener listener = new DialogFieldListener(this);

		ListenerBinder.bindEnterKey(listener, this.nameField);
		ListenerBinder.bindEnterKey(listener, this.descriptionField);
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		nameLabel = new javax.swing.JLabel();
		descriptionLabel = new javax.swing.JLabel();
		nameField = new javax.swing.JTextField();
		descriptionField = new javax.swing.JTextField();
		cancelButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();

		// The window close button disposes the dialog, whereas Cancel and Escape only hide it.
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setTitle("Geldkonto");

		nameLabel.setText("Name:");

		descriptionLabel.setText("Bezeichnung:");

		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.addActionListener(new CancelListener2(this));

		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveListener3(this));

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
						.addGroup(layout.createSequentialGroup()
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
								.addComponent(descriptionLabel)
								.addComponent(nameLabel))
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
									.addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, 145, javax.swing.GroupLayout.PREFERRED_SIZE)
									.addGap(0, 204, Short.MAX_VALUE))
								.addComponent(descriptionField)))
						.addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
							.addGap(0, 0, Short.MAX_VALUE)
							.addComponent(saveButton)
							.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
							.addComponent(cancelButton)))
					.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(nameLabel))
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(descriptionLabel)
						.addComponent(descriptionField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addGap(18, 18, 18)
					.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(cancelButton)
						.addComponent(saveButton))
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// Packing here fixes getWidth and getHeight, which the constructor needs for centering.
		pack();
	}

	/**
	 * Hides without saving; the event is not used.
	 */
	void closeDialog(java.awt.event.ActionEvent evt) {
		this.setVisible(false);
	}

	/**
	 * Whether this inserts or updates depends only on whether account is still null.
	 */
	final void save(java.awt.event.ActionEvent evt) {
		// SPEICHERN
		try {
			// PRÜFEN OB account-Objekt geliefert wurde, dann INSERT sonnst UPDATE anweisen
			if (this.account == null) {
				// check if account name already exists (quotes escaped for the SQL literal)
				List<CashAccount> existing = CashAccountRepository.find(0, Arrays.<String>asList("bez='" + this.nameField.getText().replace("'", "''") + "'"), 1);
				// A duplicate name shows an error and returns, leaving the dialog open with the
				// input intact.
				if (!existing.isEmpty()) {
					JOptionPane.showMessageDialog(this, app.getText(321),
							app.getText(29),
							JOptionPane.ERROR_MESSAGE);
					return;
				}
				// INSERT
				CashAccount newAccount = new CashAccount();
				this.fillAccount(newAccount);
				CashAccountRepository.save(newAccount);
				// Remembering the inserted object switches the dialog into update mode.
				this.account = newAccount;
			} else {
				// UPDATE
				this.fillAccount(this.account);
				CashAccountRepository.update(this.account);
			}
			// Cleared before the reload so the panel reads fresh data rather than cached entries.
			CashAccountRepository.clearCache();
			this.parent.reload();
			this.setVisible(false);
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
	}

	/**
	 * Copies both fields as typed, with no trimming; in edit mode the name field still holds the
	 * original name.
	 */
	private void fillAccount(CashAccount account) {
		account.setName(this.nameField.getText());
		account.setDescription(this.descriptionField.getText());
	}

	/**
	 * Bound on the root pane for the focused window, so Escape works whichever field has focus.
	 */
	private void registerEscapeKey() {
		EscapeListener2 escaper = new EscapeListener2(this);
		KeyStroke escapeKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);
		this.getRootPane().registerKeyboardAction(escaper, escapeKeyStroke, javax.swing.JComponent.WHEN_IN_FOCUSED_WINDOW);
	}

	private javax.swing.JButton cancelButton;
	private javax.swing.JLabel nameLabel;
	private javax.swing.JLabel descriptionLabel;
	private javax.swing.JTextField nameField;
	private javax.swing.JTextField descriptionField;
	private javax.swing.JButton saveButton;
}
