/*
 * Combines a UserPanel, a PermissionsPanel and a NotesPanel as pages for one user row, and acts as
 * their ActionGuard. begin, commit, isAllowed and setActive each fan out to all three pages in a
 * fixed order. Save, edit and close go through TransactionActions using the lock held in lock, and
 * results are reported to the RecordView passed in, such as JournalPanel. The save button's
 * enabled state doubles as the unsaved-changes flag read by isSaved.
 */
package melsazo.editor;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import melsazo.dict.LockRecord;
import melsazo.ui.ActionGuard;
import melsazo.ui.AppContext;
import melsazo.ui.ComponentHelper;
import melsazo.ui.DataRow;
import melsazo.ui.RecordView;
import melsazo.ui.TabSource;
import melsazo.ui.TransactionActions;

/**
 * The tab of one opened user: general data, roles and notes, with save, edit and close buttons.
 * Saving takes the record lock and logs the change like every other editor.
 */
public class UserTabPanel extends JPanel implements TabSource, ActionGuard {

	private AppContext context;
	private String listName;
	private RecordView listener;
	private DataRow user;
	private LockRecord lock;
	private UserPanel userPanel;
	private PermissionsPanel permissionsPanel;
	private NotesPanel notesPanel;
	private boolean initialized = false;
	private JButton saveButton;
	private JButton editButton;
	private JButton closeButton;
	private JTabbedPane pages;

	public UserTabPanel(String listName, RecordView listener, DataRow user) {
		context = AppContext.getInstance();
		this.listName = listName;
		this.listener = listener;
		this.user = user;
		// Buttons and pages must exist before the page panels are added and before loadRecord
		// receives editButton.
		initComponents();
		userPanel = new UserPanel(context, listName, this, user);
		permissionsPanel = new PermissionsPanel(context, this, user);
		notesPanel = new NotesPanel(context, this, user);
		pages.addTab(UserPanel.category, userPanel);
		pages.addTab(PermissionsPanel.caption, permissionsPanel);
		pages.addTab(NotesPanel.caption, notesPanel);
		// Save starts enabled only when user.getValue() is 0; otherwise it waits for a change
		// reported through setIndex(0).
		saveButton.setEnabled(user.getValue() == 0);
		lock = TransactionActions.loadRecord(context, this, user, listName, editButton);
		// Set last, so isClosable stays false while the constructor is still running.
		initialized = true;
	}

	private void initComponents() {
		saveButton = new JButton(new ImageIcon(getClass().getResource("/save 24-24.png")));
		editButton = new JButton(new ImageIcon(getClass().getResource("/Edit 24-24.png")));
		closeButton = new JButton(new ImageIcon(getClass().getResource("/cancel_24.png")));
		ComponentHelper.prepareComponent(saveButton);
		ComponentHelper.prepareComponent(editButton);
		ComponentHelper.prepareComponent(closeButton);
		saveButton.setToolTipText(context.translate("speichern"));
		editButton.setToolTipText(context.translate("aendern"));
		closeButton.setToolTipText(context.translate("schliessen"));
		saveButton.addActionListener(e -> save());
		// The lambda reads lock at click time, so it uses the lock taken again after each save
		// rather than the first one.
		editButton.addActionListener(e -> TransactionActions.refreshRecord(context, this, lock, user, listName, editButton));
		closeButton.addActionListener(e -> close());
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		buttons.add(saveButton);
		buttons.add(editButton);
		buttons.add(closeButton);
		pages = new JTabbedPane();
		setLayout(new BorderLayout());
		add(buttons, BorderLayout.NORTH);
		add(pages, BorderLayout.CENTER);
	}

	/**
	 * Saves the user; after a successful save the lock is taken again, so the tab stays editable.
	 */
	public boolean save() {
		context.showWaitCursor();
		boolean saved = TransactionActions.saveRecord(context, this, lock, user, listName, editButton);
		if (saved) {
			// With a null argument JournalPanel passes null on to the list panel's setSection.
			listener.updateRecord(null);
			listener.showMessage(this, listener.getLabel(user));
			// Disabling save is what makes isSaved return true again.
			saveButton.setEnabled(false);
			lock = TransactionActions.loadRecord(context, this, user, listName, editButton);
		}
		// Reached on both outcomes, so the wait cursor never stays after a failed save.
		context.showDefaultCursor();
		return saved;
	}

	private void close() {
		// Answering No closes without saving; answering Yes closes only if save succeeds,
		// otherwise the tab stays open.
		if (!isSaved()) {
			int answer = context.showConfirm(null, getDescription(), getKey(), JOptionPane.YES_NO_OPTION);
			if (answer == JOptionPane.YES_OPTION && !save()) {
				return;
			}
		}
		// The tab is removed through deleteRecord only when finishTransaction reports success.
		if (TransactionActions.finishTransaction(context, this, lock, user)) {
			listener.deleteRecord(user);
		}
	}

	@Override
	public void begin() {
		userPanel.loadUser(user);
		permissionsPanel.fillTable(user);
		notesPanel.loadRecord(user);
	}

	@Override
	public void commit() {
		userPanel.saveToUser(user);
		permissionsPanel.saveRecord(user);
		notesPanel.saveRecord(user);
	}

	@Override
	public boolean isAllowed() {
		// The && chain stops at the first page that refuses, so later pages are not asked.
		return userPanel.validateInput() && permissionsPanel.confirmLeave() && notesPanel.confirmLeave();
	}

	@Override
	public void setActive(boolean active) {
		userPanel.setFieldsEnabled(active);
		permissionsPanel.setTableEnabled(active);
		notesPanel.setTextEditable(active);
	}

	/**
	 * Index 0 is sent by every bound field when its value changes.
	 */
	@Override
	public void setIndex(int index) {
		// Any other index leaves the save button as it is.
		if (index == 0) {
			saveButton.setEnabled(true);
		}
	}

	@Override
	public JPanel getPanel() {
		return this;
	}

	@Override
	public String getTitle() {
		return listener.getLabel(user);
	}

	@Override
	public boolean isClosable() {
		return initialized;
	}

	/**
	 * True while nothing is left to save.
	 */
	@Override
	public boolean isSaved() {
		return !saveButton.isEnabled();
	}

	@Override
	public String getKey() {
		return context.translate("bestaetigung");
	}

	@Override
	public String getDescription() {
		return context.translate("moechten_sie_die_vorgenommenen_aenderungen_speichern");
	}

	/**
	 * Asked when the tab is closed with unsaved changes the user wants to keep: closes only after
	 * a successful save.
	 */
	@Override
	public boolean isReadOnly() {
		// Closing proceeds only when this save returns true.
		return save();
	}

	@Override
	public void closeAt(int index) {
		// Unlike close, the result of finishTransaction is not checked here; selectRow then
		// receives the tab index, which JournalPanel turns into an entry index.
		TransactionActions.finishTransaction(context, this, lock, user);
		listener.selectRow(index);
	}

	@Override
	public DataRow getSection() {
		return user;
	}
}
