/*
 * A Swing settings panel that lists e-mail templates from MailTemplateRepository in a two-column
 * table and shows the selected one's name, subject and text below it. The selected template is
 * held in sel, and every table rebuild goes through reloadTemplates, which clears sel, so callers
 * that need a selection afterwards re-select a row by id or name. The panel has a view mode and an
 * edit mode, switched by setEditing, and the enabled state of the save button is what onTableClick
 * and getCount test to tell the two apart. Each write to the repository is followed by clearCache
 * and then a table reload. The separate listener classes only forward events to the
 * package-private handler methods here.
 */
package melsazo.settings;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextAreaUtils;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.DbConnection;
import melsazo.dict.MailTemplate;
import melsazo.dictionary.MailTemplateRepository;
import melsazo.ui2.TableStyler;

public class MailTemplatePanel extends JPanel implements ValueSource {

	/**
	 * Static, so every instance shares it; refreshTexts replaces the German default with the
	 * translated text that getLabel returns.
	 */
	private static String title="E-Mail Vorlagen";
	private melsazo.AppContext translator;
	/**
	 * Template shown in the detail fields, or null when no row is selected; reloadTemplates resets
	 * it, so it must be set again after each reload.
	 */
	private MailTemplate sel;
	/** The template that addTemplate stored empty; cancelling its first edit deletes it again. */
	private MailTemplate added;
	/**
	 * Set by execute; while it is null, Enter and double-click do nothing.
	 */
	private EntryDialog dialog=null;

