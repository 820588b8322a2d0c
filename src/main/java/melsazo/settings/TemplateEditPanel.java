/*
 * Manages text block templates in a table with a detail editor below it, reading and writing them
 * through InvoiceTextDao. Toolbar and detail buttons reach the package-private handlers through
 * small listener classes. Every change ends in reloadTemplates, which rebuilds the rows, leaves
 * edit mode and refreshes the detail fields. Rows are matched back to templates by the name in
 * column 1, so names must stay unique; addTemplate, duplicateTemplate and the save path in
 * getCount each check that. Edit mode is signalled by the save button being enabled, which both
 * handleTableMouse and getCount test, and an EntryDialog passed to execute is asked to accept the
 * entry on Enter or a double-click.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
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
import javax.swing.table.DefaultTableModel;

import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.dictionary.InvoiceTextDao;
import melsazo.dict.InvoiceTextBlock;
import melsazo.locale.Translator;
import melsazo.ui2.TableStyler;

/**
 * Panel for managing text block templates.
 * Supports adding, editing, deleting, duplicating, and setting defaults.
 */
public class TemplateEditPanel extends JPanel implements ValueSource {

    /**
     * Static, so the label that applyTexts loads is shared by every instance and returned by
     * getLabel; the literal only applies before the first panel is built.
     */
    private static String title = "Textvorlagen";

    /**
     * Supplies the UI texts by numeric id; it is assigned after initComponents and before
     * applyTexts, which reads it.
     */
    private melsazo.AppContext context;



    /**
     * Builds the components, swaps in the context texts and loads the table. When nextTitle names
     * an existing template, it selects that template and shows its details. A loading error is
     * shown through AppContext and still leaves a constructed panel.
     */
    public TemplateEditPanel(melsazo.AppContext ctx,String nextTitle) {
        // Must run first, because applyTexts and reloadTemplates work on the components created
        // here.
        initComponents();
        this.context = ctx;
        this.applyTexts();
        try {
            setEditMode(false);
            reloadTemplates();
            // A null nextTitle keeps the selection left by reloadTemplates, which is row 0 only
            // when there is exactly one template.
            if(nextTitle != null) {
                // Matching is by exact name; if no template matches, nothing is selected and the
                // fields stay as reloadTemplates left them.
                for(InvoiceTextBlock obj: (List<InvoiceTextBlock>) InvoiceTextDao.getAll())  {
                    if(obj.getName().equals(nextTitle)) {
                        selectTemplate(obj);
                        showSelectedDetails();
                        break;
                    }
                }
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        // Registered after the initial load and selection, so those selection changes do not run
        // handleTableMouse; from here on, every selection change refreshes the buttons and
        // details.
        templateTable.getSelectionModel().addListSelectionListener(new TableSelectionHandler(this));

    }

    /**
     * Replaces the literal labels set in initComponents with texts from the context, including
     * both column headers, then applies the shared table styling.
     */
    private void applyTexts() {
        title  = context.getText(292);
        addButton.setText(context.getText(6));
        deleteButton.setText(context.getText(7));
        defaultButton.setText(context.getText(346));

        duplicateButton.setToolTipText(context.getText(188));

        templateTable.getColumnModel().getColumn(0).setHeaderValue(context.getText(3));
        templateTable.getColumnModel().getColumn(1).setHeaderValue(context.getText(8));

        nameLabel.setText(context.getText(8) + ":");
        text1Label.setText(context.getText(493) + ":");
        text2Label.setText(context.getText(494) + ":");

        editButton.setText(context.getText(34));
        cancelButton.setText(context.getText(5));
        saveButton.setText(context.getText(4));
        TableStyler.styleTable(context, templateTable);
    }

    /**
     * Rebuilds the table from InvoiceTextDao.getAll: column 0 holds the default-marker text for
     * the default template or an empty string, and column 1 holds the name. Removing the rows
     * drops the selection, so callers that want a template selected call selectTemplate
     * afterwards.
     */
    public void reloadTemplates() throws AppException {
        DefaultTableModel model = (DefaultTableModel) templateTable.getModel();

        // Removing from the last index down keeps each index valid; counting up would skip rows as
        // later ones shift down.
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }

        List<InvoiceTextBlock> all = InvoiceTextDao.getAll();
        for (InvoiceTextBlock templ : all) {
            Object[] rowData = new Object[2];
            if (templ.isDefaultFlag()) {
                rowData[0] = context.getText(116);
            } else {
                rowData[0] = "";
            }
            rowData[1] = templ.getName();
            model.addRow(rowData);
        }

        // A lone template is selected automatically so showSelectedDetails below can fill the
        // fields; with zero or several rows, nothing is selected.
        if (templateTable.getRowCount() == 1) {
            templateTable.getSelectionModel().setSelectionInterval(0, 0);
            templateTable.scrollRectToVisible(templateTable.getCellRect(0, 0, true));
        }

        // Order matters: setEditMode(false) enables delete, default and duplicate unconditionally,
        // and showSelectedDetails then disables whatever the current selection does not allow.
        setEditMode(false);
        showSelectedDetails();
    }

    /**
     * Fills the detail fields from the single selected row and sets the row buttons. Any other
     * selection count clears the fields and disables edit, delete, default and duplicate.
     */
    private void showSelectedDetails() throws AppException {
        int[] rows = templateTable.getSelectedRows();
        if (rows.length != 1) {
            text1Area.setText("");
            text2Area.setText("");
            nameField.setText("");
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            defaultButton.setEnabled(false);
            duplicateButton.setEnabled(false);
            return;
        }

        // The template is looked up again by the name in column 1, which relies on names being
        // unique.
        InvoiceTextBlock templ = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));
        nameField.setText(templ.getName());
        text1Area.setText(templ.getTextBlock1());
        text2Area.setText(templ.getTextBlock2());
        // Moves the caret back to the beginning so a long text is shown from its start.
        text1Area.setCaretPosition(0);
        text2Area.setCaretPosition(0);
        editButton.setEnabled(true);

