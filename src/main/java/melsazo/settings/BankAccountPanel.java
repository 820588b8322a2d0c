/*
 * Swing panel that lists bank accounts from BankAccountDao in a five-column table and lets the
 * user add, duplicate, delete, edit and mark one account as default. setEditing switches between a
 * browse mode and an edit mode, and the enabled state of saveButton is what onSelectionChanged and
 * getCount read as the edit-mode flag. The field selected holds the account shown in the text
 * fields; reloadTable resets it to null, so each mutating handler writes through the DAO, clears
 * its cache, reloads the table and then reassigns or reselects. Row positions come from the order
 * of BankAccountDao.getAll(), which the constructor, reloadTable and selectById all rely on
 * staying the same between calls. Once execute has supplied an EntryDialog, onKeyPressed and
 * double clicks on the current row accept the entry.
 */
package melsazo.settings;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.BankAccountDao;
import melsazo.dict.BankAccount;
import melsazo.fromTemplate.EventSink;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui2.TableStyler;

public class  BankAccountPanel  extends javax.swing.JPanel  implements ValueSource
{
	/**
	 * Static, so the text written by applyTexts is shared by every instance, and getLabel returns
	 * what the most recently constructed panel set.
	 */
	private static  String    title    =  "Bankverbindungen";
	private melsazo.AppContext appContext;
	/**
	 * Account whose values the text fields show and that edit, delete, default and duplicate act
	 * on; null when nothing is chosen.
	 */
	private  BankAccount            selected;
	/**
	 * Set only through execute; while it is null, Enter in onKeyPressed and double clicks in
	 * onSelectionChanged accept nothing.
	 */
	private  EntryDialog            dialog;
	private  JButton                addButton;
	private  JButton                editButton;
	private  JButton                saveButton;
	private  JButton                deleteButton;
	private  JButton                defaultButton;
	private  JButton                duplicateButton;
	private  JButton                cancelButton;
	private  JLabel                 ownerLabel;
	private  JLabel                 nameLabel;
	private  JLabel                 ibanLabel;
	private  JLabel                 bicLabel;
	private  JLabel                 bankLabel;
	private  JPanel                 bottomPanel;
	private  JPanel                 toolbarPanel;
	private  JScrollPane            scrollPane;
	private  JTable                 table;
	private  JTextField             ownerField;
	private  JTextField             nameField;
	private  JTextField             ibanField;
	private  JTextField             bicField;
	private  JTextField             bankField;



