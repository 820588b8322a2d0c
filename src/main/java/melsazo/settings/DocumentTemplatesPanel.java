/*
 * Shows all stored document templates in a two-column table and edits the selected one in a detail
 * area below it. Every change goes through DocumentTextDao, followed by clearCache and
 * refreshTable, which rebuilds the rows and resets the selection. The field selected is the
 * template shown in the details, and the enabled state of the save button doubles as the edit-mode
 * flag that onRowSelected and getCount check. Through ValueSource a host dialog can read the
 * selection, and once it registers via execute, Enter or a double click call its acceptEntry.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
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
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.dict.DocumentText;
import melsazo.dict.DocumentType;
import melsazo.dictionary.DocumentTextDao;
import melsazo.dictionary.DocumentTypeDao;
import melsazo.ui2.TableStyler;

/**
 * Panel to manage the document templates or DocumentText objects. Allows the
 * creation of new templates, editing existing or deletion templates.
 */
public class DocumentTemplatesPanel extends JPanel implements ValueSource {

    /**
     * Static, so each panel's localize overwrites it for every instance; getLabel returns whatever
     * was written last.
     */
    private static String title = "Dokumentenvorlagen";
    /**
     * Source of localized texts looked up by numeric key; it must be set before localize and
     * refreshTable, which both read it.
     */
    private melsazo.AppContext messages;
    /**
     * The template shown in the detail fields, or null; refreshTable resets it, and row selection,
     * onNew, onCopy and getCount assign it again.
     */
    private DocumentText selected;
    /** The template that onNew stored empty; cancelling its first edit deletes it again. */
    private DocumentText added;
    /**
     * Host dialog registered via execute; while it is null, Enter and double clicks on the table
     * do nothing.
     */
    private EntryDialog listener;
    private JButton addButton;
    private JButton editButton;
    private JButton saveButton;
    private JButton deleteButton;
    private JButton cancelButton;
    private JButton copyButton;
    private JLabel text1Label;
    private JLabel nameLabel;
    private JLabel text2Label;
    private JPanel editPanel;
    private JPanel toolBar;
    private JScrollPane tableScroll;
    private JScrollPane text1Scroll;
    private JScrollPane text2Scroll;
    private JTable table;
    private JTextArea text1Area;
    private JTextArea text2Area;
    private JTextField nameField;