        // The default template can be neither deleted nor made default again, so both buttons are
        // off for it.
        if (templ.isDefaultFlag()) {
            deleteButton.setEnabled(false);
            defaultButton.setEnabled(false);
        } else {
            deleteButton.setEnabled(true);
            defaultButton.setEnabled(true);
        }

        duplicateButton.setEnabled(true);
    }

    /**
     * Creates and lays out the toolbar, table and detail editor with GroupLayout and wires each
     * button to its listener class; the labels set here are later replaced by applyTexts.
     */
    private void initComponents() {

        toolbarPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        defaultButton = new JButton();
        duplicateButton = new JButton();
        tableScroll = new JScrollPane();
        templateTable = new JTable();
        detailPanel = new JPanel();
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

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png" )));
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new AddAction2(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png" )));
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteAction2(this));

        defaultButton.setText("Standard festlegen");
        defaultButton.addActionListener(new DefaultAction(this));

        duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png" )));
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.addActionListener(new DuplicateAction(this));

        GroupLayout toolbarPanelLayout = new GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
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
        toolbarPanelLayout.setVerticalGroup(
                toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(toolbarPanelLayout.createSequentialGroup()
                                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGroup(toolbarPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(defaultButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                        )
        );

        // The four placeholder rows are removed by the first reloadTemplates. The model's editable
        // flags are both false, so all editing goes through the detail fields.
        templateTable.setModel(new EditableColumnsModel(this,
                new Object[][] {
                        {null, "Adresse1"},
                        {null, "Adresse2"},
                        {null, "Adresse3"},
                        {null, "Adresse4"},
                }, new String[] {
                "Status", "Bezeichnung"
        }));
        templateTable.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        templateTable.setRowHeight(20);
        // With single selection, user clicks and the setSelectionInterval(i, i) calls in this
        // class leave at most one selected row, which is what the handlers that require exactly
        // one row expect.
        templateTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        templateTable.getTableHeader().setReorderingAllowed(false);
        templateTable.addMouseListener(new TableMouseHandler(this));
        templateTable.addKeyListener(new TableKeyHandler(this));
        tableScroll.setViewportView(templateTable);
        // Guards the width settings against a model without columns; with the two-column model
        // above, the guard always passes.
        if (templateTable.getColumnModel().getColumnCount() > 0) {
            templateTable.getColumnModel().getColumn(0).setPreferredWidth(100);
            templateTable.getColumnModel().getColumn(1).setPreferredWidth(300);
        }

        detailPanel.setBorder(BorderFactory.createEtchedBorder());

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png" )));
        editButton.setText("Ändern");
        editButton.addActionListener(new EditAdapter(this));

        saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png" )));
        saveButton.setText("Speichern");
        saveButton.addActionListener(new SaveAction2(this));

        text1Label.setText("Textblock 1:");

        nameLabel.setText("Bezeichnung:");

        // Stays read-only until setEditMode(true), which also controls whether the two text areas
        // can be edited.
        nameField.setEditable(false);

        text1Area.setColumns(20);
        text1Area.setFont(UIManager.getFont("TextField.font"));
        text1Area.setLineWrap(true);
        text1Area.setRows(5);
        text1Scroll.setViewportView(text1Area);

        text2Label.setText("Textblock 2:");

        text2Area.setColumns(20);
        text2Area.setFont(UIManager.getFont("TextField.font"));
        text2Area.setLineWrap(true);
        text2Area.setRows(5);
        text2Scroll.setViewportView(text2Area);

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_chb24.png" )));
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new CancelAction2(this));

        GroupLayout detailPanelLayout = new GroupLayout(detailPanel);
        detailPanel.setLayout(detailPanelLayout);
        detailPanelLayout.setHorizontalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addGroup(detailPanelLayout.createSequentialGroup()
                                                .addComponent(editButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(cancelButton)
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                                .addComponent(saveButton)
                                                .addGap(0, 0, Short.MAX_VALUE))
                                        .addGroup(detailPanelLayout.createSequentialGroup()
                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(nameLabel)
                                                        .addComponent(text1Label, GroupLayout.Alignment.TRAILING)
                                                        .addComponent(text2Label, GroupLayout.Alignment.TRAILING))
                                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                        .addComponent(text2Scroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
                                                        .addComponent(text1Scroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)
                                                        .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 754, Short.MAX_VALUE)))
                                )
                                .addContainerGap())
        );
        detailPanelLayout.setVerticalGroup(
                detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(detailPanelLayout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                        .addComponent(nameLabel)
                                        .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(text1Scroll, GroupLayout.PREFERRED_SIZE, 180, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(text1Label))
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(text2Label)
                                        .addComponent(text2Scroll, GroupLayout.DEFAULT_SIZE, 197, Short.MAX_VALUE))
                                .addContainerGap())
        );

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(toolbarPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createSequentialGroup()
                                .addContainerGap()
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                        .addComponent(detailPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 870, Short.MAX_VALUE))
                                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addGroup(layout.createSequentialGroup()
                                .addComponent(toolbarPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 169, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addContainerGap())
        );
    }

    /**
     * Switches between browsing and editing. In edit mode the toolbar, table and edit button are
     * disabled, and cancel, save and the three fields are enabled; leaving edit mode does the
     * reverse. The row-dependent buttons are set without looking at the selection, so callers
     * follow up with showSelectedDetails or handleTableMouse to correct them.
     */
    private void setEditMode(boolean editing) {
        addButton.setEnabled(!editing);
        deleteButton.setEnabled(!editing);
        defaultButton.setEnabled(!editing);
        duplicateButton.setEnabled(!editing);
        templateTable.setEnabled(!editing);
        editButton.setEnabled(!editing);
        cancelButton.setEnabled(editing);
        saveButton.setEnabled(editing);
        nameField.setEditable(editing);
        text1Area.setEditable(editing);
        text2Area.setEditable(editing);
        // The text areas copy the name field's background after its editable state has changed, so
        // all three fields share the same editable or read-only look.
        text1Area.setBackground(nameField.getBackground());
        text2Area.setBackground(nameField.getBackground());
        // Focus goes to the name field so the user can start typing at once.
        if (editing) {
            nameField.requestFocus();
        }
    }

    /**
     * Inserts an empty template under the first free numbered name, selects it and opens it for
     * editing; an AppException at any step is shown and stops the sequence.
     */
    void addTemplate(ActionEvent evt) {
        try {
            InvoiceTextBlock block = new InvoiceTextBlock();
            int counter = 1;

            String name;
            // The counter is raised before use, so the first candidate ends in " (2)". If that
            // name exists, " (3)" is tried, and so on until nameExists returns false.
            do {
                counter++;
                name = Translator.translate("textvorlage") + " (" + counter + ")";
            } while (nameExists(name));

            block.setName(name);
            InvoiceTextDao.insert(block);
            InvoiceTextDao.clearCache();
            reloadTemplates();
            // After the reload, the new row is selected by id before its fields are shown and edit
            // mode is switched on.
            selectTemplate(block);
            showSelectedDetails();
            setEditMode(true);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Asks for confirmation, listing the selected names, and on Yes deletes each template and
     * reloads. No selection, or any answer other than Yes, leaves everything unchanged.
     */
    void deleteSelected(ActionEvent evt) {
        try {
            int[] rows = templateTable.getSelectedRows();
            if (rows.length == 0) {
                return;
            }

            List<InvoiceTextBlock> toDelete = new ArrayList<>();
            String namesList = "";

            // Templates are resolved before the dialog so the message can list their names; rows
            // named "A" and "B" give the list "\nA\nB".
            for (int i = 0; i < rows.length; i++) {
                InvoiceTextBlock b = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[i], 1));
                toDelete.add(b);
                namesList = namesList + "\n" + b.getName();
            }

            if (JOptionPane.showConfirmDialog(null, context.getText(651) + "\n" + namesList, context.getText(60), JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }

            for (InvoiceTextBlock b : toDelete) {
                InvoiceTextDao.delete(b);
            }

            InvoiceTextDao.clearCache();
            reloadTemplates();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Switches into editing for the current template; only the mode changes, since the fields
     * already show the selected template.
     */
    void startEditing(ActionEvent evt) {
        setEditMode(true);
    }

    /**
     * The save itself runs in getCount, whose return code is ignored here; any error dialog is
     * shown from inside getCount.
     */
    void onSave(ActionEvent evt) {
        this.getCount();
    }

    /**
     * Makes the selected template the only default: every other template flagged as default is
     * cleared and stored, then the selected one is flagged and stored.
     */
    void setDefault(ActionEvent evt) {
        try {
            int[] rows = templateTable.getSelectedRows();
            if (rows.length != 1) {
                return;
            }

            InvoiceTextBlock selected = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));

            List<InvoiceTextBlock> allBlocks = InvoiceTextDao.getAll();

            for (InvoiceTextBlock b : allBlocks) {
                // The selected template is skipped by id here; it is flagged after the loop.
                if (b.isDefaultFlag() && b.getId() != selected.getId()) {
                    b.setDefaultFlag(false);
                    InvoiceTextDao.update(b);
                }
            }

            selected.setDefaultFlag(true);
            InvoiceTextDao.update(selected);
            // The reload drops the selection, so the template is selected again and
            // handleTableMouse refreshes its fields and buttons, turning delete and default off
            // for the new default.
            reloadTemplates();
            selectTemplate(selected);
            handleTableMouse(null);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Enter on the table asks the dialog registered through execute to accept the entry; without
     * one, the key has no effect here.
     */
    void handleTableKey(KeyEvent evt) {
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && closeHandler != null) {
            closeHandler.acceptEntry();
        }
    }

    /**
     * Refreshes the row buttons and details for the current selection, and accepts the entry on a
     * double-click. It is also called with null from selection changes, cancel, save and
     * setDefault, and a null event skips the double-click check.
     */
    void handleTableMouse(MouseEvent evt) {
        try {
            // An enabled save button means edit mode, so selection changes then leave the fields
            // being edited untouched.
            if (saveButton.isEnabled()) {
                return;
            }

            int[] rows = templateTable.getSelectedRows();
            if (rows.length == 1) {
                InvoiceTextBlock selected = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));

                editButton.setEnabled(true);

                if (selected.isDefaultFlag()) {
                    deleteButton.setEnabled(false);
                    defaultButton.setEnabled(false);
                } else {
                    deleteButton.setEnabled(true);
                    defaultButton.setEnabled(true);
                }

                showSelectedDetails();
            } else {
                // Without exactly one selected row, the three buttons are disabled; the detail
                // fields are not cleared on this path.
                editButton.setEnabled(false);
                deleteButton.setEnabled(false);
                defaultButton.setEnabled(false);
            }

            if (evt != null && evt.getClickCount() == 2) {
                if (closeHandler != null) {
                    closeHandler.acceptEntry();
                }
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Copies the selected template's two text blocks into a new, non-default template named after
     * the original with the first free " (n)" suffix, counting from 2. The copy is then selected
     * and opened for editing.
     */
    void duplicateTemplate(ActionEvent evt) {
        try {
            int[] rows = templateTable.getSelectedRows();
            if (rows.length != 1) {
                return;
            }

            InvoiceTextBlock original = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));
            InvoiceTextBlock copy = new InvoiceTextBlock();
            copy.setDefaultFlag(false);

            int counter = 1;
            String copyName;
            // Example: duplicating "A" while "A (2)" exists yields "A (3)"; duplicating "A (2)"
            // yields "A (2) (2)", because the suffix is appended to the full name.
            do {
                counter++;
                copyName = original.getName() + " (" + counter + ")";
            } while (nameExists(copyName));

            copy.setName(copyName);
            copy.setTextBlock1(original.getTextBlock1());
            copy.setTextBlock2(original.getTextBlock2());

            InvoiceTextDao.insert(copy);
            InvoiceTextDao.clearCache();
            reloadTemplates();
            selectTemplate(copy);
            showSelectedDetails();
            setEditMode(true);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Leaves edit mode without storing anything; handleTableMouse then reloads the fields from the
     * stored template, which discards the typed changes.
     */
    void onCancelClicked(ActionEvent evt) {
        setEditMode(false);
        // Must follow setEditMode(false), because handleTableMouse returns at once while save is
        // enabled.
        handleTableMouse(null);
    }

    /**
     * Scans all templates for an exact, case-sensitive name match.
     */
    private boolean nameExists(String name) throws AppException {
        List<InvoiceTextBlock> all = InvoiceTextDao.getAll();
        for (InvoiceTextBlock b : all) {
            if (b.getName().equals(name)) {
                return true;
            }
        }
        return false;
    }



    /**
     * Returns the selected template as the panel's value, or null when not exactly one row is
     * selected or the lookup fails.
     */
    @Override
    public Object getData() {
        try {
            int[] rows = templateTable.getSelectedRows();
            if (rows.length != 1) {
                return null;
            }
            return InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            return null;
        }
    }


    /**
     * Returns the static title set by the most recent applyTexts.
     */
    @Override
    public String getLabel() {
        return title;
    }


    /**
     * Saves the edited fields back to the selected template. It returns 0 at once outside edit
     * mode and 0 after a successful save. It returns 1 when not exactly one row is selected, when
     * another template already has the new name (after an error dialog), or on an AppException.
     */
    @Override
    public int getCount() {
        try {
            if (!saveButton.isEnabled()) {
                return 0;
            }

            int[] rows = templateTable.getSelectedRows();
            if (rows.length != 1) {
                return 1;
            }

            // The table still shows the stored name, since edits only change nameField, so this
            // lookup finds the template being edited.
            InvoiceTextBlock selected = InvoiceTextDao.findByName((String) templateTable.getValueAt(rows[0], 1));
            String newName = nameField.getText();

            // Only other templates are compared, so keeping the template's own name passes this
            // check.
            List<InvoiceTextBlock> allBlocks = InvoiceTextDao.getAll();
            for (InvoiceTextBlock b : allBlocks) {
                if (b.getId() != selected.getId() && b.getName().equals(newName)) {
                    JOptionPane.showMessageDialog(this, context.getText(611), context.getText(29), JOptionPane.ERROR_MESSAGE);
                    return 1;
                }
            }

            // Edit mode ends before the update; setEditMode does not change field contents, so the
            // values read below are still the edited ones.
            setEditMode(false);
            selected.setName(nameField.getText());
            selected.setTextBlock1(text1Area.getText());
            selected.setTextBlock2(text2Area.getText());
            InvoiceTextDao.update(selected);
            InvoiceTextDao.clearCache();
            // The reload drops the selection, so the saved template is selected again by id, and
            // handleTableMouse, now outside edit mode, refreshes the buttons and fields.
            reloadTemplates();
            selectTemplate(selected);
            handleTableMouse(null);

            return 0;
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
            return 1;
        }
    }

    /**
     * Null until execute is called; while it is null, Enter and double-click do not accept
     * anything.
     */
    private EntryDialog closeHandler;

    @Override
    public void execute(EntryDialog handler) {
        this.closeHandler = handler;
    }

    private JButton addButton;
    private JLabel nameLabel;
    private JPanel toolbarPanel;
    private JScrollPane tableScroll;
    private JTable templateTable;
    private JTextArea text1Area;
    private JPanel detailPanel;
    private JButton editButton;
    private JButton deleteButton;
    private JButton saveButton;
    private JTextArea text2Area;
    private JLabel text1Label;
    private JScrollPane text1Scroll;
    private JScrollPane text2Scroll;
    private JButton defaultButton;
    private JButton duplicateButton;
    private JLabel text2Label;
    private JButton cancelButton;
    private JTextField nameField;

    /**
     * Selects the row whose template has the same id as block and scrolls it into view; if no row
     * matches, the selection is left as it is. Each row checked costs one findByName lookup.
     */
    private void selectTemplate(InvoiceTextBlock block) {
        try {
            int index = -1;
            for (int i = 0; i < templateTable.getRowCount(); i++) {
                InvoiceTextBlock row = InvoiceTextDao.findByName((String) templateTable.getValueAt(i, 1));
                if (row.getId() == block.getId()) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                templateTable.getSelectionModel().setSelectionInterval(index, index);
                templateTable.scrollRectToVisible(templateTable.getCellRect(index, 0, true));
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }
}
