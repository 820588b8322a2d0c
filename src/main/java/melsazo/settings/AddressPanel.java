/*
 * Shows every stored address in a two-column table and the chosen one in eleven detail fields. It
 * lets the user add, duplicate, delete, mark as standard, edit and save addresses through
 * AddressDao. Each change is written to AddressDao, its cache is invalidated and refreshTable
 * reloads the rows, which clears the selection, so most actions restore it afterwards by id, row
 * index or name. The field selected and the enabled state of saveButton together are the panel's
 * state: setEditing switches between view and edit mode, and onTableClicked ignores the table
 * while saveButton is enabled. Through ValueSource the panel hands out selected as its data, and
 * getCount doubles as the save step that checks the name and writes the fields back; a registered
 * EntryDialog gets acceptEntry on Enter or a double click.
 */
package melsazo.settings;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import melsazo.dict.AddressLines;
import melsazo.dictionary.AddressDao;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.ui.AppException;
import melsazo.ui.AppContext;
import melsazo.ui2.TableStyler;

/**
 * Adressen-Panel. Bietet eine Tabelle aller vorhandenen Adressen
 * zur Auswahl sowie Knöpfe zum Ändern, Duplizieren, Anlegen und
 * Löschen an.
 *
 */
public class AddressPanel extends javax.swing.JPanel implements ValueSource {
    /**
     * Static, so it is shared by all instances; updateLabels overwrites it, and getLabel of every
     * panel returns the text set by the most recently constructed one.
     */
    private static String title = "Adressen";

    /**
     * Source of every visible text, looked up by number; it is a different type from the
     * melsazo.ui.AppContext singleton used for error dialogs.
     */
    private melsazo.AppContext userContext;
    /**
     * The address shown in the detail fields and returned by getData; null means nothing is shown,
     * and refreshTable resets it on every reload.
     */
    private AddressLines selected;

    /**
     * Stays null until execute is called; onKeyPressed and onTableClicked only call acceptEntry
     * when it is set.
     */
    private EntryDialog listener;

    /** True while the record inserted by the add action has not been saved yet. */
    private boolean addedUnsaved;

    /** Creates new form AddressPanel */
    public AddressPanel(melsazo.AppContext context, String select) {
        // Every later step uses the components created here, so this call must come first.
        initComponents();
        userContext = context;
        try {
            setEditing(false);
            refreshTable();
            TableStyler.styleTable(userContext, addressTable);
            bindListeners();
            // The name is searched in the order of AddressDao.getAll, which is the order
            // refreshTable used to fill the rows, so the counter equals the table row; it starts
            // at -1 because it is incremented before the comparison. Example: a match on the third
            // address gives rowNumber 2, so row 2 is selected and scrolled into view. Without a
            // match, whatever selection refreshTable made stays.
            if (select != null) {
                int rowNumber = -1;
                for (AddressLines cur : (List<AddressLines>) AddressDao.getAll()) {
                    rowNumber++;
                    if (cur.getDescription().equals(select)) {
                        this.selected = cur;
                        addressTable.getSelectionModel().setSelectionInterval(rowNumber, rowNumber);
                        addressTable.scrollRectToVisible(addressTable.getCellRect(rowNumber, 0, true));
                        showSelected();
                        break;
                    }
                }
            }
            // Runs last and replaces the German design-time texts from initComponents, column
            // headers included, with texts from the user context.
            updateLabels();
        } catch (AppException ex) {
            // Failures from the data access are shown in a dialog and the constructor still
            // finishes, leaving a panel that may have an empty table.
            AppContext.getInstance().showError(ex);
        }
    }

    private void updateLabels() {
        title = userContext.getText(282);
        addButton.setText(userContext.getText(6));
        deleteButton.setText(userContext.getText(7));
        defaultButton.setText(userContext.getText(346));
        duplicateButton.setToolTipText(userContext.getText(188));
        addressTable.getColumnModel().getColumn(0).setHeaderValue(userContext.getText(3));
        addressTable.getColumnModel().getColumn(1).setHeaderValue(userContext.getText(595));
        editButton.setText(userContext.getText(34));
        cancelButton.setText(userContext.getText(5));
        saveButton.setText(userContext.getText(4));
        nameLabel.setText(userContext.getText(595) + ":");
        line1Label.setText(userContext.getText(92) + ":");
        line2Label.setText(userContext.getText(93) + ":");
        line3Label.setText(userContext.getText(94) + ":");
        line4Label.setText(userContext.getText(95) + ":");
        line5Label.setText(userContext.getText(96) + ":");
        line6Label.setText(userContext.getText(97) + ":");
        line7Label.setText(userContext.getText(98) + ":");
        line8Label.setText(userContext.getText(99) + ":");
        line9Label.setText(userContext.getText(100) + ":");
        line10Label.setText(userContext.getText(101) + ":");
    }