    /**
     * Constructs a new DocumentTemplatesPanel instance.
     * @param context The source of the localized texts.
     * @param selectedName The name of the template to select initially, if any.
     */
    public DocumentTemplatesPanel(melsazo.AppContext context, String selectedName) {
        // initComponents must run first because localize and setEditMode work on the widgets it
        // creates, and messages must be set before localize reads it.
        initComponents();
        messages = context;
        localize();
        setEditMode(false);
        try {
            refreshTable();
            if (selectedName != null) {
                int i = -1;
                // The counter i is used as the table row because refreshTable adds one row per
                // getAll entry in iteration order.
                for (DocumentText docText : (List<DocumentText>) DocumentTextDao.getAll()) {
                    i++;
                    if (docText.getDescription().equals(selectedName)) {
                        selected = docText;
                        table.getSelectionModel().setSelectionInterval(i, i);
                        table.scrollRectToVisible(table.getCellRect(i, 0, true));
                        updateDetails();
                        break;
                    }
                }
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        // Registered only after the initial selection, so the programmatic selection above does
        // not trigger onRowSelected.
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener2(this));
    }

    /**
     * Numbers are message keys of melsazo.AppContext; the column headers must be set before TableStyler
     * runs.
     */
    private void localize() {
        title = messages.getText(760);
        addButton.setText(messages.getText(6));
        deleteButton.setText(messages.getText(7));
        copyButton.setToolTipText(messages.getText(188));
        table.getColumnModel().getColumn(0).setHeaderValue(messages.getText(8));
        table.getColumnModel().getColumn(1).setHeaderValue(messages.getText(116));
        editButton.setText(messages.getText(34));
        cancelButton.setText(messages.getText(5));
        saveButton.setText(messages.getText(4));
        nameLabel.setText(messages.getText(8) + ":");
        text1Label.setText(messages.getText(493) + ":");
        text2Label.setText(messages.getText(494) + ":");
        TableStyler.styleTable(messages, table);
    }

    /**
     * Reloads the table rows from the stored document templates.
     */
    public void refreshTable() {
        try {
            // Rows are removed from the last index down, so each removeRow leaves the indices
            // still to be removed unchanged.
            DefaultTableModel model = (DefaultTableModel) table.getModel();
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Cleared so the details show nothing unless exactly one row is auto-selected below.
            selected = null;
            List<DocumentText> docTypes = DocumentTextDao.getAll();
            for (DocumentText docType : docTypes) {
                Object[] odata = new Object[2];
                odata[0] = docType.getDescription();
                // Column 1 shows message 679 for a default template and message 680 for any other.
                if (docType.isDefault()) {
                    odata[1] = messages.getText(679);
                } else {
                    odata[1] = messages.getText(680);
                }
                model.addRow(odata);
            }
            // With exactly one template it is selected automatically; with zero or several rows
            // selected stays null and the details are emptied.
            if (table.getRowCount() == 1) {
                selected = DocumentTextDao.findByName((String) table.getValueAt(0, 0));
                table.getSelectionModel().setSelectionInterval(0, 0);
                table.scrollRectToVisible(table.getCellRect(0, 0, true));
            }
            // setEditMode(false) enables every toolbar button, so updateDetails must run after it
            // to disable edit, delete and copy again where the selection calls for it.
            setEditMode(false);
            updateDetails();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * With no selection all fields are emptied and actions disabled. Delete is enabled only for a
     * non-default template and disabled otherwise.
     */
    private void updateDetails() {
        if (selected == null) {
            text1Area.setText("");
            text2Area.setText("");
            nameField.setText("");
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            copyButton.setEnabled(false);
        } else {
            nameField.setText(selected.getDescription());
            text1Area.setText(selected.getText1());
            text2Area.setText(selected.getText2());
            // Resetting the caret to 0 shows each text from its beginning rather than wherever
            // setText left it.
            text1Area.setCaretPosition(0);
            text2Area.setCaretPosition(0);
            editButton.setEnabled(true);
            if (!selected.isDefault()) {
                deleteButton.setEnabled(true);
            } else {
                deleteButton.setEnabled(false);
            }
            copyButton.setEnabled(true);
        }
    }

    private void initComponents() {
        toolBar = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        copyButton = new JButton();
        tableScroll = new JScrollPane();
        table = new JTable();
        editPanel = new JPanel();
        editButton = new JButton();
        saveButton = new JButton();
        text1Label = new JLabel();
        nameLabel = new JLabel();
        nameField = new JTextField();
        text1Scroll = new JScrollPane();
        text1Area = new JTextArea();
        text2Label = new JLabel();
        text2Scroll = new JScrollPane();
        text2Area = new JTextArea();
        cancelButton = new JButton();

        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new NewTemplateListener(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new ModelRelayAction(this));

        copyButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        copyButton.setToolTipText("Duplizieren");
        copyButton.addActionListener(new EditRelayAction(this));

        GroupLayout toolBarLayout = new GroupLayout(toolBar);
        toolBar.setLayout(toolBarLayout);
        toolBarLayout.setHorizontalGroup(
                toolBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolBarLayout.createSequentialGroup()
                        .addContainerGap()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        toolBarLayout.setVerticalGroup(
                toolBarLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(toolBarLayout.createSequentialGroup()
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(toolBarLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(copyButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
        );

        // These initial rows and headers do not last: refreshTable removes every row and localize
        // sets the headers.
        table.setModel(new TwoColumnTableModel(this,
                new Object[][]{{"Adresse1", null}, {"Adresse2", null}, {"Adresse3", null}, {"Adresse4", null}},
                new String[]{"Bezeichnung", "Standard"}));
        // AUTO_RESIZE_OFF keeps the preferred widths of 400 and 100 pixels set below instead of
        // stretching the columns to the viewport.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // With SINGLE_SELECTION getSelectedRows holds at most one index, though onDelete loops
        // over all of them.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new OwnerMousePressAdapter(this));
        table.addKeyListener(new OwnerKeyPressAdapter(this));
        tableScroll.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(400);
            table.getColumnModel().getColumn(1).setPreferredWidth(100);
        }

        editPanel.setBorder(BorderFactory.createEtchedBorder());

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addActionListener(new CancelRelayAction(this));

        saveButton.setIcon(new ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveRelayAction(this));

        text1Label.setText("Textblock 1:");

        nameLabel.setText("Bezeichnung:");

        // The name stays read-only until setEditMode(true) unlocks it for a non-default template.
        nameField.setEditable(false);

        text1Area.setColumns(20);
        text1Area.setLineWrap(true);
        text1Area.setRows(5);
        text1Area.setWrapStyleWord(true);
        text1Scroll.setViewportView(text1Area);

        text2Label.setText("Textblock 2:");

        text2Area.setColumns(20);
        text2Area.setLineWrap(true);
        text2Area.setRows(5);
        text2Area.setWrapStyleWord(true);
        text2Scroll.setViewportView(text2Area);

        cancelButton.setIcon(new ImageIcon(getClass().getResource("/cancel_chb24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelEditListener(this));

        GroupLayout editPanelLayout = new GroupLayout(editPanel);
        editPanel.setLayout(editPanelLayout);
        editPanelLayout.setHorizontalGroup(
                editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(editPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(editPanelLayout.createSequentialGroup()
                                        .addComponent(editButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(cancelButton)
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                        .addComponent(saveButton)
                                        .addGap(0, 0, Short.MAX_VALUE))
                                .addGroup(editPanelLayout.createSequentialGroup()
                                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(nameLabel)
                                                .addComponent(text1Label, GroupLayout.Alignment.TRAILING)
                                                .addComponent(text2Label, GroupLayout.Alignment.TRAILING))
                                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(text2Scroll, GroupLayout.Alignment.TRAILING)
                                                .addComponent(text1Scroll, GroupLayout.Alignment.TRAILING)
                                                .addComponent(nameField))))
                        .addContainerGap())
        );
        editPanelLayout.setVerticalGroup(
                editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(editPanelLayout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(nameLabel)
                                .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(text1Scroll, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                .addComponent(text1Label))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(editPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(text2Label)
                                .addComponent(text2Scroll, GroupLayout.DEFAULT_SIZE, 171, Short.MAX_VALUE))
                        .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(toolBar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(editPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 884, Short.MAX_VALUE))
                        .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(toolBar, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 208, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
        );
    }

    /**
     * Switches between view and edit mode; the save button's enabled state set here is what
     * onRowSelected and getCount test to tell whether an edit is in progress.
     */
    private void setEditMode(boolean editing) {
        addButton.setEnabled(!editing);
        // While editing, every toolbar action and the table itself are locked and only cancel and
        // save respond.
        deleteButton.setEnabled(!editing);
        copyButton.setEnabled(!editing);
        table.setEnabled(!editing);
        editButton.setEnabled(!editing);
        cancelButton.setEnabled(editing);
        saveButton.setEnabled(editing);
        // The name field's editability changes only when the selection is a non-default template;
        // otherwise it keeps its current state.
        if ((selected != null) && (!selected.isDefault())) {
            nameField.setEditable(editing);
        }
        text1Area.setEditable(editing);
        text2Area.setEditable(editing);
        if (editing) {
            // A fresh JTextField supplies the look and feel's editable-field background; in view
            // mode the areas take the name field's background instead.
            text1Area.setBackground(new JTextField().getBackground());
            text2Area.setBackground(new JTextField().getBackground());
        } else {
            text1Area.setBackground(nameField.getBackground());
            text2Area.setBackground(nameField.getBackground());
        }
        if (editing) {
            nameField.requestFocus();
        }
    }

    /**
     * Stores an empty template at once so it gets a table row, then opens it for editing; added
     * marks it so that onCancel can delete it again.
     */
    void onNew(ActionEvent evt) {
        try {
            DocumentText newDoc = new DocumentText();
            DocumentTextDao.save(newDoc);
            DocumentTextDao.clearCache();
            // refreshTable resets selected to null, which is why selected and added are assigned
            // only after it.
            refreshTable();
            selected = newDoc;
            added = newDoc;
            updateDetails();
            setEditMode(true);
            // setEditMode(true) has already enabled the save button, so the selection change made
            // here makes onRowSelected return at once and selected stays the new template.
            table.getSelectionModel().setSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
            table.scrollRectToVisible(table.getCellRect(table.getRowCount() - 1, 0, true));
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Deletes the selected templates after two checks: none may be listed in any document type's
     * text list, and the user must answer Yes to a confirmation listing their names.
     */
    final void onDelete(ActionEvent evt) {
        try {
            int[] rows = table.getSelectedRows();
            if (rows.length == 0) {
                return;
            }
            // Check if the text block to be deleted is referenced by any document type
            boolean intersected = false;
            // A single referenced template blocks the whole deletion and shows error message 696.
            for (int i = 0; i < rows.length; i++) {
                DocumentText delText = DocumentTextDao.findByName((String) table.getValueAt(rows[i], 0));
                List<DocumentType> docTypes = DocumentTypeDao.getAll();
                for (DocumentType docType : docTypes) {
                    if (isReferencedBy(docType, delText.getDescription())) {
                        intersected = true;
                        break;
                    }
                }
            }
            if (intersected) {
                JOptionPane.showMessageDialog(this, messages.getText(696), messages.getText(29), JOptionPane.ERROR_MESSAGE);
                return;
            }
            // All templates are looked up before any is deleted, so every lookup still reads the
            // table as it was before the deletion.
            List<DocumentText> delTextList = new ArrayList<>();
            String names = "";
            for (int i = 0; i < rows.length; i++) {
                DocumentText delText = DocumentTextDao.findByName((String) table.getValueAt(rows[i], 0));
                delTextList.add(delText);
                // Each name is prefixed by a newline, giving one name per line under message 697
                // in the confirmation.
                names += "\n" + delText.getDescription();
            }
            // Only YES proceeds; No or closing the dialog returns without deleting anything.
            if (JOptionPane.showConfirmDialog(null, messages.getText(697) + "\n" + names, messages.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            for (DocumentText delText : delTextList) {
                DocumentTextDao.delete(delText);
            }
            DocumentTextDao.clearCache();
            refreshTable();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void onEdit(ActionEvent evt) {
        setEditMode(true);
    }

    /**
     * The save itself is done by getCount; its return value is ignored here.
     */
    final void onSave(ActionEvent evt) {
        getCount();
    }

    void onTableKeyPressed(KeyEvent e) {
        // Enter accepts the selected template
        if (e.getKeyCode() == KeyEvent.VK_ENTER && listener != null) {
            listener.acceptEntry();
        }
    }

    /**
     * Called with null by TableSelectionListener2, onCancel and getCount; only a non-null event
     * with a click count of 2 can reach acceptEntry.
     */
    void onRowSelected(MouseEvent e) {
        try {
            // While editing, selection changes are ignored so the edited template stays in
            // selected.
            if (saveButton.isEnabled()) {
                return;
            }
            DocumentText other;
            int[] rows = table.getSelectedRows();
            if (rows.length > 0) {
                other = DocumentTextDao.findByName((String) table.getValueAt(rows[0], 0));
                // Compared by reference: when findByName returns the object already in selected,
                // the details are not reloaded and only a double click is acted on.
                if (selected == other) {
                    if ((e != null) && (e.getClickCount() == 2)) {
                        // Double click
                        if (listener != null) {
                            listener.acceptEntry();
                        }
                    }
                    return;
                }
                selected = other;
            }
            // When no row is selected, selected keeps its previous value; if that value is null
            // the method stops here.
            if (selected == null) {
                return;
            }
            updateDetails();
            // A double click on a newly selected row first shows its details, then calls
            // acceptEntry.
            if ((e != null) && (e.getClickCount() == 2)) {
                // Double click
                if (listener != null) {
                    listener.acceptEntry();
                }
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Duplicates the selected template as a non-default one under a free name and opens the copy
     * for editing; the copy is stored before editing starts.
     */
    final void onCopy(ActionEvent evt) {
        try {
            DocumentText newDoc = new DocumentText();
            newDoc.setDefault(false);
            int copyIndex = 1;
            String newName = "";
            // copyIndex is incremented before first use, so the first candidate ends in (2):
            // copying "Letter" tries "Letter (2)", then "Letter (3)" if that name is taken, and so
            // on.
            do {
                copyIndex++;
                newName = selected.getDescription() + " (" + copyIndex + ")";
            } while (nameExists(newName));
            newDoc.setDescription(newName);
            newDoc.setText1(selected.getText1());
            newDoc.setText2(selected.getText2());
            DocumentTextDao.save(newDoc);
            DocumentTextDao.clearCache();
            refreshTable();
            // Unlike onNew, added is not set here, so cancelling this edit keeps the stored copy.
            selected = newDoc;
            updateDetails();
            setEditMode(true);
            // As in onNew, edit mode is already on when the selection moves, so onRowSelected
            // leaves selected as the copy.
            table.getSelectionModel().setSelectionInterval(table.getRowCount() - 1, table.getRowCount() - 1);
            table.scrollRectToVisible(table.getCellRect(table.getRowCount() - 1, 0, true));
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Discards the edits by re-reading the current table row into the detail fields. A template
     * that onNew stored empty is deleted again instead.
     */
    final void onCancel(ActionEvent evt) {
        // Leaving edit mode first disables the save button; otherwise onRowSelected below would
        // return at once.
        setEditMode(false);
        // Compared by reference with the object that onNew stored.
        if (added != null && selected == added) {
            try {
                DocumentTextDao.delete(added);
                DocumentTextDao.clearCache();
                refreshTable();
            } catch (AppException ex) {
                AppContext.getInstance().showError(ex);
            }
            return;
        }
        // Clearing selected forces onRowSelected past its same-template check, so the details are
        // re-read from the stored template and unsaved field edits are dropped.
        selected = null;
        onRowSelected((MouseEvent) null);
    }

    /**
     * Exact, case-sensitive comparison against every stored template's description; onCopy uses it
     * to find a free name.
     */
    private boolean nameExists(String name) throws AppException {
        List<DocumentText> docTexts = DocumentTextDao.getAll();
        for (DocumentText docText : docTexts) {
            if (docText.getDescription().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gives the host the current template, or null when none is selected.
     */
    @Override
    public Object getData() {
        return selected;
    }

    @Override
    public String getLabel() {
        return title;
    }

    /**
     * Performs the save for onSave. It returns 0 when not in edit mode or after a save attempt,
     * and 1 when another template already has the entered name, in which case edit mode stays on.
     */
    @Override
    public int getCount() {
        try {
            if (!saveButton.isEnabled()) {
                return 0;
            }
            String newName = nameField.getText();
            List<DocumentText> docTexts = DocumentTextDao.getAll();
            for (DocumentText docText : docTexts) {
                // Templates are told apart by getValue, so the selected one may keep its own name;
                // for example, renaming to "Adresse2" while a different template has that
                // description shows message 611.
                if ((docText.getValue() != selected.getValue()) && docText.getDescription().equals(newName)) {
                    JOptionPane.showMessageDialog(this, messages.getText(611), messages.getText(29), JOptionPane.ERROR_MESSAGE);
                    return 1;
                }
            }
            setEditMode(false);
            selected.setDescription(nameField.getText());
            selected.setText1(text1Area.getText());
            selected.setText2(text2Area.getText());
            DocumentTextDao.update(selected);
            DocumentTextDao.clearCache();
            // The selected row is remembered before refreshTable clears the selection, with the
            // last row as fallback; after the rebuild that row is selected again and
            // onRowSelected(null) reloads selected and the details from it.
            int[] rows = table.getSelectedRows();
            int row;
            if (rows.length > 0) {
                row = rows[0];
            } else {
                row = table.getRowCount() - 1;
            }
            refreshTable();
            table.getSelectionModel().setSelectionInterval(row, row);
            table.scrollRectToVisible(table.getCellRect(row, 0, true));
            onRowSelected((MouseEvent) null);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        return 0;
    }

    /**
     * Registers the host dialog whose acceptEntry is called on Enter and on double clicks.
     */
    @Override
    public void execute(EntryDialog dialog) {
        listener = dialog;
    }

    /**
     * The document type's text list is one string of names joined by "#", and each name must match
     * exactly; for example, "Adresse1#Adresse3" references "Adresse3" but not "Adresse".
     */
    private boolean isReferencedBy(DocumentType docType, String text) {
        String[] texts = docType.getDocumentTextList().split("#");
        for (int i = 0; i < texts.length; i++) {
            if (texts[i].equals(text)) {
                return true;
            }
        }
        return false;
    }                
}