	public  BankAccountPanel (  AppContext appContext, String  name  )
	{
		// The components must exist before anything below touches table, the fields or the
		// buttons.
		initComponents();
		this.appContext  =  appContext;
		try
		{
			TableStyler.styleTable (appContext, table);
			setEditing (false);
			reloadTable();
			// Listeners are attached after the first reload, so filling the table here, and its
			// possible single-row selection, does not run onSelectionChanged.
			setupBindings();
			if (name != null)
			{
				// Walks getAll in the same order reloadTable added the rows, so the loop position
				// equals the table row; for accounts A, B, C and name B, idx ends at 1 and row 1
				// is selected.
				int  idx  =  -1;
				for (BankAccount s : BankAccountDao.getAll())
				{
					idx  =  idx + 1;
					if (s.getDescription().equals (name))
					{
						selected  =  s;
						table.getSelectionModel().setSelectionInterval (idx,idx);
						table.scrollRectToVisible (table.getCellRect(idx, 0, true));
						updateFields();
						break;
					}
				}
			}
			applyTexts();
		}
		catch (AppException  exc)
		{
			// A DAO error is shown to the user and construction ends with whatever was loaded
			// before the failure.
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	// ==========================================================================================
	// [Operations]


	private void applyTexts()
	{
		// Overwrites the static title and the fixed captions set in initComponents with texts from
		// appContext, looked up by numeric key.
		title =  appContext.getText(283);
		addButton       .setText( appContext.getText(6));
		deleteButton    .setText( appContext.getText(7));
		defaultButton   .setText( appContext.getText(346));
		duplicateButton .setToolTipText ( appContext.getText(188));
		table.getColumnModel().getColumn(0).setHeaderValue ( appContext.getText(3 ));
		table.getColumnModel().getColumn(1).setHeaderValue ( appContext.getText(8 ));
		table.getColumnModel().getColumn(2).setHeaderValue ( appContext.getText(133));
		table.getColumnModel().getColumn(3).setHeaderValue ( appContext.getText(134));
		table.getColumnModel().getColumn(4).setHeaderValue ( appContext.getText(135));
		editButton      .setText( appContext.getText(34));
		cancelButton    .setText( appContext.getText(5));
		saveButton      .setText( appContext.getText(4));
		// Labels reuse the column header keys with a trailing colon; bankLabel has a key of its
		// own because the table has no bank column.
		nameLabel       .setText( appContext.getText(8  )+  ":");
		ownerLabel      .setText( appContext.getText(133)+  ":");
		ibanLabel       .setText( appContext.getText(134)+  ":");
		bicLabel        .setText( appContext.getText(135)+  ":");
		bankLabel       .setText( appContext.getText(136)+  ":");
	}



	private void setupBindings()
	{
		// One sink is shared by all five fields; it forwards to getCount, which saves only in edit
		// mode and otherwise returns 0.
		EventSink    s  =  new  AcceptSink (this);
		ListenerBinder.bindEnterKey ( s, ownerField);
		ListenerBinder.bindEnterKey ( s, ibanField);
		ListenerBinder.bindEnterKey ( s, bicField);
		ListenerBinder.bindEnterKey ( s, bankField);
		ListenerBinder.bindEnterKey ( s, nameField);
		// Every selection change, including ones made by code, reaches onSelectionChanged with a
		// null event.
		table.getSelectionModel().addListSelectionListener ( new SelectionListener (this));
	}



	public void reloadTable()
	{
		try
		{
			// The cast needs the model installed in initComponents to be a DefaultTableModel,
			// otherwise a ClassCastException is thrown here.
			DefaultTableModel  m  =  (DefaultTableModel) table.getModel();
			// Rows are removed from the end so the indexes still to be removed stay valid.
			for (int i = m.getRowCount()-1; i >= 0; i--)
			{
				m.removeRow (i);
			}
			// Any previous choice is dropped; callers that need it afterwards must keep the id
			// first, as getCount does.
			selected  =  null;
			for (BankAccount ba : BankAccountDao.getAll())
			{
				//  Status, Bezeichnung, Kontoinhaber, IBAN, BIC
				String[]  row  =  new String[5];
				// Column 0 carries a marker text only for the default account and is empty for all
				// others.
				if (ba.isDefault())
				{ row[0]  =  appContext.getText(116); }
				else
				{ row[0]  =  ""; }
				row[1]  =  ba.getDescription    ();
				row[2]  =  ba.getAccountHolder  ();
				row[3]  =  ba.getIban           ();
				row[4]  =  ba.getBic();
				m.addRow (row);
			}
			// With exactly one account it is selected automatically, looked up by the description
			// in column 1.
			if (table.getRowCount() == 1)
			{
				String  name  =  (String) table.getValueAt(0,1);
				selected  =  BankAccountDao.findByName (name);
				table.getSelectionModel().setSelectionInterval (0,0);
				table.scrollRectToVisible (table.getCellRect(0, 0, true));
			}
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
		// Runs even after a DAO error. setEditing(false) enables delete and default
		// unconditionally, so updateFields must follow to disable them again when nothing is
		// chosen or the default account is chosen.
		setEditing (false);
		updateFields();
	}



	private void updateFields()
	{
		if (selected == null)
		{
			ownerField .setText ("");
			ibanField  .setText ("");
			bicField   .setText ("");
			bankField  .setText ("");
			nameField  .setText ("");
			// addButton is not touched here; only setEditing changes it.
			editButton     .setEnabled (false);
			deleteButton   .setEnabled (false);
			defaultButton  .setEnabled (false);
			duplicateButton.setEnabled (false);
		}
		else
		{
			nameField  .setText  (     selected.getDescription());
			ownerField .setText  (     selected.getAccountHolder());
			ibanField  .setText  (     selected.getIban());
			bicField   .setText  (     selected.getBic());
			bankField  .setText  (     selected.getBankName());
			editButton     .setEnabled (true);
			// The default account cannot be deleted or made default again, so both buttons are
			// disabled for it.
			if (selected.isDefault())
			{
				deleteButton  .setEnabled (false);
				defaultButton .setEnabled (false);
			}
			else
			{
				deleteButton  .setEnabled (true);
				defaultButton .setEnabled (true);
			}
			duplicateButton.setEnabled (true);
		}
	}



	// ==========================================================================================
	// [GUI Stuff]


	private void  initComponents()
	{
		
		// Creates the widgets, connects each button to its forwarding listener and lays out a
		// toolbar, the scrolling table and an etched detail panel with GroupLayout.
		toolbarPanel = new javax.swing.JPanel();
		addButton = new javax.swing.JButton();
		deleteButton = new javax.swing.JButton();
		defaultButton = new javax.swing.JButton();
		duplicateButton = new javax.swing.JButton();
			
		scrollPane = new javax.swing.JScrollPane();
		table = new javax.swing.JTable();
						
		bottomPanel = new javax.swing.JPanel();
		editButton = new javax.swing.JButton();
		saveButton = new javax.swing.JButton();
		ownerLabel = new javax.swing.JLabel();
		ibanLabel = new javax.swing.JLabel();
		bicLabel = new javax.swing.JLabel();
		ownerField = new javax.swing.JTextField();
		ibanField = new javax.swing.JTextField();
		bicField = new javax.swing.JTextField();
		nameLabel = new javax.swing.JLabel();
		nameField = new javax.swing.JTextField();
		bankLabel = new javax.swing.JLabel();
		bankField = new javax.swing.JTextField();
		cancelButton = new javax.swing.JButton();
			
		//========================================================================================================
		
		addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png")));
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener2(this));
		
		deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png")));
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteButtonListener2(this));
		
		defaultButton.setText("Standard festlegen");
		defaultButton.addActionListener(new DefaultButtonListener(this));
		
		duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		duplicateButton.setToolTipText("Duplizieren");
		duplicateButton.addActionListener(new DuplicateButtonListener(this));
		
		javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(toolbarPanelLayout);
		toolbarPanelLayout.setHorizontalGroup(
				toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(toolbarPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addComponent(addButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(deleteButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(defaultButton)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		toolbarPanelLayout.setVerticalGroup(
				toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(toolbarPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(defaultButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(duplicateButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
						.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
				);
		
		// The four placeholder rows only fill the table until the constructor's reloadTable
		// removes them.
		table.setModel(new FiveColumnTableModel(
				this,
				new Object [][] {
					{null, null, "Adresse1", null, null},
					{null, "Default", "Adresse2", null, null},
					{null, null, "Adresse3", null, null},
					{null, null, "Adresse4", null, null}
					},
				new String [] {
					"Status", "Bezeichnung", "Kontoinhaber", "IBAN", "BIC"
					}
				));
		table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		// Single selection matches onSelectionChanged, which reads only the first selected row.
		table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener( new  OwnerMousePressAdapterB(this) );
		table.addKeyListener(   new  OwnerKeyPressAdapterB (this) );
		
		scrollPane.setViewportView(table);
		// Widths are set only when the model supplied columns; applyTexts later indexes columns 0
		// to 4 without this check.
		if (table.getColumnModel().getColumnCount() > 0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(100);
			table.getColumnModel().getColumn(1).setPreferredWidth(180);
			table.getColumnModel().getColumn(2).setPreferredWidth(250);
			table.getColumnModel().getColumn(3).setPreferredWidth(230);
			table.getColumnModel().getColumn(4).setPreferredWidth(120);
		}
		
		bottomPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
		
		editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png")));
		editButton.setText("Ändern");
		editButton.addActionListener(new EditButtonListener2(this));
		
		saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); 
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveButtonListener2(this));
		
		ownerLabel.setText("Kontoinhaber:");
		ibanLabel.setText("IBAN:");
		bicLabel.setText("BIC:");
		
		// The fields start read-only, and setEditing toggles them afterwards.
		ownerField.setEditable(false);
		ibanField.setEditable(false);
		bicField.setEditable(false);
		
		nameLabel.setFont(new java.awt.Font("Tahoma", 1, 13));
		nameLabel.setText("Bezeichnung:");
		
		nameField.setEditable(false);
		
		bankLabel.setText("Bankname:");
		
		bankField.setEditable(false);
		
		cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_chb24.png")));
		cancelButton.setText("Abbrechen");
		cancelButton.setToolTipText("");
		cancelButton.addActionListener(new CancelButtonListener2(this));
		
		javax.swing.GroupLayout bottomPanelLayout = new javax.swing.GroupLayout(bottomPanel);
		bottomPanel.setLayout(bottomPanelLayout);
		bottomPanelLayout.setHorizontalGroup(
				bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(bottomPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(bottomPanelLayout.createSequentialGroup()
										.addComponent(editButton)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(cancelButton)
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addComponent(saveButton)
										.addGap(0, 0, Short.MAX_VALUE))
										.addGroup(bottomPanelLayout.createSequentialGroup()
												.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
														.addComponent(nameLabel)
														.addComponent(bicLabel, javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(ownerLabel, javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(ibanLabel, javax.swing.GroupLayout.Alignment.TRAILING)
														.addComponent(bankLabel, javax.swing.GroupLayout.Alignment.TRAILING))
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
														.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
																.addComponent(ibanField, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
																.addComponent(bicField, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
																.addComponent(bankField, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
																.addComponent(ownerField, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, 371, Short.MAX_VALUE)
																.addComponent(nameField)))
																
								)
								.addContainerGap())
								);
		bottomPanelLayout.setVerticalGroup(
				bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(bottomPanelLayout.createSequentialGroup()
						.addContainerGap()
						.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
								.addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(saveButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
								.addComponent(cancelButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
								.addGap(18, 18, 18)
								.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
										.addComponent(nameLabel)
										.addComponent(nameField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
										.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
										.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
												.addComponent(ownerLabel)
												.addComponent(ownerField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
												.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
												.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
														.addComponent(ibanLabel)
														.addComponent(ibanField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
														.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
														.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
																.addComponent(bicLabel)
																.addComponent(bicField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
																.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
																.addGroup(bottomPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
																		.addComponent(bankLabel)
																		.addComponent(bankField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
																		.addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
																		);
		
		// The outer layout stacks the toolbar, the table and the detail panel, and only the table
		// grows vertically.
		javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
				.addGroup(layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
								.addGroup(layout.createSequentialGroup()
										.addComponent(bottomPanel,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
										.addGap(0, 474, Short.MAX_VALUE) )
										.addComponent(scrollPane,  javax.swing.GroupLayout.DEFAULT_SIZE, 971, Short.MAX_VALUE)

										)
										.addContainerGap())
										);
		layout.setVerticalGroup(
				layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addComponent(toolbarPanel,  javax.swing.GroupLayout.PREFERRED_SIZE, 54, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 373, Short.MAX_VALUE)
						.addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(bottomPanel,  javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
						.addContainerGap() )
						);
	}



	private void setEditing (boolean  enEd)
	{
		// false is browse mode, with the table and the action buttons enabled; true is edit mode,
		// with only save, cancel and the five fields usable.
		addButton.setEnabled       (!enEd);
		deleteButton.setEnabled    (!enEd);
		defaultButton.setEnabled   (!enEd);
		duplicateButton.setEnabled (!enEd);
		table.setEnabled           (!enEd);
		editButton.setEnabled      (!enEd);
		// The enabled state of saveButton doubles as the edit-mode flag that onSelectionChanged
		// and getCount test.
		saveButton.setEnabled      (enEd);
		cancelButton.setEnabled    (enEd);
		nameField.setEditable      (enEd);
		ownerField.setEditable     (enEd);
		ibanField.setEditable      (enEd);
		bicField.setEditable       (enEd);
		bankField.setEditable      (enEd);
		{
			// Editable fields take the table's background and read-only ones the panel's, so the
			// current mode can be seen.
			Color  bg  =  table.getBackground();
			if (!enEd)  bg  =  getBackground();
			ownerField .setBackground  (bg);
			ibanField  .setBackground  (bg);
			bicField   .setBackground  (bg);
			bankField.setBackground    (bg);
			nameField.setBackground    (bg);
		}
		// Focus moves to the description field, so typing starts there.
		if (enEd)  nameField.requestFocus();
	}



	// ==========================================================================================
	// [Button/Table-Mouse Events]


	private void addButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		try
		{
			// An empty, non-default account is inserted at once, so it exists in storage before
			// the user types anything.
			BankAccount  a  =  new BankAccount();
			a.setDefault (false);
			BankAccountDao.insert (a);
			// The cache is cleared after the write and before reloadTable reads getAll again.
			BankAccountDao.clearCache();
			reloadTable();
			// Assigned after reloadTable because reloadTable resets selected to null.
			selected  =  a;
			updateFields();
			setEditing (true);
			// The row is selected only after edit mode is on, so the onSelectionChanged that the
			// selection triggers returns at once and keeps selected.
			selectById (a.getId());
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	final  void  deleteButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		try
		{
			// Asks for confirmation showing the account's description; any answer other than Yes,
			// including closing the dialog, aborts.
			int  resp  =  JOptionPane.showConfirmDialog (
					null, appContext.getText(364) + "\n" + selected.getDescription(),
					appContext.getText(60), JOptionPane.YES_NO_OPTION);
			if (resp != JOptionPane.YES_OPTION)  return;
			BankAccountDao.delete (selected);
			BankAccountDao.clearCache();
			// reloadTable clears selected, so afterwards no account is chosen unless exactly one
			// remains.
			reloadTable();
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	final  void  saveButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		// Saving is done by getCount, which the Enter key path through AcceptSink also uses.
		getCount();
	}



	final  void  defaultButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		try
		{
			// The flag is cleared on every account returned by getAll first, so after the next
			// step only selected carries it.
			for (BankAccount ba : BankAccountDao.getAll())
			{
				ba.setDefault (false);
				BankAccountDao.update (ba);
				BankAccountDao.clearCache();
			}
			selected.setDefault (true);
			BankAccountDao.update (selected);
			BankAccountDao.clearCache();
			int  idx;
			// The row is remembered before reloadTable clears the selection, and with no selection
			// the last row is used; selected row 2 of 4 gives idx 2, no selection gives 3.
			int[]  idc  =  table.getSelectedRows();
			if (idc.length > 0)
			{ idx  =  idc[0]; }
			else
			{ idx  =  table.getRowCount()-1; }
			reloadTable();
			table.getSelectionModel().setSelectionInterval (idx,idx);
			table.scrollRectToVisible (table.getCellRect(idx, 0, true));
			// Re-reads the account at that row by its description and refreshes the fields with
			// the new default state.
			onSelectionChanged ( (MouseEvent) null );
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	final  void  editButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		setEditing (true);
	}



	private void onKeyPressed (KeyEvent  ev)
	{
		int  key  =  ev.getKeyCode();
		// Enter accepts the selection only when the panel runs inside a dialog.
		if ((key == KeyEvent.VK_ENTER) && (dialog != null))
		{
			dialog.acceptEntry();
		}
	}



	private void onSelectionChanged (MouseEvent  ev)
	{
		try
		{
			// Selection changes are ignored while editing, so code that reselects rows in edit
			// mode leaves selected intact.
			if (saveButton.isEnabled())   // [Edit-Mode]
			{ return; }
			int[]  idc  =  table.getSelectedRows();
			if (idc.length > 0)
			{
				int  idx   =  idc[0];
				// The account is found by the description in column 1, which getCount keeps
				// distinct from the other accounts.
				String  name  =  (String) table.getValueAt(idx,1);
				BankAccount   s     = BankAccountDao.findByName (name);
				// A reference comparison; for an unchanged account the fields are not refreshed,
				// and only a double click with a dialog present does anything.
				if ((selected == s))
				{
					if ((ev != null) && (ev.getClickCount() == 2) && (dialog != null))
					{ dialog.acceptEntry(); }
					return;
				}
				else
				{ selected = s; }
			}
			// With no row selected the previous selected stays; after reloadTable it is null, and
			// then nothing is shown.
			if (selected == null)  return;
			updateFields();
			// ev is null for calls from the selection model and from code, so only real mouse
			// double clicks accept the entry.
			if ((ev != null) && (ev.getClickCount() == 2) && (dialog != null))
			{ dialog.acceptEntry(); }
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	final  void  duplicateButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		try
		{
			BankAccount     a    =  new BankAccount();
			a.setDefault (false);
			String          name;
			// Numbering starts at 2 and climbs until a name is free; copying Giro while Giro (2)
			// exists tries Giro (2), then takes Giro (3).
			int             n    =  1;
			do {
				n     =  n+1;
				name  =  selected.getDescription() + " (" + n + ")";
			} while (existsWithName (name));
			a.setDescription (name);
			// Every value except the default flag is copied, and the copy is never default.
			a.setAccountHolder (selected.getAccountHolder());
			a.setIban (selected.getIban());
			a.setBic  (selected.getBic());
			a.setBankName  (selected.getBankName());
			BankAccountDao.insert (a);
			BankAccountDao.clearCache();
			reloadTable();
			// As in addButtonActionPerformed, selected is set after reloadTable, and the row is
			// selected only once edit mode is on.
			selected  =  a;
			updateFields();
			setEditing (true);
			selectById (a.getId());
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
	}



	final  void  cancelButtonActionPerformed (java.awt.event.ActionEvent evt)
	{
		setEditing (false);
		// Clearing selected makes onSelectionChanged see a different account when a row is
		// selected, so it reloads the stored values and drops unsaved edits.
		selected  =  null;
		onSelectionChanged ( (MouseEvent) null );
	}



	private boolean  existsWithName (String  name)  throws AppException
	{
		// Exact, case-sensitive match against every description; duplicateButtonActionPerformed
		// calls it once for each candidate name.
		for (BankAccount ba : BankAccountDao.getAll())
		{
			if (ba.getDescription().equals (name))
			{ return true; }
		}
		return false;
	}



	// ==========================================================================================
	// [ValueSource-Methods]


	@Override  public Object  getData()
	{
		// Hands the chosen account, or null, to the ValueSource caller.
		return selected;
	}



	@Override  public String  getLabel()
	{
		return title;
	}



	@Override  public int  getCount()
	{
		try
		{
			// Outside edit mode there is nothing to save, and the result is 0.
			if (!saveButton.isEnabled())  return 0;
			String         name =  nameField.getText();
			for (BankAccount ba : BankAccountDao.getAll())
			{
				// The edited account is skipped by id, so keeping its own description is not a
				// conflict.
				if (ba.getId() == selected.getId())  continue;
				// another account already uses this description
				if (ba.getDescription().equals (name) == true)
				{
					JOptionPane.showMessageDialog (this,
							appContext.getText(609), appContext.getText(29), JOptionPane.ERROR_MESSAGE);
					// Returning 1 leaves the panel in edit mode so the description can be changed;
					// renaming account 2 to the description of account 1 ends here.
					return 1;
				}
			}
			// Edit mode ends first, because onSelectionChanged below would otherwise return
			// without reading the saved account back.
			setEditing (false);
			selected.setDescription    (nameField.getText());
			selected.setAccountHolder  (ownerField.getText());
			selected.setIban           (ibanField.getText());
			selected.setBic            (bicField.getText());
			selected.setBankName       (bankField.getText());
			BankAccountDao.update (selected);
			BankAccountDao.clearCache();
			// The id is kept because reloadTable sets selected to null.
			int  id  =  selected.getId();
			reloadTable();
			selectById (id);
			onSelectionChanged ( (MouseEvent) null );
			return 0;
		}
		catch (AppException  exc)
		{
			melsazo.ui.AppContext.getInstance().showError (exc);
		}
		// A DAO error is reported and still yields 0.
		return 0;
	}



	@Override  public void  execute (EntryDialog  dialog)
	{
		// Supplying a dialog turns on acceptance by Enter in onKeyPressed and by double click in
		// onSelectionChanged.
		this.dialog  =  dialog;
	}



	private void selectById (int  id)  throws AppException
	{
		// The row is the id's position in getAll, which matches the order reloadTable used; for
		// ids 4, 7, 9 and id 7 the row is 1.
		int       i    =  0;
		for (BankAccount r : BankAccountDao.getAll())
		{
			if (r.getId() == id)
			{ break; }
			i  =  i + 1;
		}
		table.getSelectionModel().setSelectionInterval (i,i);
		table.scrollRectToVisible (table.getCellRect (i, 0, true));
	}



	// ==========================================================================================
	// [Listener access to private handlers]


	static void forwardSelectionChanged (BankAccountPanel  panel, MouseEvent  ev)
	{
		// Package-level static entry point, so SelectionListener can reach the private handler.
		panel.onSelectionChanged (ev);
	}



	static void forwardAddAction (BankAccountPanel  panel, java.awt.event.ActionEvent  evt)
	{
		// Lets AddButtonListener2 reach the private add handler.
		panel.addButtonActionPerformed (evt);
	}



	static void forwardKeyPressed (BankAccountPanel  panel, KeyEvent  ev)
	{
		// Entry point for key listeners in this package to reach the private onKeyPressed.
		panel.onKeyPressed (ev);
	}



}
