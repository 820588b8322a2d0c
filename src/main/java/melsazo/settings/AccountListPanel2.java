/*
 * Table panel for managing CustomerCountry entries: column 0 marks the default entry and column 1
 * holds the name, which serves as the key for every lookup through CustomerCountryRepository. Add
 * and edit open a DesignationDialog; delete and set-default change the repository, clear its cache
 * and rebuild the table. Selection changes and explicit calls run updateButtonStates, which
 * enables the buttons and remembers the single selected entity. When that method receives a real
 * mouse event with a double click, it either calls the EntryDialog callback registered through
 * execute or opens the edit dialog. As a ValueSource, the panel returns the selected entity from
 * getData and a shared label from getLabel.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.CustomerCountryRepository;
import melsazo.dict.CustomerCountry;
import melsazo.ui2.TableStyler;

public class AccountListPanel2 extends JPanel implements ValueSource {

	/**
	 * Static, so every instance shares it and the panel constructed most recently sets the value
	 * getLabel returns.
	 */
	private static String standardText;
	private AppContext app;
	/**
	 * Set only when exactly one row is selected and cleared by refreshTable; a later empty or
	 * multiple selection leaves the last single pick in place.
	 */
	private CustomerCountry selectedAccount;
	/**
	 * Null until execute is called; it decides whether a double click accepts the entry or opens
	 * the edit dialog.
	 */
	private EntryDialog selectionCallback;

	public AccountListPanel2(AppContext app, String preset) {
		// The order matters: texts and listener need the components, and the preset can only be
		// selected once refreshTable has filled the rows.
		initComponents();
		this.app = app;
		applyTexts();
		addSelectionListener();
		refreshTable();
		selectRowByDescription(preset);
	}

	/**
	 * Selects the first row whose name equals desc exactly; null, empty or unmatched input leaves
	 * the selection unchanged.
	 */
	private void selectRowByDescription(String desc) {
		if (desc == null || desc.isEmpty()) {
			return;
		}
		int index = -1;
		for (int row = 0;row < this.accountTable.getRowCount(); row++) {
			// Concatenating with "" turns a null cell into the text "null" instead of failing.
			if (("" + this.accountTable.getValueAt(row, 1)).equals(desc)) {
				index = row;
				break;
			}
		}
		if (index == -1) {
			return;
		}
		// Changing the selection fires SelectionListener4, so the button states update as well.
		this.accountTable.getSelectionModel().setSelectionInterval(index, index);
		this.accountTable.scrollRectToVisible(this.accountTable.getCellRect(index, 0, true));
	}

	private void applyTexts() {
		standardText = this.app.getText(302);
		this.addButton.setText(this.app.getText(6));
		this.editButton.setText(this.app.getText(34));
		this.deleteButton.setText(this.app.getText(7));
		this.defaultButton.setText(this.app.getText(346));
		this.accountTable.getColumnModel().getColumn(0).setHeaderValue(this.app.getText(3));
		this.accountTable.getColumnModel().getColumn(1).setHeaderValue(this.app.getText(8));

		// Styling runs after the header texts are set.
		TableStyler.styleTable(this.app, this.accountTable);
	}

	private void addSelectionListener() {
		this.accountTable.getSelectionModel().addListSelectionListener(new SelectionListener4(this));
	}

	public void refreshTable() {
		try {
			DefaultTableModel tModel = (DefaultTableModel) this.accountTable.getModel();
			// Rows are removed from the end backwards, so the remaining indices stay valid while
			// deleting.
			for (int i = tModel.getRowCount() - 1; i >= 0; i--) {
				tModel.removeRow(i);
			}
			// The previous pick may no longer match any row once the table is rebuilt.
			selectedAccount = null;
			List<CustomerCountry> rows = CustomerCountryRepository.getAll();
			for (CustomerCountry a : rows) {
				Object[] tRow = new Object[2];
				// Only the default entry gets the marker text in column 0;
				// selectRowByDefaultMarker searches for that text.
				if (a.isStandard()) {
					tRow[0] = this.app.getText(116);
				} else {
					tRow[0] = "";
				}
				// Column 1 is the name that every later findByName lookup reads back.
				tRow[1] = a.getName();
				tModel.addRow(tRow);
			}
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
	}

	/** This method is called from within the constructor to
	 * initialize the form.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents() {

		buttonPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		editButton = new javax.swing.JButton();
		defaultButton = new javax.swing.JButton();
		tableScroll = new javax.swing.JScrollPane();
		accountTable = new javax.swing.JTable();

		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddListener(this));

		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteListener(this));

		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		editButton.addActionListener(new EditListener(this));

		defaultButton.setText("Standard festlegen");
		defaultButton.addActionListener(new ActionForwarder2(this));

		javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
		buttonPanel.setLayout(buttonPanelLayout);
		buttonPanelLayout.setHorizontalGroup(
				buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addComponent(addButton)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(editButton)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(deleteButton)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(defaultButton)
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		buttonPanelLayout.setVerticalGroup(
				buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(buttonPanelLayout.createSequentialGroup()
					.addContainerGap()
					.addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
						.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addComponent(defaultButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
					.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The three empty rows are placeholders that the first refreshTable removes.
		accountTable.setModel(new TwoColumnTableModel2(this, new Object [][] {
			{null, null},
			{null, null},
			{null, null}
		}, new String [] {
			"Standard", "Bezeichnung"
		}));
		accountTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		accountTable.setRowHeight(20);
		// Multiple selection is what lets delete act on several rows at once.
		accountTable.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
		accountTable.getTableHeader().setReorderingAllowed(false);
		accountTable.addMouseListener(new MousePressAdapter(this));
		tableScroll.setViewportView(accountTable);
		if (accountTable.getColumnModel().getColumnCount() > 0) {
			accountTable.getColumnModel().getColumn(0).setPreferredWidth(130);
			accountTable.getColumnModel().getColumn(1).setPreferredWidth(400);
		}

		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
					.addContainerGap()
					.addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 1222, Short.MAX_VALUE)
					.addContainerGap())
		);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
					.addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
					.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
					.addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
					.addContainerGap())
		);
	}

	void openNewAccountDialog(ActionEvent evt) {
		// Passing null as the entity is the add case; editSelectedAccount passes the looked-up
		// entity instead.
		DesignationDialog designationDialog = new DesignationDialog(app, this.accountTable, null, this, false);
		designationDialog.setVisible(true);
	}

	/**
	 * Every lookup runs before the confirmation, so a failing lookup aborts before anything is
	 * deleted.
	 */
	void deleteSelectedAccounts(ActionEvent evt) {
		try {
			// Liste anzeigen ... Elemente löschen? Bestätigen:
			int[] rows = this.accountTable.getSelectedRows();
			List<CustomerCountry> selection = new ArrayList<>();
			String accounts = "";
			for (int i = 0; i < rows.length; i++) {
				CustomerCountry a = CustomerCountryRepository.findByName((String) this.accountTable.getValueAt(rows[i], 1));
				selection.add(a);
				accounts += "\n" + a.getName();
			}
			// The names are listed one per line below the question; e.g. rows A and B add
			// "\nA\nB".
			int commit = JOptionPane.showConfirmDialog(null, app.getText(342) + "\n" + accounts, app.getText(60), JOptionPane.YES_NO_OPTION);
			// Anything but Yes, including closing the prompt, deletes nothing.
			if (commit != JOptionPane.YES_OPTION) {
				return;
			}
			// löschen:
			for (CustomerCountry a : selection) {
				CustomerCountryRepository.delete(a);
				// The cache is cleared after each delete, not once at the end.
				CustomerCountryRepository.clearCache();
			}
			this.refreshTable();
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
	}

	final void editSelectedAccount(ActionEvent evt) {
		try {
			// Ändern öffnen (selektierten Eintrag zum Ändern freigeben)
			int[] rows = this.accountTable.getSelectedRows();
			// Edit acts only when exactly one row is selected; otherwise the click does nothing.
			if (rows.length != 1) {
				return;
			}
			// Designation Ändern!
			CustomerCountry a = CustomerCountryRepository.findByName((String) this.accountTable.getValueAt(rows[0], 1));
			DesignationDialog designationDialog = new DesignationDialog(app, this.accountTable, a, this, false);
			designationDialog.setVisible(true);
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}

	}

	/**
	 * Button rules: no rows disables edit and delete, one row enables both and stores the entity,
	 * more rows enable only delete.
	 */
	void updateButtonStates(MouseEvent evt) {
		try {
			int[] rows = this.accountTable.getSelectedRows();
			if (rows.length == 0) {
				// weder edit noch delete möglich
				editButton.setEnabled(false);
				deleteButton.setEnabled(false);
			} else if (rows.length == 1) {
				// edit & delete möglich
				editButton.setEnabled(true);
				deleteButton.setEnabled(true);

				int row = rows[0];
				selectedAccount = CustomerCountryRepository.findByName((String) this.accountTable.getValueAt(row, 1));
			} else if (rows.length > 1) {
				// edit ausgegraut, delete enabled
				editButton.setEnabled(false);
				deleteButton.setEnabled(true);
			}
			// Nothing further happens until some single row has been picked.
			if (this.selectedAccount == null) {
				return;
			}
			// Doppelklick > Auswahl übernehmen oder bearbeiten
			if (evt != null) {
				if (evt.getClickCount() == 2) {
					if (selectionCallback != null) {
						selectionCallback.acceptEntry();
					} else {
						this.editSelectedAccount(null);
					}
				}
			}
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
	}

	/**
	 * Clears the default flag on every entry, then sets it on the selected one, so afterwards
	 * exactly that entry carries the marker.
	 */
	final void setDefaultAccount(ActionEvent evt) {
		try {
			int[] rows = this.accountTable.getSelectedRows();
			if (rows.length != 1) {
				return;
			}
			// The index is kept because refreshTable rebuilds the rows, and the same index is
			// selected again afterwards.
			int row = rows[0];

			// alle standard auf false setzen:
			List<CustomerCountry> all = CustomerCountryRepository.getAll();
			for (CustomerCountry a : all) {
				a.setStandard(false);
				CustomerCountryRepository.update(a);
				CustomerCountryRepository.clearCache();
			}
			// ausgewählten Eintrag auf standard setzen:
			CustomerCountry a = CustomerCountryRepository.findByName((String) this.accountTable.getValueAt(rows[0], 1));
			a.setStandard(true);
			CustomerCountryRepository.update(a);
			CustomerCountryRepository.clearCache();
			this.refreshTable();
			this.accountTable.getSelectionModel().setSelectionInterval(row, row);
			this.accountTable.scrollRectToVisible(this.accountTable.getCellRect(row, 0, true));
			// A null event refreshes the button states and the stored pick without triggering the
			// double-click action.
			updateButtonStates(null);
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
	}

	@Override
	public Object getData() {
		int[] rows = this.accountTable.getSelectedRows();
		if (rows.length != 1) {
			return null;
		}
		CustomerCountry situation = null;
		try {
			situation = CustomerCountryRepository.findByName((String) this.accountTable.getValueAt(rows[0], 1));
		} catch (AppException e) {
			melsazo.ui.AppContext.getInstance().showError(e);
		}
		return situation;
	}

	@Override
	public String getLabel() {
		return standardText;
	}

	@Override
	public int getCount() {
		// Always reports 0.
		return 0;
	}

	@Override
	public void execute(EntryDialog selectionCallback) {
		this.selectionCallback = selectionCallback;
	}

	/**
	 * Compares trimmed column-0 text with the trimmed argument; each match replaces the selection,
	 * so the last matching row ends up selected.
	 */
	public void selectRowByDefaultMarker(String text) {
		// select current default account:
		for (int row = 0; row < this.accountTable.getRowCount(); row++) {
			if (this.accountTable.getValueAt(row, 0).toString().trim().equals(text.trim())) {
				this.accountTable.getSelectionModel().setSelectionInterval(row, row);
				this.accountTable.scrollRectToVisible(this.accountTable.getCellRect(row, 0, true));
			}
		}
	}

	private javax.swing.JButton addButton;
	private javax.swing.JButton defaultButton;
	private javax.swing.JTable accountTable;
	private javax.swing.JPanel buttonPanel;
	private javax.swing.JButton deleteButton;
	private javax.swing.JButton editButton;
	private javax.swing.JScrollPane tableScroll;
}
