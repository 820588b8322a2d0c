/*
 * Shows expense accounts in a read-only three-column table (oid, row number, description) with a
 * text filter, a row count and add, edit and delete buttons. The constructor builds the
 * components, applies texts from the context, fills the table through loadAccounts and then binds
 * the filter field and a selection listener. Mouse presses and selection changes both go through
 * onTableMouseClicked, which looks the chosen account up by its description and keeps it in
 * selectedAccount for getData. A host that passes an EntryDialog to execute receives acceptEntry
 * calls on Enter and on double-click; without one, a double-click opens the edit dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dict.ExpenseAccount2;
import melsazo.dictionary.ExpenseAccountDao2;
import melsazo.ui2.TableStyler;

public class AccountListPanel extends JPanel implements ValueSource, Confirmable {

	/**
	 * Static, so every instance shares it; updateTexts writes it again and getLabel returns it.
	 */
	private static String title = "ÜER Konten";
	private melsazo.AppContext context;
	/**
	 * Set by onTableMouseClicked, reset to null by each loadAccounts and returned by getData.
	 */
	private ExpenseAccount2 selectedAccount;
	/**
	 * Set only by execute; while it is null, Enter does nothing and a double-click falls back to
	 * onEditClicked.
	 */
	private EntryDialog listener;
	/**
	 * Becomes true as the last step of the constructor and is what isConfirmed reports.
	 */
	private boolean initialized = false;

	/**
	 * initComponents must run first because updateTexts, loadAccounts and initListeners all use
	 * the components it creates, and context must be set before updateTexts reads texts from it.
	 */
	public AccountListPanel(melsazo.AppContext context, ExpenseAccount2 selected){
		// selected ist nicht sinnvoll - entfernen
		initComponents();
		this.context = context;
		updateTexts();
		loadAccounts();		
		initListeners();
		initialized = true;
	}

	/**
	 * The header values set here replace the column names given to the table model in
	 * initComponents.
	 */
	private void updateTexts(){
		title = "ÜER Konten";
		TableStyler.styleTable(context, table);
		addButton.setText(context.getText(6));
		editButton.setText(context.getText(34));
		deleteButton.setText(context.getText(7));
		filterLabel.setText(context.getText(165) + ":");
		countTitleLabel.setText(context.getText(173) + ":");
		table.getColumnModel().getColumn(0).setHeaderValue("ID");
		table.getColumnModel().getColumn(1).setHeaderValue("Nummer");
		table.getColumnModel().getColumn(2).setHeaderValue("Bezeichnung");
	}

	/**
	 * The filter field is bound to this panel with index 0; selection changes call
	 * onTableMouseClicked with a null event, so they update the buttons and selectedAccount but
	 * never count as a double-click.
	 */
	private void initListeners(){
		ListenerBinder.bindTextComponent(this, filterField, 0);
		table.getSelectionModel().addListSelectionListener(new TableSelectionListener4(this));
	}

	public void loadAccounts() {
		try {
			DefaultTableModel model = (DefaultTableModel) table.getModel();
			// Rows are removed from the last index down so each removal leaves the indices still
			// to be visited unchanged; the first call also drops the four placeholder rows from
			// initComponents.
			for (int i = model.getRowCount() - 1; i >= 0; i--) {
				model.removeRow(i);
			}
			selectedAccount = null;
			List<ExpenseAccount2> accounts = ExpenseAccountDao2.getAll();

			for (ExpenseAccount2 account : accounts) {
				// The filter is trimmed and upper-cased, and an account is kept when its row
				// number or its description contains it, ignoring case; with the filter text " ab
				// " the key is "AB", so the description "Labor" matches. An empty filter keeps
				// every account.
				String f = filterField.getText().trim().toUpperCase();

				if (!f.isEmpty()) {
					if (!("" + account.getRow()).toUpperCase().contains(f) && !(account.getDescription().toUpperCase().contains(f))) {
						continue;
					}
				}
				Object[] row = new Object[3];
				row[0] = "" + account.getOid();
				row[1] = "" + account.getRow();
				row[2] = account.getDescription();
				model.addRow(row);
			}
			// The count is taken from the table after filtering, so it shows the visible rows, not
			// all accounts.
			countLabel.setText("" + table.getRowCount());
		} catch (AppException e) {
			// A DAO error is shown through the application-wide context, and the table keeps
			// whatever rows were added before the failure.
			AppContext.getInstance().showError(e);
		}
	}

	/**
	 * This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	//    <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
	private void initComponents() {

		scrollPane = new JScrollPane();
		table = new JTable();
		filterLabel = new JLabel();
		filterField = new JTextField();
		addButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();
		countLabel = new JLabel();
		countTitleLabel = new JLabel();

		// AccountTableModel2 makes all three columns non-editable.
		table.setModel(new AccountTableModel2(this, 
				new Object [][] {
				{null, null, null},
				{null, null, "Default"},
				{null, null, null},
				{null, null, null}
		}, 
		new String [] {"Id", "Nummer", "Kategory"}
		));
		// With auto-resize off, the preferred widths below (100, 100, 700) are kept and a wider
		// table scrolls horizontally inside scrollPane.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new TableMouseAdapter2(this));
		table.addKeyListener(new KeyForwarder(this));
		scrollPane.setViewportView(table);
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(100);
			table.getColumnModel().getColumn(1).setPreferredWidth(100);
			table.getColumnModel().getColumn(2).setPreferredWidth(700);
		}

		filterLabel.setText("Filterbegriff:");

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new ConfirmForwarder(this));

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		// Edit and delete start disabled until onTableMouseClicked sees exactly one selected row.
		editButton.setEnabled(false);
		editButton.addActionListener(new AcceptListener(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setText("Löschen");
		deleteButton.setEnabled(false);
		deleteButton.addActionListener(new ResetListener(this));

		countLabel.setText("0");

		countTitleLabel.setText("Anzahl:");

		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 971, Short.MAX_VALUE)
								.addGroup(layout.createSequentialGroup()
										.addComponent(addButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(editButton)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(deleteButton)
										.addGap(18, 18, 18)
										.addComponent(filterLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
										.addComponent(filterField, GroupLayout.PREFERRED_SIZE, 223, GroupLayout.PREFERRED_SIZE)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(countTitleLabel)
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(countLabel)))
										.addContainerGap())
				);
		layout.setVerticalGroup(
				layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
								.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(filterLabel)
										.addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
										.addComponent(countLabel)
										.addComponent(countTitleLabel))
										.addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
										.addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
										.addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
										.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 320, Short.MAX_VALUE)
										.addContainerGap())
				);
	}// </editor-fold>//GEN-END:initComponents

	/**
	 * Enter is passed on to the host's acceptEntry only when execute has supplied a listener; any
	 * other key is ignored.
	 */
	void onKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode() == KeyEvent.VK_ENTER) {
			if (listener != null) {
				listener.acceptEntry();
			}
		}
	}

	/**
	 * Called with a mouse event from TableMouseAdapter2 and with null from
	 * TableSelectionListener4. Exactly one selected row enables edit and delete and looks the
	 * account up by its description in column 2; any other count disables both and leaves
	 * selectedAccount null. A press with click count 2 accepts through the listener or, without
	 * one, opens the edit dialog.
	 */
	void onTableMouseClicked(MouseEvent evt) {
		try {
			int[] rows = table.getSelectedRows();
			selectedAccount = null;
			if (rows.length == 1) {
				String id = (String) table.getValueAt(rows[0], 2);
				selectedAccount = ExpenseAccountDao2.findByName(id);
				editButton.setEnabled(true);
				deleteButton.setEnabled(true);
				if (evt != null && evt.getClickCount() == 2) {
					if (listener != null) {
						listener.acceptEntry();
					} else {
						onEditClicked(null);
					}
				}
			} else {
				editButton.setEnabled(false);
				deleteButton.setEnabled(false);
			}
		} catch (AppException e) {
			AppContext.getInstance().showError(e);
		}
	}

	/**
	 * Opens EntryEditDialog with no account and an AcceptCallback bound to this panel.
	 */
	void onAddClicked(ActionEvent evt) {
		EntryEditDialog dialog = new EntryEditDialog(context, null, new AcceptCallback(this));
		dialog.setVisible(true);
	}

	/**
	 * Does nothing unless exactly one row is selected; the account is found by its description in
	 * column 2 and the dialog gets a RefreshCallback bound to this panel.
	 */
	final void onEditClicked(ActionEvent evt) {
		try {
			int[] rows = table.getSelectedRows();
			if (rows.length == 1) {
				String id = (String) table.getValueAt(rows[0], 2);
				ExpenseAccount2 account = ExpenseAccountDao2.findByName(id);
				EntryEditDialog dialog = new EntryEditDialog(context, account, new RefreshCallback(this));
				dialog.setVisible(true);
			}
		} catch (AppException e) {
			AppContext.getInstance().showError(e);
		}
	}

	final void onDeleteClicked(ActionEvent evt) {
		try {
			int[] rows = table.getSelectedRows();
			// Any selection other than one row only shows a warning, so the list and loop below
			// always handle a single account.
			if (rows.length != 1) {
				context.showWarningDialog();
				return;
			}
			List<ExpenseAccount2> accounts = new ArrayList<>();
			String names = "";
			for (int i = 0; i < rows.length; i++) {
				String id = (String) table.getValueAt(rows[i], 2);
				ExpenseAccount2 account = ExpenseAccountDao2.findByName(id);
				accounts.add(account);
				names += "\n" + account.getDescription();
			}
			// Only an explicit Yes continues; No or closing the dialog returns without deleting
			// anything.
			if (JOptionPane.showConfirmDialog(null, context.getText(342) + "\n" + names, context.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
				return;
			}
			for (ExpenseAccount2 account : accounts) {
				ExpenseAccountDao2.delete(account);
			}
			// The cache is cleared after the deletes and before loadAccounts, whose getAll call
			// then runs after the reset; loadAccounts also clears selectedAccount.
			ExpenseAccountDao2.clearCache();
			loadAccounts();
		} catch (AppException e) {
			AppContext.getInstance().showError(e);
		}
	}

	/**
	 * Null unless exactly one row was selected since the last reload.
	 */
	@Override
	public Object getData(){
		return selectedAccount;
	}

	@Override
	public String getLabel(){
		return title;
	}

	/**
	 * Always 0, whatever the table holds.
	 */
	@Override
	public int getCount(){
		return 0;
	}

	/**
	 * Stores the host dialog that receives acceptEntry on Enter or double-click; passing null
	 * brings back the edit-dialog fallback.
	 */
	@Override
	public void execute(EntryDialog listener) {
		this.listener = listener;
	}

	@Override
	public boolean isConfirmed() {
		return initialized;
	}

	/**
	 * Result 0 reloads the table; any other result is ignored.
	 */
	@Override
	public void onResult(int result) {
		if (result == 0) {
			loadAccounts();
		}
	}

	//    <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:variables
	private JButton addButton;
	private JButton deleteButton;
	private JButton editButton;
	private JLabel filterLabel;
	private JTextField filterField;
	private JScrollPane scrollPane;
	private JLabel countLabel;
	private JLabel countTitleLabel;
	private JTable table;
	// End of variables declaration//GEN-END:variables
}