	/**
	 * The listeners are added after the first reloadTemplates, so the initial fill of the table
	 * fires no selection events into onTableClick.
	 */
	public MailTemplatePanel(melsazo.AppContext translator,String initialSelection) {
		initComponents();
		this.translator=translator;
		try {
			TableStyler.styleTable(translator,table);
			TextAreaUtils.makeTabNavigable(textArea);
			setEditing(false);
			reloadTemplates();
			addListeners();
			// Table rows are built in getAll order, so the running index of the matching name is
			// also its row index; for the third template idx ends at 2.
			if (initialSelection!=null) {
				int idx=-1;
				Iterator<MailTemplate> t2=MailTemplateRepository.getAll().iterator();
				while (t2.hasNext()) {
					MailTemplate t3 = t2.next();
					idx++;
					if (t3.getName().equals(initialSelection)) {
						sel=t3;
						ListSelectionModel selectionModel=table.getSelectionModel();
						// sel and the fields are set before the selection changes, so the
						// selection listener that fires next already sees this template as
						// current.
						updateDetails();
						selectionModel.setSelectionInterval(idx, idx);
						Rectangle b=table.getCellRect(idx, 0, true);
						table.scrollRectToVisible(b);
						break;
					}
				}
			}
			refreshTexts();
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Replaces the German texts set in initComponents with translated ones; the column headers are
	 * reset by index, so the column order of the model must not change.
	 */
	private void refreshTexts() {
		title=translator.getText(285);
		addButton.setText(translator.getText(6));
		deleteButton.setText(translator.getText(7));
		defaultButton.setText(translator.getText(346));
		duplicateButton.setToolTipText(translator.getText(188));
		table.getColumnModel().getColumn(0).setHeaderValue(translator.getText(3));
		table.getColumnModel().getColumn(1).setHeaderValue(translator.getText(8));
		editButton.setText(translator.getText(34));
		cancelButton.setText(translator.getText(5));
		saveButton.setText(translator.getText(4));
		nameLabel.setText(translator.getText(8)+":");
		subjectLabel.setText(translator.getText(535)+":");
		textLabel.setText(translator.getText(610)+":");
	}

	private void addListeners() {
		TextChangeListener td = new TextChangeListener(this);
		// Both fields feed the same sink, whose accept calls getCount and so saves the edit.
		ListenerBinder.bindEnterKey(td,subjectField);
		ListenerBinder.bindEnterKey(td,nameField);
		ListSelectionListener l2 = new SelectionListener2(this);
		table.getSelectionModel().addListSelectionListener(l2);
	}

	/**
	 * Rebuilds the table from the repository, leaves edit mode and refreshes the detail fields;
	 * afterwards sel is null unless the list holds exactly one template.
	 */
	public void reloadTemplates() {
		try {
			DefaultTableModel mdl=(DefaultTableModel) table.getModel();
			// Rows are removed from the last index down, so no removal shifts a row that is still
			// to be removed.
			int i=mdl.getRowCount()-1;
			while (i>=0) {
				mdl.removeRow(i);
				i--;
			}
			sel=null;
			List<MailTemplate> l1=MailTemplateRepository.getAll();
			Iterator<MailTemplate> it=l1.iterator();
			while (it.hasNext()) {
				MailTemplate t=it.next();
				String[] st=new String[2];
				// Column 0 shows a translated marker only for the standard template and stays
				// empty for all others.
				if (t.isStandard()) {
					st[0]=translator.getText(116);
				}
				else {
					st[0]="";
				}
				st[1]=t.getName();
				mdl.addRow(st);
			}
			// With exactly one template it is selected automatically, so the detail fields are not
			// left empty.
			if (table.getRowCount()==1) {
				String name=(String)table.getValueAt(0,1);
				sel=MailTemplateRepository.findByName(name);
				ListSelectionModel selectionModel=table.getSelectionModel();
				selectionModel.setSelectionInterval(0, 0);
				Rectangle b=table.getCellRect(0, 0, true);
				table.scrollRectToVisible(b);
			}
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
		// setEditing(false) enables the delete and default buttons without regard to the template,
		// so updateDetails must run after it to disable them again for no selection or for the
		// standard template.
		setEditing(false);
		updateDetails();
	}

	/**
	 * Fills the fields from sel and sets the buttons to match it: with no selection only add stays
	 * usable, and a standard template can be edited and duplicated but not deleted or made the
	 * default again.
	 */
	private void updateDetails() {
		if (sel==null) {
			textArea.setText("");
			nameField.setText("");
			subjectField.setText("");
			editButton.setEnabled(false);
			deleteButton.setEnabled(false);
			defaultButton.setEnabled(false);
			duplicateButton.setEnabled(false);
		}
		else {
			nameField.setText(sel.getName());
			subjectField.setText(sel.getSubject());
			textArea.setText(sel.getText());
			textArea.setCaretPosition(0);
			editButton.setEnabled(true);
			if (sel.isStandard()) {
				deleteButton.setEnabled(false);
				defaultButton.setEnabled(false);
			}
			else {
				deleteButton.setEnabled(true);
				defaultButton.setEnabled(true);
			}
			duplicateButton.setEnabled(true);
		}
	}

	/** Creates the form components and their layouts. */
	private void initComponents() {

		toolbarPanel = new JPanel();
		addButton = new JButton();
		deleteButton = new JButton();
		defaultButton = new JButton();
		duplicateButton = new JButton();
		tableScroll = new JScrollPane();
		table = new JTable();
		editPanel = new JPanel();
		editButton = new JButton();
		saveButton = new JButton();
		subjectLabel = new JLabel();
		nameLabel = new JLabel();
		nameField = new JTextField();
		textScroll = new JScrollPane();
		textArea = new JTextArea();
		textLabel = new JLabel();
		subjectField = new JTextField();
		cancelButton = new JButton();

		addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
		addButton.setText("Hinzufügen");
		addButton.addActionListener(new AddButtonListener5(this));

		deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
		deleteButton.setText("Löschen");
		deleteButton.addActionListener(new DeleteButtonListener5(this));

		defaultButton.setText("Standard festlegen");
		defaultButton.addActionListener(new DefaultButtonListener2(this));

		duplicateButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
		duplicateButton.setToolTipText("Duplizieren");
		duplicateButton.addActionListener(new DuplicateButtonListener2(this));

		GroupLayout toolbarLayout = new GroupLayout(toolbarPanel);
		toolbarPanel.setLayout(toolbarLayout);
		toolbarLayout.setHorizontalGroup(
		    toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(toolbarLayout.createSequentialGroup()
		        .addContainerGap()
		        .addComponent(addButton)
		        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(deleteButton)
		        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(defaultButton)
		        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		        .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);
		toolbarLayout.setVerticalGroup(
		    toolbarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(toolbarLayout.createSequentialGroup()
		        .addContainerGap()
		        .addGroup(toolbarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                  .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		                  .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		                  .addComponent(defaultButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		                  .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
		        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
		);

		// The four initial rows disappear when the constructor's reloadTemplates clears the model.
		table.setModel(new TemplateTableModel(this,
		                   new Object[][]{
		{null, "Adresse1"},
		{null, "Adresse2"},
		{null, "Adresse3"},
		{null, "Adresse4"}
		}, new String[]{
		                       "Status", "Bezeichnung"}));
		// Automatic resizing is off, so the columns keep the preferred widths of 100 and 600 set
		// below.
		table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		table.setRowHeight(20);
		table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		table.getTableHeader().setReorderingAllowed(false);
		table.addMouseListener(new TableMouseListener2(this));
		table.addKeyListener(new TableKeyListener2(this));
		tableScroll.setViewportView(table);
		if (table.getColumnModel().getColumnCount()>0) {
			table.getColumnModel().getColumn(0).setPreferredWidth(100);
			table.getColumnModel().getColumn(1).setPreferredWidth(600);
		}

		editPanel.setBorder(BorderFactory.createEtchedBorder());

		editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
		editButton.setText("Ändern");
		editButton.addActionListener(new EditButtonListener5(this));

		saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
		saveButton.setText("Speichern");
		saveButton.addActionListener(new SaveButtonListener4(this));

		subjectLabel.setText("Betreff:");

		nameLabel.setText("Bezeichnung:");

		nameField.setEditable(false);

		textArea.setColumns(20);
		textArea.setFont(UIManager.getFont("TextField.font"));
		textArea.setLineWrap(true);
		textArea.setRows(5);
		textArea.setWrapStyleWord(true);
		textScroll.setViewportView(textArea);

		textLabel.setText("Vorlagentext:");

		// This text is always overwritten by updateDetails before the panel is shown.
		subjectField.setText("jTextField1");

		cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_chb24.png"))); // NOI18N
		cancelButton.setText("Abbrechen");
		cancelButton.setToolTipText("");
		cancelButton.addActionListener(new CancelButtonListener3(this));

		GroupLayout editLayout = new GroupLayout(editPanel);
		editPanel.setLayout(editLayout);
		editLayout.setHorizontalGroup(
		    editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(GroupLayout.Alignment.TRAILING, editLayout.createSequentialGroup()
		              .addContainerGap()
		              .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addGroup(editLayout.createSequentialGroup()
		                                  .addComponent(editButton)
		                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                  .addComponent(cancelButton)
		                                  .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		                                  .addComponent(saveButton)
		                                  .addGap(0, 0, Short.MAX_VALUE))
		                        .addGroup(editLayout.createSequentialGroup()
		                                  .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                                            .addComponent(nameLabel)
		                                            .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
		                                                      .addComponent(textLabel)
		                                                      .addComponent(subjectLabel)))
		                                  .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		                                  .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                                            .addComponent(subjectField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 753, Short.MAX_VALUE)
		                                            .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 753, Short.MAX_VALUE)
		                                            .addComponent(textScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 753, Short.MAX_VALUE))))
		              .addContainerGap())
		);
		editLayout.setVerticalGroup(
		    editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(GroupLayout.Alignment.TRAILING, editLayout.createSequentialGroup()
		              .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		              .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		                        .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
		                        .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
		              .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
		              .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		                        .addComponent(nameLabel))
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
		                        .addComponent(subjectLabel)
		                        .addComponent(subjectField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addGroup(editLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addComponent(textLabel)
		                        .addComponent(textScroll, GroupLayout.PREFERRED_SIZE, 278, GroupLayout.PREFERRED_SIZE))
		              .addContainerGap())
		);

		GroupLayout panelLayout = new GroupLayout(this);
		setLayout(panelLayout);
		panelLayout.setHorizontalGroup(
		    panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		    .addGroup(panelLayout.createSequentialGroup()
		              .addContainerGap()
		              .addGroup(panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		                        .addComponent(editPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
		                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE))
		              .addContainerGap())
		);
		panelLayout.setVerticalGroup(
		    panelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
		    .addGroup(panelLayout.createSequentialGroup()
		              .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 232, Short.MAX_VALUE)
		              .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
		              .addComponent(editPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
		              .addContainerGap())
		);
	}

	/**
	 * Switches between view and edit mode: while editing, the table and the list buttons are
	 * disabled so the selection cannot change under an unsaved edit, and only save and cancel
	 * work.
	 */
	private void setEditing(boolean editing) {
		addButton.setEnabled(!editing);
		deleteButton.setEnabled(!editing);
		defaultButton.setEnabled(!editing);
		duplicateButton.setEnabled(!editing);
		table.setEnabled(!editing);
		editButton.setEnabled(!editing);
		saveButton.setEnabled(editing);
		cancelButton.setEnabled(editing);
		nameField.setEditable(editing);
		subjectField.setEditable(editing);
		textArea.setEditable(editing);
		// Editable fields take the table's background and read-only ones the panel's, so the mode
		// can be seen from the field colour.
		Color c=table.getBackground();
		if (!editing) {
			c=this.getBackground();
		}
		subjectField.setBackground(c);
		nameField.setBackground(c);
		textArea.setBackground(c);
		if (editing) {
			nameField.requestFocus();
		}
	}

	private JButton addButton;
	private JButton cancelButton;
	private JButton defaultButton;
	private JButton deleteButton;
	private JButton duplicateButton;
	private JButton editButton;
	private JPanel editPanel;
	private JTextField nameField;
	private JLabel nameLabel;
	private JButton saveButton;
	private JTextField subjectField;
	private JLabel subjectLabel;
	private JTable table;
	private JScrollPane tableScroll;
	private JTextArea textArea;
	private JLabel textLabel;
	private JScrollPane textScroll;
	private JPanel toolbarPanel;

	/**
	 * Saves an empty template straight away so that it has an id, then opens it for editing. If
	 * the user cancels, cancelEdit deletes the empty record again.
	 */
	void addTemplate(ActionEvent evt) {
		try {
			MailTemplate t = new MailTemplate();
			MailTemplateRepository.save(t);
			MailTemplateRepository.clearCache();
			reloadTemplates();
			// sel and added are set after the reload, because reloadTemplates sets sel back to
			// null.
			sel=t;
			added=t;
			updateDetails();
			setEditing(true);
			// The new row is found by the id it got from save, because its name is not yet known.
			selectRowById(t.getValue());
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Needs a non-null sel; updateDetails enables the delete button only when sel is set and not
	 * standard, and only a YES answer deletes.
	 */
	final void deleteTemplate(ActionEvent evt) {
		try {
			int mbr=JOptionPane.showConfirmDialog(null,translator.getText(364)+"\n"+sel.getName(),translator.getText(60),JOptionPane.YES_NO_OPTION);
			if (mbr==JOptionPane.YES_OPTION) {
				MailTemplateRepository.delete(sel);
				MailTemplateRepository.clearCache();
				reloadTemplates();
			}
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	final void editTemplate(ActionEvent evt) {
		setEditing(true);
	}

	/**
	 * Saving is done entirely by getCount; its result is ignored here.
	 */
	final void saveTemplate(ActionEvent evt) {
		getCount();
	}

	/**
	 * First clears the flag on every row of the template table with a direct SQL update, then sets
	 * it on sel, so at most one template ends up as standard; a failed reset is reported and the
	 * method carries on.
	 */
	final void setAsDefault(ActionEvent evt) {
		try {
			try {
				DbConnection.runUpdate(AppContext.getInstance(),"update "+AppContext.getInstance().getPrefix()+"dict_mailvorlage set def=0");
			}
			catch (AppException ex) {
				translator.showException(ex);
				sel.setStandard(false);
			}
			sel.setStandard(true);
			MailTemplateRepository.update(sel);
			MailTemplateRepository.clearCache();
			// The selected row is remembered before reloadTemplates clears the selection; with
			// nothing selected the last row is used, for example row 4 of 5 rows.
			int[] ilist=table.getSelectedRows();
			int row;
			if (ilist.length>0) {
				row=ilist[0];
			}
			else {
				row=table.getRowCount()-1;
			}
			reloadTemplates();
			table.getSelectionModel().setSelectionInterval(row,row);
			Rectangle b=table.getCellRect(row,0,true);
			table.scrollRectToVisible(b);
			// Called without an event so it only reads the restored selection back into sel and
			// the fields.
			onTableClick(null);
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * Enter in the table accepts the entry of the dialog set by execute.
	 */
	void onKeyPressed(KeyEvent evt) {
		if (evt.getKeyCode()==KeyEvent.VK_ENTER) {
			if (dialog!=null) {
				dialog.acceptEntry();
			}
		}
	}

	/**
	 * Loads the template of the selected row into sel and the fields; called with null from code
	 * and the selection listener, and with the mouse event from the table, where a double-click
	 * also accepts the dialog entry.
	 */
	void onTableClick(MouseEvent evt) {
		MailTemplate t;
		try {
			// While editing, selection changes are ignored so the fields keep the unsaved input.
			if (saveButton.isEnabled()) {
				return;
			}
			int[] ilist=table.getSelectedRows();
			if (ilist.length>0) {
				int row=ilist[0];
				// The row is matched by the name in column 1, so template names must be unique,
				// which getCount enforces when saving.
				t=MailTemplateRepository.findByName((String) table.getValueAt(row, 1));
				// Clicking the row that is already shown skips updateDetails, so it does not reset
				// the fields, but a double-click still accepts the dialog entry.
				if (sel==t) {
					if (evt!=null) {
						if (evt.getClickCount()==2) {
							if (dialog!=null) {
								dialog.acceptEntry();
							}
						}
					}
					return;
				}
				sel=t;
			}
			// With no selected row and no previous selection there is nothing to show, so the
			// fields stay as they are.
			if (sel==null) {
				return;
			}
			updateDetails();
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
		if (evt!=null) {
			if (evt.getClickCount()==2) {
				if (dialog!=null) {
					dialog.acceptEntry();
				}
			}
		}
	}

	/**
	 * Copies name, subject and text of sel into a new non-standard template, stores it and opens
	 * it in edit mode.
	 */
	final void duplicateTemplate(ActionEvent evt) {
		try {
			MailTemplate t = new MailTemplate();
			t.setStandard(false);
			// The suffix starts at 2 and rises until a free name is found: copying "Info" gives
			// "Info (2)", or "Info (3)" when "Info (2)" exists.
			int i=1;
			String nn;
			do {
				i++;
				nn=sel.getName()+" ("+i+")";
			}
			while (nameExists(nn));
			t.setName(nn);
			t.setSubject(sel.getSubject());
			t.setText(sel.getText());
			MailTemplateRepository.save(t);
			MailTemplateRepository.clearCache();
			reloadTemplates();
			sel=t;
			updateDetails();
			setEditing(true);
			selectRowById(t.getValue());
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
	}

	/**
	 * setEditing(false) comes first so that onTableClick is not stopped by its edit-mode check.
	 */
	final void cancelEdit(ActionEvent evt) {
		setEditing(false);
		// When the template being edited is the empty one added by addTemplate, it is deleted
		// instead of kept.
		if (added!=null && sel==added) {
			try {
				MailTemplateRepository.delete(added);
				MailTemplateRepository.clearCache();
				reloadTemplates();
			}
			catch (AppException ex) {
				AppContext.getInstance().showError(ex);
			}
			return;
		}
		// Clearing sel makes onTableClick reload the selected template from the repository, which
		// discards the unsaved field contents.
		sel=null;
		onTableClick(null);
	}

	/**
	 * Linear scan over all templates with an exact, case-sensitive name comparison.
	 */
	private boolean nameExists(String nn) throws AppException {
		List<MailTemplate> l1 = MailTemplateRepository.getAll();
		Iterator<MailTemplate> it=l1.iterator();
		while (it.hasNext()) {
			MailTemplate t2 = it.next();
			if (t2.getName().equals(nn)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Object getData() {
		return sel;
	}

	@Override
	public String getLabel() {
		return title;
	}

	@Override
	public int getCount() {
		try {
			if (!saveButton.isEnabled()) {
				return 0;
			}
			
			// check duplicate template name 
			String nn= this.nameField.getText();
			List<MailTemplate> l1 = MailTemplateRepository.getAll();
			Iterator<MailTemplate> it=l1.iterator();
			while (it.hasNext()) {
				MailTemplate t2 = it.next();
				// The record being edited is excluded by id, so keeping its own name is not a
				// conflict.
				if (t2.getValue()!=sel.getValue() && t2.getName().equals(nn)) {
					JOptionPane.showMessageDialog(this, translator.getText(611), translator.getText(29),JOptionPane.ERROR_MESSAGE);
					return 1;
				}
			}
			// Edit mode ends before the fields are read; the fields stay filled, only their
			// editability changes.
			setEditing(false);
			sel.setName(nameField.getText());
			sel.setSubject(subjectField.getText());
			sel.setText(textArea.getText());
			
			MailTemplateRepository.update(sel);
			MailTemplateRepository.clearCache();
			// The id is taken before reloadTemplates sets sel to null, so the saved row can be
			// selected again afterwards.
			int value=sel.getValue();
			reloadTemplates();
			selectRowById(value);
			// Reads the re-selected row back into sel and the detail fields.
			onTableClick(null);
			return 0;
		}
		catch (AppException ex) {
			AppContext.getInstance().showError(ex);
		}
		return 0;
	}

	@Override
	public void execute(EntryDialog dialog) {
		this.dialog=dialog;
	}

	/**
	 * Finds the row by the position of the id in getAll, which matches the table order; when no id
	 * matches, idx ends equal to the number of templates, one past the last row.
	 */
	private void selectRowById(int value) throws AppException {
		int idx=0;
		Iterator<MailTemplate> t2=MailTemplateRepository.getAll().iterator();
		while (t2.hasNext()) {
			MailTemplate t3 = t2.next();
			if (t3.getValue()==value) {
				break;
			}
			idx++;
		}
		table.getSelectionModel().setSelectionInterval(idx, idx);
		Rectangle b=table.getCellRect(idx, 0, true);
		table.scrollRectToVisible(b);
	}
	
}