    /**
     * Enter in any of the eleven detail fields reaches getCount through SaveCallback; getCount
     * returns at once unless the panel is in edit mode, so Enter in view mode changes nothing.
     */
    private void bindListeners() {
        SaveCallback saveCallback = new SaveCallback(this);
        ListenerBinder.bindEnterKey(saveCallback, line1Field);
        ListenerBinder.bindEnterKey(saveCallback, line2Field);
        ListenerBinder.bindEnterKey(saveCallback, line3Field);
        ListenerBinder.bindEnterKey(saveCallback, line4Field);
        ListenerBinder.bindEnterKey(saveCallback, line5Field);
        ListenerBinder.bindEnterKey(saveCallback, line6Field);
        ListenerBinder.bindEnterKey(saveCallback, line7Field);
        ListenerBinder.bindEnterKey(saveCallback, line8Field);
        ListenerBinder.bindEnterKey(saveCallback, line9Field);
        ListenerBinder.bindEnterKey(saveCallback, line10Field);
        ListenerBinder.bindEnterKey(saveCallback, nameField);
        addressTable.getSelectionModel().addListSelectionListener(new TableSelectionListener6(this));
    }

    /**
     * Lädt alle Adressen neu in die Tabelle.
     */
    public void refreshTable() {
        try {
            DefaultTableModel model = (DefaultTableModel) addressTable.getModel();
            // Rows are removed from the last index down so the indices still to be removed do not
            // shift.
            for (int i = model.getRowCount() - 1; i >= 0; i--) {
                model.removeRow(i);
            }
            // Both are reset on every reload, so callers that need them, such as onAddClicked and
            // onDuplicateClicked, must set them again after this call.
            selected = null;
            addedUnsaved = false;
            List<AddressLines> addresses = AddressDao.getAll();
            for (AddressLines cur : addresses) {
                String[] line = new String[2];
                // Column 0 holds a localized marker only for the standard address; column 1 holds
                // the description, which onTableClicked and the single-row case below use to look
                // the record up again by name.
                if (cur.getStandard()) {
                    line[0] = userContext.getText(116);
                } else {
                    line[0] = "";
                }
                line[1] = cur.getDescription();
                model.addRow(line);
            }
            // Wenn es nur eine Adresse zur Auswahl gibt, so wird diese
            // automatisch ausgewählt.
            if (addressTable.getRowCount() == 1) {
                // The record is loaded again by the name in column 1 rather than taken from the
                // list above.
                this.selected = AddressDao.findByName((String) addressTable.getValueAt(0, 1));
                addressTable.getSelectionModel().setSelectionInterval(0, 0);
                addressTable.scrollRectToVisible(addressTable.getCellRect(0, 0, true));
            }
        } catch (AppException ex) {
            // Even after an error, setEditing and showSelected still run below, so the detail area
            // and buttons always match selected.
            AppContext.getInstance().showError(ex);
        }
        // setEditing(false) enables every button and showSelected then disables the ones that do
        // not fit selected; in the reverse order delete and default would stay enabled with
        // nothing selected.
        setEditing(false);
        showSelected();
    }

    /**
     * Zeigt das in <code>selected</code> festgehaltene Objekt in den
     * Anzeigefeldern an.
     */
    private void showSelected() {
        // With nothing selected all eleven fields are cleared and the four buttons that act on a
        // selection are disabled.
        if (selected == null) {
            line1Field.setText("");
            line2Field.setText("");
            line3Field.setText("");
            line4Field.setText("");
            line5Field.setText("");
            line6Field.setText("");
            line7Field.setText("");
            line8Field.setText("");
            line9Field.setText("");
            line10Field.setText("");
            nameField.setText("");
            editButton.setEnabled(false);
            duplicateButton.setEnabled(false);
            deleteButton.setEnabled(false);
            defaultButton.setEnabled(false);
        } else {
            nameField.setText(selected.getDescription());
            line1Field.setText(selected.getLine1());
            line2Field.setText(selected.getLine2());
            line3Field.setText(selected.getLine3());
            line4Field.setText(selected.getLine4());
            line5Field.setText(selected.getLine5());
            line6Field.setText(selected.getLine6());
            line7Field.setText(selected.getLine7());
            line8Field.setText(selected.getLine8());
            line9Field.setText(selected.getLine9());
            line10Field.setText(selected.getLine10());
            editButton.setEnabled(true);
            duplicateButton.setEnabled(true);
            // For the standard address, delete and "set as standard" both stay disabled, so the
            // standard address cannot be removed through this panel.
            if (selected.getStandard()) {
                deleteButton.setEnabled(false);
                defaultButton.setEnabled(false);
            } else {
                deleteButton.setEnabled(true);
                defaultButton.setEnabled(true);
            }
        }
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {//GEN-BEGIN:initComponents
        tableScroll = new javax.swing.JScrollPane();
        addressTable = new javax.swing.JTable();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        defaultButton = new javax.swing.JButton();
        duplicateButton = new javax.swing.JButton();
        detailPanel = new javax.swing.JPanel();
        editButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        line1Label = new javax.swing.JLabel();
        line2Label = new javax.swing.JLabel();
        line3Label = new javax.swing.JLabel();
        line4Label = new javax.swing.JLabel();
        line5Label = new javax.swing.JLabel();
        line6Label = new javax.swing.JLabel();
        line7Label = new javax.swing.JLabel();
        line8Label = new javax.swing.JLabel();
        line9Label = new javax.swing.JLabel();
        line10Label = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        nameField = new javax.swing.JTextField();
        line1Field = new javax.swing.JTextField();
        line2Field = new javax.swing.JTextField();
        line3Field = new javax.swing.JTextField();
        line4Field = new javax.swing.JTextField();
        line5Field = new javax.swing.JTextField();
        line6Field = new javax.swing.JTextField();
        line7Field = new javax.swing.JTextField();
        line8Field = new javax.swing.JTextField();
        line9Field = new javax.swing.JTextField();
        line10Field = new javax.swing.JTextField();

        // The four rows and the German headers are design-time content only; refreshTable replaces
        // the rows and updateLabels the headers.
        addressTable.setModel(new EditableTableModel3(this, new Object[][] {
                { null, "Adresse1"},
                { "Default", "Adresse2"},
                { null, "Adresse3" },
                { null, "Adresse4" }
            },
            new String [] {
                "Status", "Adressname"
            }
        ));
    // With auto-resize off the columns keep the preferred widths 100 and 300 set below, and the
    // scroll pane scrolls sideways when they do not fit.
    addressTable.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
    addressTable.setRowHeight(20);
    // Single selection matters because onTableClicked and onDefaultClicked only read the first
    // selected row.
    addressTable.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
    addressTable.getTableHeader().setReorderingAllowed(false);
    addressTable.addMouseListener(new TableMouseAdapter5(this));
    addressTable.addKeyListener(new TableKeyAdapter4(this));
    tableScroll.setViewportView(addressTable);
    if (addressTable.getColumnModel().getColumnCount() > 0) {
        addressTable.getColumnModel().getColumn(0).setPreferredWidth(100);
        addressTable.getColumnModel().getColumn(1).setPreferredWidth(300);
    }

    addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
    addButton.setText("Hinzuf\u00fcgen");
    addButton.addActionListener(new SecondButtonListener(this));

    deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
    deleteButton.setText("L\u00f6schen");
    deleteButton.addActionListener(new ThirdButtonListener(this));

    defaultButton.setText("Standard festlegen");
    defaultButton.addActionListener(new FourthButtonListener(this));

    duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
    duplicateButton.setToolTipText("Duplizieren");
    duplicateButton.addActionListener(new FifthButtonListener(this));

    // Places the four buttons left to right at height 33; the icon-only duplicate button is also
    // 33 wide.
    GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
    buttonPanel.setLayout(buttonPanelLayout);
    buttonPanelLayout.setHorizontalGroup(
        buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(buttonPanelLayout.createSequentialGroup()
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
    buttonPanelLayout.setVerticalGroup(
        buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(buttonPanelLayout.createSequentialGroup()
            .addContainerGap()
            .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(defaultButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
            .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
    );

    detailPanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

    editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
    editButton.setText("\u00c4ndern");
    editButton.addActionListener(new AddressEditListener(this));

    saveButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/save 24-24.png"))); // NOI18N
    saveButton.setText("Speichern");
    saveButton.addActionListener(new AddressSaveListener(this));

    line1Label.setText("Zeile 1:");

    line2Label.setText("Zeile 2:");

    line3Label.setText("Zeile 3:");

    line4Label.setText("Zeile 4:");

    line5Label.setText("Zeile 5:");

    line6Label.setText("Zeile 6:");

    line7Label.setText("Zeile 7:");

    line8Label.setText("Zeile 8:");

    line9Label.setText("Zeile 9:");

    line10Label.setText("Zeile 10:");

    nameLabel.setText("Adressname:");

    cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_chb24.png"))); // NOI18N
    cancelButton.setText("Abbrechen");
    cancelButton.setToolTipText("");
    cancelButton.addActionListener(new FirstButtonListener(this));

    // All detail fields start read-only; setEditing toggles this later together with their
    // background.
    nameField.setEditable(false);

    line1Field.setEditable(false);

    line2Field.setEditable(false);

    line3Field.setEditable(false);

    line4Field.setEditable(false);

    line5Field.setEditable(false);

    line6Field.setEditable(false);

    line7Field.setEditable(false);

    line8Field.setEditable(false);

    line9Field.setEditable(false);

    line10Field.setEditable(false);

    // Edit, cancel and save sit in one row above a grid of trailing-aligned labels and fields,
    // with the fields' column preferring a width of 354 and free to grow.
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
                        .addComponent(saveButton))
                    .addGroup(detailPanelLayout.createSequentialGroup()
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nameLabel)
                            .addComponent(line1Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line2Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line3Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line4Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line5Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line6Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line7Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line8Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line9Label, GroupLayout.Alignment.TRAILING)
                            .addComponent(line10Label, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(nameField, GroupLayout.DEFAULT_SIZE, 354, Short.MAX_VALUE)
                            .addComponent(line1Field)
                            .addComponent(line2Field)
                            .addComponent(line3Field)
                            .addComponent(line4Field)
                            .addComponent(line5Field)
                            .addComponent(line6Field)
                            .addComponent(line7Field)
                            .addComponent(line8Field)
                            .addComponent(line9Field)
                            .addComponent(line10Field))))
            .addContainerGap())
    );
    detailPanelLayout.setVerticalGroup(
        detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(detailPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(saveButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                    .addComponent(cancelButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE))
                    .addGap(18, 18, 18)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(nameLabel)
                    .addComponent(nameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line1Label)
                    .addComponent(line1Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line2Label)
                    .addComponent(line2Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line3Label)
                    .addComponent(line3Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line4Label)
                    .addComponent(line4Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line5Label)
                    .addComponent(line5Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line6Label)
                    .addComponent(line6Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line7Label)
                    .addComponent(line7Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line8Label)
                    .addComponent(line8Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line9Label)
                    .addComponent(line9Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(detailPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(line10Label)
                    .addComponent(line10Field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                    .addContainerGap(16, Short.MAX_VALUE))
    );

    // The button bar spans the full width at height 53, the table takes all remaining space
    // (preferred 1049 by 231) and the detail panel keeps its preferred size below it.
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
    );
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 53, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, GroupLayout.DEFAULT_SIZE, 231, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
    );
    }//GEN-END:initComponents

    /**
     * Only unlocks the fields; nothing is written until getCount runs.
     */
    void startEditing(ActionEvent e) {
        setEditing(true);
    }

    /**
     * The result of getCount is ignored here; a name clash is already reported by a dialog and
     * leaves the panel in edit mode.
     */
    final void onSaveClicked(ActionEvent evt) {
        getCount();
    }

    /**
     * Legt eine neue Adresse an und wechselt in den Bearbeitungsmodus.
     */
    final void onAddClicked(java.awt.event.ActionEvent evt) {
        try {
            // The empty record is inserted at once so it has an id and a row; addedUnsaved then
            // marks it so that cancelling deletes it again.
            AddressLines cur = new AddressLines();
            cur.setStandard(false);
            int newId = AddressDao.insert(cur);
            AddressDao.invalidateCache();
            // refreshTable clears selected and addedUnsaved, so both must be set after the refresh.
            refreshTable();
            selected = cur;
            addedUnsaved = true;
            // showSelected runs before setEditing(true) so edit mode disables the buttons that
            // showSelected has just enabled.
            showSelected();
            setEditing(true);
            // The id returned by insert locates the new record's row, since the reload placed it
            // wherever getAll lists it.
            selectById(newId);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void onDeleteClicked(java.awt.event.ActionEvent evt) {
        try {
            // Asks with a yes/no dialog naming the address; any answer other than yes, including
            // closing the dialog, returns without a change. showSelected keeps this button
            // disabled while selected is null or standard.
            if (JOptionPane.showConfirmDialog(null,
               userContext.getText(364) + "\n" + selected.getDescription(),
               userContext.getText(60),
               JOptionPane.YES_NO_OPTION) != JOptionPane.YES_OPTION) {
                return;
            }
            AddressDao.delete(selected);
            AddressDao.invalidateCache();
            // The reload leaves nothing selected unless exactly one address remains.
            refreshTable();
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void onDefaultClicked(java.awt.event.ActionEvent evt) {
        try {
            // Every stored address is first written without the standard flag and only then
            // selected is written with it, so the last write marks selected as the standard one.
            List<AddressLines> addresses = AddressDao.getAll();
            for (AddressLines cur : addresses) {
                cur.setStandard(false);
                AddressDao.update(cur);
            }
            selected.setStandard(true);
            AddressDao.update(selected);
            AddressDao.invalidateCache();
            int line = addressTable.getSelectedRows().length > 0 ?
              addressTable.getSelectedRows()[0] : addressTable.getRowCount() - 1;
            refreshTable();
            addressTable.getSelectionModel().setSelectionInterval(line, line);
            addressTable.scrollRectToVisible(addressTable.getCellRect(line, 0, true));
            // Reads the reselected row into selected and fills the fields; the null event means
            // acceptEntry is not called.
            onTableClicked((MouseEvent) null);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    void onKeyPressed(KeyEvent evt) {
        // Enter is only passed on once execute has registered a dialog.
        if (evt.getKeyCode() == KeyEvent.VK_ENTER && listener != null) {
            listener.acceptEntry();
        }
    }

    void onTableClicked(MouseEvent evt) {
        try {
            // Wenn es sich im Modus "Änderungen speichern" befindet,
            // ist jeder Klick auf die Tabelle gesperrt.
            if (saveButton.isEnabled()) {
                return;
            }
            int[] selectedLines = addressTable.getSelectedRows();
            if (selectedLines.length > 0) {
                int selectedIndex = selectedLines[0];
                // The row's record is fetched by its description and compared with selected by
                // reference, so the early return only applies when findByName returns the very
                // object already held.
                AddressLines cur =
                  AddressDao.findByName((String) addressTable.getValueAt(selectedIndex, 1));
                if (selected == cur) {
                    // For the already shown record the fields are not rewritten; only a double
                    // click passes it on.
                    if (evt != null && evt.getClickCount() == 2 && listener != null) {
                        listener.acceptEntry();
                    }
                    return;
                }
                selected = cur;
            }
            // No selected row and nothing held means nothing to show; with no selected row but
            // selected set, the fields are refilled from selected.
            if (selected == null) {
                return;
            }
            showSelected();
            // A double click on another row first shows it and then accepts it; internal calls
            // pass null and never trigger acceptEntry.
            if (evt != null && evt.getClickCount() == 2 && listener != null) {
                listener.acceptEntry();
            }
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void onDuplicateClicked(java.awt.event.ActionEvent evt) {
        try {
            // The copy takes the description with a suffix and all ten lines, but never the
            // standard flag.
            AddressLines cur = new AddressLines();
            cur.setStandard(false);
            // Für den neuen Namen wird geprüft, ob er schon vergeben ist.
            // In Schritten von 2,3,... wird der Name als "Name (2)"
            // solange in Klammern gesetzt, bis man einen freien Namen
            // gefunden hat.
            int add = 1;
            String addamb;
            // The counter starts at 1 and is incremented before use, so the first candidate is
            // "(2)". Example: duplicating "Home" while "Home (2)" exists tries "Home (2)", then
            // settles on "Home (3)". The suffix is added to the full description, so duplicating
            // "Home (2)" yields "Home (2) (2)".
            do {
                add++;
                addamb = selected.getDescription() + " (" + add + ")";
            } while (nameExists(addamb));
            cur.setDescription(addamb);
            cur.setLine1(selected.getLine1());
            cur.setLine2(selected.getLine2());
            cur.setLine3(selected.getLine3());
            cur.setLine4(selected.getLine4());
            cur.setLine5(selected.getLine5());
            cur.setLine6(selected.getLine6());
            cur.setLine7(selected.getLine7());
            cur.setLine8(selected.getLine8());
            cur.setLine9(selected.getLine9());
            cur.setLine10(selected.getLine10());
            // The value returned by insert is not used; the row is later found through
            // cur.getId().
            AddressDao.insert(cur);
            AddressDao.invalidateCache();
            // The reload clears addedUnsaved, so cancelling after a duplicate keeps the copy in
            // the store and only drops the edits.
            refreshTable();
            selected = cur;
            showSelected();
            this.setEditing(true);
            selectById(cur.getId());
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }

    final void onCancelClicked(java.awt.event.ActionEvent evt) {
        // Unsaved input is discarded. A record that the add action inserted empty is deleted
        // again; otherwise selected is reset so onTableClicked reloads the stored object of the
        // selected row and overwrites the fields.
        setEditing(false);
        // Only the empty record created by onAddClicked is deleted; edits to a duplicated or
        // existing address are simply discarded.
        if (addedUnsaved) {
            addedUnsaved = false;
            try {
                AddressDao.delete(selected);
                AddressDao.invalidateCache();
                refreshTable();
            } catch (AppException ex) {
                AppContext.getInstance().showError(ex);
            }
            return;
        }
        // setEditing(false) above has already disabled the save button; otherwise onTableClicked
        // would return at once and the old values would stay in the fields.
        selected = null;
        onTableClicked((MouseEvent) null);
    }

    /**
     * Prüft, ob ein Adressname schon vergeben ist.
     *
     * @param name Der zu prüfende Name.
     *
     * @return Ist der Name vergeben, so ist sein Wert <code>true</code>.
     */
    private boolean nameExists(String name) throws AppException {
        // String.equals makes the check exact and case-sensitive, so "home" and "Home" count as
        // different names; the list is read again on every call.
        List<AddressLines> adresses = AddressDao.getAll();
        for (AddressLines cur : adresses) {
            if (cur.getDescription().equals(name)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Schaltet zwischen Anzeigemodus und Ändern des momentan im Detail
     * angezeigten Objekts um.
     *
     * @param editing Soll in den Bearbeitungsmodus gewechselt werden, so
     * ist auch der Wert des Parameters <code>true</code>. Wird das
     * Bearbeiten beendet, so ist der Parameter <code>false</code>.
     */
    private void setEditing(boolean editing) {
        // While editing, every action and the table are locked and only save and cancel stay
        // usable.
        addButton.setEnabled(!editing);
        deleteButton.setEnabled(!editing);
        defaultButton.setEnabled(!editing);
        duplicateButton.setEnabled(!editing);
        addressTable.setEnabled(!editing);
        editButton.setEnabled(!editing);
        saveButton.setEnabled(editing);
        cancelButton.setEnabled(editing);
        nameField.setEditable(editing);
        line1Field.setEditable(editing);
        line2Field.setEditable(editing);
        line3Field.setEditable(editing);
        line4Field.setEditable(editing);
        line5Field.setEditable(editing);
        line6Field.setEditable(editing);
        line7Field.setEditable(editing);
        line8Field.setEditable(editing);
        line9Field.setEditable(editing);
        line10Field.setEditable(editing);
        // Editable fields take the table's background and read-only ones the panel's, so edit mode
        // is visible at a glance.
        Color bg = addressTable.getBackground();
        if (!editing) {
            bg = this.getBackground();
        }
        nameField.setBackground(bg);
        line1Field.setBackground(bg);
        line2Field.setBackground(bg);
        line3Field.setBackground(bg);
        line4Field.setBackground(bg);
        line5Field.setBackground(bg);
        line6Field.setBackground(bg);
        line7Field.setBackground(bg);
        line8Field.setBackground(bg);
        line9Field.setBackground(bg);
        line10Field.setBackground(bg);
        if (editing) {
            // Focus goes to the name field so typing can start right after add, duplicate or edit.
            nameField.requestFocus();
        }
    }

    // --------------------------------------------------
    // Implementation ValueSource
    // --------------------------------------------------

    @Override
    public Object getData() {
        // Null while nothing is selected; during editing the object still holds the stored values
        // until getCount copies the text fields into it.
        return selected;
    }

    @Override
    public String getLabel() {
        // Returns the static text shared by all instances, set by updateLabels.
        return title;
    }

    @Override
    public int getCount() {
        // Returns 0 without doing anything outside edit mode, 1 after a name clash with the panel
        // still in edit mode, and 0 after a save or an error.
        try {
            if (!saveButton.isEnabled()) {
                return 0;
            }
            // Wenn man den Namen geändert hat, darf er noch nicht
            // vorhanden sein.
            String name = nameField.getText();
            List<AddressLines> addresses = AddressDao.getAll();
            for (AddressLines cur : addresses) {
                // Records with the same id as selected are skipped so keeping one's own name
                // passes. Example: saving id 5 as "Office" while id 7 is already "Office" shows
                // the error and returns 1.
                if (cur.getId() != selected.getId()) {
                    if (cur.getDescription().equals(name)) {
                        JOptionPane.showMessageDialog(this,
                         userContext.getText(608),
                         userContext.getText(29),
                         JOptionPane.ERROR_MESSAGE);
                        return 1;
                    }
                }
            }
            // Nun werden die Änderungen übernommen.
            setEditing(false);
            // Cleared so that a later cancel does not delete a new record that has now been saved.
            addedUnsaved = false;
            selected.setDescription(nameField.getText());
            selected.setLine1(line1Field.getText());
            selected.setLine2(line2Field.getText());
            selected.setLine3(line3Field.getText());
            selected.setLine4(line4Field.getText());
            selected.setLine5(line5Field.getText());
            selected.setLine6(line6Field.getText());
            selected.setLine7(line7Field.getText());
            selected.setLine8(line8Field.getText());
            selected.setLine9(line9Field.getText());
            selected.setLine10(line10Field.getText());
            AddressDao.update(selected);
            AddressDao.invalidateCache();
            // The id is kept because refreshTable nulls selected; selectById and onTableClicked
            // then reload selected from the reselected row.
            int id = selected.getId();
            refreshTable();
            selectById(id);
            onTableClicked((MouseEvent) null);
        } catch (AppException ex) {
            AppContext.getInstance().showError(ex);
        }
        return 0;
    }

    @Override
    public void execute(EntryDialog listener) {
        // The stored dialog is what onKeyPressed and double clicks in onTableClicked call
        // acceptEntry on.
        this.listener = listener;
    }

    /**
     * The row index is the position of the id in getAll, the same order refreshTable used.
     * Example: if id 9 is the third entry, row 2 is selected.
     */
    private void selectById(int id) throws AppException {
        // Das Objekt wird in der Liste gesucht und selektiert.
        int i = 0;
        for (AddressLines cur : (List<AddressLines>) AddressDao.getAll()) {
            if (cur.getId() == id) {
                break;
            }
            i++;
        }
        addressTable.getSelectionModel().setSelectionInterval(i, i);
        addressTable.scrollRectToVisible(addressTable.getCellRect(i, 0, true));
    }
    // <editor-fold defaultstate="collapsed" desc=" Generated Code ">//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JTable addressTable;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton defaultButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JPanel detailPanel;
    private javax.swing.JButton duplicateButton;
    private javax.swing.JButton editButton;
    /**
     * The ten line fields map to getLine1 to getLine10 and their setters, and nameField to the
     * description.
     */
    private javax.swing.JTextField line10Field;
    private javax.swing.JLabel line10Label;
    private javax.swing.JTextField line1Field;
    private javax.swing.JLabel line1Label;
    private javax.swing.JTextField line2Field;
    private javax.swing.JLabel line2Label;
    private javax.swing.JTextField line3Field;
    private javax.swing.JLabel line3Label;
    private javax.swing.JTextField line4Field;
    private javax.swing.JLabel line4Label;
    private javax.swing.JTextField line5Field;
    private javax.swing.JLabel line5Label;
    private javax.swing.JTextField line6Field;
    private javax.swing.JLabel line6Label;
    private javax.swing.JTextField line7Field;
    private javax.swing.JLabel line7Label;
    private javax.swing.JTextField line8Field;
    private javax.swing.JLabel line8Label;
    private javax.swing.JTextField line9Field;
    private javax.swing.JLabel line9Label;
    private javax.swing.JTextField nameField;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JButton saveButton;
    private javax.swing.JScrollPane tableScroll;
    // </editor-fold>//GEN-END:variables
}
