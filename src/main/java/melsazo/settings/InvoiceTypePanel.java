/*
 * Shows the stored invoice types in a table, with a read-only details area for a single selected
 * type and toolbar buttons to add, edit, duplicate or delete types. The constructor builds the
 * components, applies texts from the owner context, registers the selection handler, fills the
 * table from InvoiceTypeDao and, if given a name, selects that type. The name in table column 1 is
 * the key: every action reads it from the selected row and looks the type up again through the
 * DAO. Add, edit and duplicate open an InvoiceSettingsDialog with a callback. Delete confirms
 * first and then reloads the table. As a ValueSource, the panel returns the selected type from
 * getData, and once execute has given it an EntryDialog, a double-click hands the selection to
 * that dialog instead of opening the editor.
 */
package melsazo.settings;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ConfigLookup;
import melsazo.dictionary.InvoiceTypeDao;
import melsazo.dict.InvoiceSettings;
import melsazo.ui2.TableStyler;

/**
 * All detail widgets are display-only. Changes go through the InvoiceSettingsDialog opened by
 * onAdd, onEdit and onDuplicate, or through onDelete.
 */
public class InvoiceTypePanel extends JPanel implements ValueSource {

    /**
     * This field is static, so it is shared by all instances. Each constructor call overwrites it
     * in applyTexts with text 179, so getLabel returns the text of the most recently built panel,
     * or the literal here if no panel has been built yet.
     */
    private static String title = "Rechnungsarten";
    /**
     * Supplies every localized string through getText(int), the warning dialog used by onDelete,
     * and the context passed to styling, dialogs and the help tutorial. It must be set before
     * applyTexts runs.
     */
    private AppContext owner;
    /**
     * Stays null until execute is called. While it is null, a double-click opens the edit dialog.
     * Once it is set, a double-click calls its acceptEntry instead.
     */
    private EntryDialog listener;
    private JButton addButton;
    private JButton deleteButton;
    private JButton duplicateButton;
    private JButton editButton;
    private JButton helpButton;
    private JCheckBox defaultCheckBox;
    private JCheckBox showColumn1CheckBox;
    private JCheckBox showColumn2CheckBox;
    private JCheckBox showColumn3CheckBox;
    private JCheckBox showColumn4CheckBox;
    private JCheckBox showColumn5CheckBox;
    private JCheckBox showColumn6CheckBox;
    private JCheckBox showColumn7CheckBox;
    private JLabel typeLabel;
    private JLabel columnLabel3;
    private JLabel columnLabel4;
    private JLabel columnLabel5;
    private JLabel columnLabel6;
    private JLabel columnLabel7;
    private JLabel usageLabel;
    private JLabel templateLabel;
    private JLabel initialTextLabel;
    private JLabel initialEmailLabel;
    private JLabel initialAddressLabel;
    private JLabel initialFooterLabel;
    private JLabel columnLabel1;
    private JLabel columnLabel2;
    private JPanel detailsPanel;
    private JPanel fieldsPanel;
    private JPanel buttonPanel;
    private JPanel columnPanel;
    private JScrollPane tableScrollPane;
    private JTable table;
    private JTextField typeField;
    private JTextField columnField4;
    private JTextField columnField5;
    private JTextField columnField6;
    private JTextField columnField7;
    private JTextField usageField;
    private JTextField templateField;
    private JTextField workItemField;
    private JTextField emailTemplateField;
    private JTextField addressField;
    private JTextField footerField;
    private JTextField columnField1;
    private JTextField columnField2;
    private JTextField columnField3;

    /**
     * Creates the panel and selects the invoice type named {@code initialValue}, if given.
     */
    public InvoiceTypePanel(AppContext context, String initialValue) {
        // The order matters. Components must exist before anything touches them, and owner must be
        // set before applyTexts, which calls owner.getText on every line.
        initComponents();
        owner = context;
        applyTexts();
        // The handler is registered before the table is filled and before selectType runs, so the
        // selection set below already reaches it.
        addSelectionListener();
        try {
            // This replaces the rows created by initComponents with the stored types.
            reloadTable();

            // A null or empty name skips the search, so no row is selected and the details stay
            // blank.
            if (initialValue != null && !initialValue.isEmpty()) {
                // The DAO list is cast to a typed list. Only the first type whose name matches
                // exactly is selected; the break stops the search there.
                for (InvoiceSettings type : (List<InvoiceSettings>) InvoiceTypeDao.getAll()) {
                    if (type.getName().equals(initialValue)) {
                        selectType(type);
                        break;
                    }
                }
            }
        } catch (AppException e) {
            // Any AppException from loading or selecting goes to the error display of the
            // melsazo.ui AppContext singleton, not to the owner context, and the panel stays
            // usable with whatever rows were loaded.
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    /**
     * Replaces the built-in German texts with texts from owner, puts the panel into its "nothing
     * selected" state, and styles the table. The constructor calls it once, before the table is
     * filled.
     */
    private void applyTexts() {
        title = owner.getText(179);
        addButton.setText(owner.getText(6));
        editButton.setText(owner.getText(34));
        deleteButton.setText(owner.getText(7));
        duplicateButton.setToolTipText(owner.getText(188));
        // Headers are set by position 0 to 8, so this order must match the nine-column row layout
        // written by reloadTable: default marker, name, then the seven column captions.
        table.getColumnModel().getColumn(0).setHeaderValue(owner.getText(3));
        table.getColumnModel().getColumn(1).setHeaderValue(owner.getText(8));
        table.getColumnModel().getColumn(2).setHeaderValue(owner.getText(597));
        table.getColumnModel().getColumn(3).setHeaderValue(owner.getText(598));
        table.getColumnModel().getColumn(4).setHeaderValue(owner.getText(599));
        table.getColumnModel().getColumn(5).setHeaderValue(owner.getText(600));
        table.getColumnModel().getColumn(6).setHeaderValue(owner.getText(601));
        table.getColumnModel().getColumn(7).setHeaderValue(owner.getText(602));
        table.getColumnModel().getColumn(8).setHeaderValue(owner.getText(603));
        ((TitledBorder) detailsPanel.getBorder()).setTitle(owner.getText(624));
        defaultCheckBox.setText(owner.getText(116));
        typeLabel.setText(owner.getText(178) + ":");
        templateLabel.setText(owner.getText(289) + ":");
        initialTextLabel.setText(owner.getText(625) + ":");
        usageLabel.setText(owner.getText(223) + ":");
        initialEmailLabel.setText(owner.getText(626) + ":");
        initialAddressLabel.setText(owner.getText(627) + ":");
        initialFooterLabel.setText(owner.getText(628) + ":");
        columnLabel1.setText(owner.getText(629) + ":");
        columnLabel2.setText(owner.getText(630) + ":");
        columnLabel3.setText(owner.getText(631) + ":");
        columnLabel4.setText(owner.getText(632) + ":");
        columnLabel5.setText(owner.getText(633) + ":");
        columnLabel6.setText(owner.getText(634) + ":");
        columnLabel7.setText(owner.getText(635) + ":");
        // All seven show-column check boxes get the same text, 161. Their place in the grid tells
        // them apart.
        showColumn1CheckBox.setText(owner.getText(161));
        showColumn2CheckBox.setText(owner.getText(161));
        showColumn3CheckBox.setText(owner.getText(161));
        showColumn4CheckBox.setText(owner.getText(161));
        showColumn5CheckBox.setText(owner.getText(161));
        showColumn6CheckBox.setText(owner.getText(161));
        showColumn7CheckBox.setText(owner.getText(161));

        try {
            // Empties the fields and unticks the boxes, so the details show nothing until a single
            // row is selected.
            fillFields((InvoiceSettings) null);
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
        // Nothing is selected yet, so only Add and Help stay active.
        deleteButton.setEnabled(false);
        editButton.setEnabled(false);
        duplicateButton.setEnabled(false);

        // The read-only fields get the panel's background so they read as display values rather
        // than inputs.
        typeField.setBackground(getBackground());
        templateField.setBackground(getBackground());
        workItemField.setBackground(getBackground());
        emailTemplateField.setBackground(getBackground());
        addressField.setBackground(getBackground());
        footerField.setBackground(getBackground());

        columnField1.setBackground(getBackground());
        columnField2.setBackground(getBackground());
        columnField3.setBackground(getBackground());
        columnField4.setBackground(getBackground());
        columnField5.setBackground(getBackground());
        columnField6.setBackground(getBackground());
        columnField7.setBackground(getBackground());

        usageField.setBackground(getBackground());

        // Styling comes after the headers are set, so it works on the final column texts.
        TableStyler.styleTable(owner, table);
    }

    private void addSelectionListener() {
        // The handler gets this panel so it can call back into it. Its behaviour lives in
        // ListPanelSelectionHandler.
        table.getSelectionModel().addListSelectionListener(new ListPanelSelectionHandler(this));
    }

    /**
     * Rebuilds the table from InvoiceTypeDao.getAll(), one row per type, in list order. Example: a
     * non-default type "A" whose number column is shown with caption "Nr." and whose other six
     * columns are hidden becomes the row ["", "A", "Nr.", "-", "-", "-", "-", "-", "-"]. Any
     * current selection is lost.
     */
    public void reloadTable() throws AppException {
        DefaultTableModel model = (DefaultTableModel) table.getModel();

        // Rows are removed from the last index down, so each removal leaves the indexes still to
        // be visited unchanged.
        for (int row = model.getRowCount() - 1; row >= 0; row--) {
            model.removeRow(row);
        }

        List<InvoiceSettings> types = InvoiceTypeDao.getAll();

        for (InvoiceSettings type : types) {
            // The nine cells match the nine model columns. Cells 2 to 8 follow the same order as
            // columnField1 to columnField7 in fillFields: Number, Code, Position, Factor, Unit,
            // Price, Amount.
            Object[] row = new Object[9];
            if (type.isDefaultFlag()) {
                // Only the default type shows text 116 in the first column; every other type shows
                // an empty cell.
                row[0] = owner.getText(116);
            } else {
                row[0] = "";
            }
            // This cell is the lookup key read back by selectType, onDelete, onTableClicked,
            // onEdit, onDuplicate and getData.
            row[1] = type.getName();
            if (type.isQuantityNumber()) {
                row[2] = type.getColumnNumber();
            } else {
                // "-" marks a column that the type does not show. The caption is written only when
                // the matching flag is set.
                row[2] = "-";
            }
            if (type.isQuantityCode()) {
                row[3] = type.getColumnCode();
            } else {
                row[3] = "-";
            }
            if (type.isQuantityPosition()) {
                row[4] = type.getColumnPosition();
            } else {
                row[4] = "-";
            }
            if (type.isQuantityFactor()) {
                row[5] = type.getColumnFactor();
            } else {
                row[5] = "-";
            }
            if (type.isQuantityUnit()) {
                row[6] = type.getColumnUnit();
            } else {
                row[6] = "-";
            }
            if (type.isQuantityPrice()) {
                row[7] = type.getColumnPrice();
            } else {
                row[7] = "-";
            }
            if (type.isQuantityAmount()) {
                row[8] = type.getColumnAmount();
            } else {
                row[8] = "-";
            }

            model.addRow(row);
        }
    }

    /**
     * Compares the given type's name with column 1 of every row. A match replaces the whole
     * selection with that row and scrolls it into view. The loop does not stop at a match, so with
     * duplicate names the last match ends up selected. With no match, the selection is left
     * unchanged.
     */
    public void selectType(InvoiceSettings type) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i, 1).equals(type.getName())) {
                table.getSelectionModel().setSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
    }

    /**
     * Creates and lays out every component and wires the listeners. The German texts, the initial
     * rows and the field contents set here are overwritten by applyTexts and reloadTable during
     * construction.
     */
    private void initComponents() {

        tableScrollPane = new JScrollPane();
        table = new JTable();
        buttonPanel = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        duplicateButton = new JButton();
        editButton = new JButton();
        helpButton = new JButton();
        detailsPanel = new JPanel();
        fieldsPanel = new JPanel();
        typeLabel = new JLabel();
        templateLabel = new JLabel();
        initialTextLabel = new JLabel();
        initialEmailLabel = new JLabel();
        initialAddressLabel = new JLabel();
        initialFooterLabel = new JLabel();
        typeField = new JTextField();
        templateField = new JTextField();
        workItemField = new JTextField();
        emailTemplateField = new JTextField();
        addressField = new JTextField();
        footerField = new JTextField();
        defaultCheckBox = new JCheckBox();
        usageField = new JTextField();
        usageLabel = new JLabel();
        columnPanel = new JPanel();
        columnLabel1 = new JLabel();
        columnLabel2 = new JLabel();
        columnLabel3 = new JLabel();
        columnLabel4 = new JLabel();
        columnLabel5 = new JLabel();
        columnLabel6 = new JLabel();
        columnLabel7 = new JLabel();
        columnField1 = new JTextField();
        columnField2 = new JTextField();
        columnField3 = new JTextField();
        columnField4 = new JTextField();
        columnField5 = new JTextField();
        columnField6 = new JTextField();
        columnField7 = new JTextField();
        showColumn1CheckBox = new JCheckBox();
        showColumn2CheckBox = new JCheckBox();
        showColumn3CheckBox = new JCheckBox();
        showColumn4CheckBox = new JCheckBox();
        showColumn5CheckBox = new JCheckBox();
        showColumn6CheckBox = new JCheckBox();
        showColumn7CheckBox = new JCheckBox();

        // The model has nine columns, the same count that applyTexts and reloadTable address by
        // index. The four rows given here are removed by the first reloadTable.
        table.setModel(new ExportTableModel(
            this,
            new Object[][]{
                {null, null, null, null, null, null, null, null, null},
                {null, "Default", null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null},
                {null, null, null, null, null, null, null, null, null}
            },
            new String[]{
                "Standard", "Bezeichnung", "Spalte 1", "Spalte 2", "Spalte 3", "Spalte 4", "Spalte 5", "Spalte 6", "Spalte 7"
            }
        ));
        // Auto-resize is off, so columns keep the widths set below. If their total is wider than
        // the viewport, the scroll pane scrolls horizontally.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection makes multi-row delete possible. onTableClicked enables only Delete
        // when more than one row is selected.
        table.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.addMouseListener(new ContentMouseListener(this));
        table.addKeyListener(new ContentKeyListener(this));
        tableScrollPane.setViewportView(table);
        if(table.getColumnModel().getColumnCount() > 0) {
            // Widths: 95 for the default marker, 270 for the name, and 80 for each of the seven
            // column captions, 1005 in total.
            table.getColumnModel().getColumn(0).setPreferredWidth(95);
            table.getColumnModel().getColumn(1).setPreferredWidth(270);
            table.getColumnModel().getColumn(2).setPreferredWidth(80);
            table.getColumnModel().getColumn(3).setPreferredWidth(80);
            table.getColumnModel().getColumn(4).setPreferredWidth(80);
            table.getColumnModel().getColumn(5).setPreferredWidth(80);
            table.getColumnModel().getColumn(6).setPreferredWidth(80);
            table.getColumnModel().getColumn(7).setPreferredWidth(80);
            table.getColumnModel().getColumn(8).setPreferredWidth(80);
        }

        // Each button forwards to this panel through its own listener object. Which handler each
        // one ends up calling is decided in those classes.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new ToolbarActionForwarder(this));

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new ToolbarActionForwarderTwo(this));

        duplicateButton.setIcon(new ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.addActionListener(new DelegatingActionListener(this));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        // Edit is the only button with both a mouse listener and an action listener.
        editButton.addMouseListener(new ContentMouseListenerTwo(this));
        editButton.addActionListener(new DelegatingActionListenerTwo(this));

        helpButton.setIcon(new ImageIcon(getClass().getResource("/hilfe24.png"))); // NOI18N
        helpButton.setText("Hilfe");
        helpButton.addActionListener(new ListPanelEditAction(this));

        GroupLayout buttonPanelLayout = new GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        // Left to right: Add, Edit, Delete, a fixed 33-pixel Duplicate icon button, then a gap
        // that can grow to Short.MAX_VALUE, which pushes Help to the right edge.
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(helpButton)
                .addContainerGap())
        );
        // The four left buttons share a baseline. Help sits in the same row but is aligned only by
        // its leading edge.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(buttonPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(addButton)
                        .addComponent(deleteButton)
                        .addComponent(duplicateButton, GroupLayout.PREFERRED_SIZE, 33, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton))
                    .addComponent(helpButton))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsPanel.setBorder(BorderFactory.createTitledBorder("Details"));
        // One row, two cells: fieldsPanel on the left and columnPanel on the right, added in that
        // order below, each getting half of the width.
        detailsPanel.setLayout(new GridLayout(1, 2));

        typeLabel.setText("Rechnungsart:");
        templateLabel.setText("Rechnungsvorlage:");
        initialTextLabel.setText("Initiale Textvorlage:");
        initialEmailLabel.setText("Initiale E-Mail Vorlage:");
        initialAddressLabel.setText("Initiale Adresse:");
        initialFooterLabel.setText("Initiale Fußzeile:");

        // Every text field is non-editable and every check box below is disabled, so the details
        // area can only display values.
        typeField.setEditable(false);
        typeField.setText("jTextField1");

        templateField.setEditable(false);
        templateField.setText("jTextField2");

        workItemField.setEditable(false);
        workItemField.setText("jTextField3");

        emailTemplateField.setEditable(false);
        emailTemplateField.setText("jTextField4");

        addressField.setEditable(false);
        addressField.setText("jTextField5");

        footerField.setEditable(false);
        footerField.setText("jTextField6");

        defaultCheckBox.setText("Standard");
        defaultCheckBox.setEnabled(false);

        usageField.setEditable(false);
        usageField.setText("jTextField14");

        usageLabel.setText("Verwendungszweck:");

        GroupLayout fieldsPanelLayout = new GroupLayout(fieldsPanel);
        fieldsPanel.setLayout(fieldsPanelLayout);
        // Horizontally, the labels form one right-aligned column and the fields a second column
        // after an unrelated-size gap. The default check box is followed by a gap that prefers 271
        // pixels but can shrink to 0 or grow, so it stays left while the fields stretch.
        fieldsPanelLayout.setHorizontalGroup(
            fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(initialFooterLabel)
                    .addComponent(initialAddressLabel)
                    .addComponent(initialEmailLabel)
                    .addComponent(initialTextLabel)
                    .addComponent(templateLabel)
                    .addComponent(typeLabel)
                    .addComponent(usageLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(typeField)
                    .addComponent(templateField)
                    .addComponent(workItemField)
                    .addComponent(emailTemplateField)
                    .addComponent(addressField)
                    .addComponent(footerField)
                    .addGroup(fieldsPanelLayout.createSequentialGroup()
                        .addComponent(defaultCheckBox)
                        .addGap(0, 271, Short.MAX_VALUE))
                    .addComponent(usageField))
                .addContainerGap())
        );
        // The vertical group sets the visible row order: type, default check box, template,
        // initial text, usage, e-mail template, address, footer. This order differs from the order
        // in which components are listed in the horizontal group.
        fieldsPanelLayout.setVerticalGroup(
            fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(fieldsPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(typeLabel)
                    .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(defaultCheckBox)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(templateLabel)
                    .addComponent(templateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(initialTextLabel)
                    .addComponent(workItemField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(usageField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(usageLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(emailTemplateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(initialEmailLabel))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(initialAddressLabel)
                    .addComponent(addressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(fieldsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(initialFooterLabel)
                    .addComponent(footerField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsPanel.add(fieldsPanel);

        columnLabel1.setText("Bezeichnung für Spalte 1:");

        columnLabel2.setText("Bezeichnung für Spalte 2:");

        columnLabel3.setText("Bezeichnung für Spalte 3:");

        columnLabel4.setText("Bezeichnung für Spalte 4:");

        columnLabel5.setText("Bezeichnung für Spalte 5:");

        columnLabel6.setText("Bezeichnung für Spalte 6:");

        columnLabel7.setText("Bezeichnung für Spalte 7:");

        columnField1.setEditable(false);
        columnField1.setText("jTextField7");

        columnField2.setEditable(false);
        columnField2.setText("jTextField8");

        columnField3.setEditable(false);
        columnField3.setText("jTextField9");

        columnField4.setEditable(false);
        columnField4.setText("jTextField10");

        columnField5.setEditable(false);
        columnField5.setText("jTextField11");

        columnField6.setEditable(false);
        columnField6.setText("jTextField12");

        columnField7.setEditable(false);
        columnField7.setText("jTextField13");

        showColumn1CheckBox.setText("Anzeigen");
        showColumn1CheckBox.setEnabled(false);

        showColumn2CheckBox.setText("Anzeigen");
        showColumn2CheckBox.setEnabled(false);

        showColumn3CheckBox.setText("Anzeigen");
        showColumn3CheckBox.setEnabled(false);

        showColumn4CheckBox.setText("Anzeigen");
        showColumn4CheckBox.setEnabled(false);

        showColumn5CheckBox.setText("Anzeigen");
        showColumn5CheckBox.setEnabled(false);

        showColumn6CheckBox.setText("Anzeigen");
        showColumn6CheckBox.setEnabled(false);

        showColumn7CheckBox.setText("Anzeigen");
        showColumn7CheckBox.setEnabled(false);

        GroupLayout columnPanelLayout = new GroupLayout(columnPanel);
        columnPanel.setLayout(columnPanelLayout);
        // Three columns: right-aligned labels, text fields, then the show check boxes. Only
        // columnField7 states sizes (preferred 250, unbounded maximum), and the other fields are
        // trailing-aligned in the same parallel group.
        columnPanelLayout.setHorizontalGroup(
            columnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(columnPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(columnLabel7)
                    .addComponent(columnLabel6)
                    .addComponent(columnLabel5)
                    .addComponent(columnLabel4)
                    .addComponent(columnLabel3)
                    .addComponent(columnLabel2)
                    .addComponent(columnLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(columnField7, GroupLayout.DEFAULT_SIZE, 250, Short.MAX_VALUE)
                    .addComponent(columnField6, GroupLayout.Alignment.TRAILING)
                    .addComponent(columnField5, GroupLayout.Alignment.TRAILING)
                    .addComponent(columnField4, GroupLayout.Alignment.TRAILING)
                    .addComponent(columnField3, GroupLayout.Alignment.TRAILING)
                    .addComponent(columnField2, GroupLayout.Alignment.TRAILING)
                    .addComponent(columnField1, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(showColumn1CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn2CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn3CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn4CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn5CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn6CheckBox, GroupLayout.Alignment.TRAILING)
                    .addComponent(showColumn7CheckBox, GroupLayout.Alignment.TRAILING))
                .addContainerGap())
        );
        // Each of the seven rows aligns its label, field and check box on a common baseline. A
        // trailing gap can grow, so the rows stay at the top.
        columnPanelLayout.setVerticalGroup(
            columnPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(columnPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel1)
                    .addComponent(columnField1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn1CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel2)
                    .addComponent(columnField2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn2CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel3)
                    .addComponent(columnField3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn3CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel4)
                    .addComponent(columnField4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn4CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel5)
                    .addComponent(columnField5, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn5CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel6)
                    .addComponent(columnField6, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn6CheckBox))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(columnPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(columnLabel7)
                    .addComponent(columnField7, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(showColumn7CheckBox))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        detailsPanel.add(columnPanel);

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The button panel spans the full width. The table and the details panel share one column
        // with container gaps on both sides, with a preferred width of 1049.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE)
                    .addComponent(detailsPanel, GroupLayout.DEFAULT_SIZE, 1049, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The button panel has a fixed height of 54 and the details panel keeps its preferred
        // height, so any extra vertical space goes to the table, which prefers 161.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, GroupLayout.PREFERRED_SIZE, 54, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScrollPane, GroupLayout.DEFAULT_SIZE, 161, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(detailsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
    }

    void onAdd(ActionEvent event) {
        // A null type with false as the third argument opens the dialog for a new type. The
        // ListPanelReloadCallback gets this panel for the follow-up after saving.
        new InvoiceSettingsDialog(owner, null, false, new ListPanelReloadCallback(this)).setVisible(true);
    }

    /**
     * Looks up every selected row by name before anything is deleted. If any of them is the
     * default type, it shows the owner's warning and returns without asking or deleting. Otherwise
     * it asks once for all of them and deletes each in turn.
     */
    void onDelete(ActionEvent event) {
        try {
            int rows[] = table.getSelectedRows();
            List<InvoiceSettings> items = new ArrayList<InvoiceSettings>();
            String contentString = "";
            for (int i = 0; i < rows.length; i++) {
                InvoiceSettings item = InvoiceTypeDao.findByName((String) table.getValueAt(rows[i], 1));
                items.add(item);
                // Each name gets its own leading line break. Example: rows "A" and "B" give
                // "\nA\nB", so the dialog shows text 364, a blank line, then A and B on separate
                // lines.
                contentString = contentString + "\n" + item.getName();
                if (item.isDefaultFlag()) {
                    owner.showWarningDialog();
                    return;
                }
            }

            // Only YES_OPTION, which is 0, continues. No, or closing the dialog, returns with
            // nothing deleted.
            if (JOptionPane.showConfirmDialog(
                null,
                owner.getText(364) + "\n" + contentString,
                owner.getText(60),
                JOptionPane.YES_NO_OPTION
            ) != 0) {
                return;
            }

            // Deletes run one at a time. If one throws, the earlier ones stay deleted and the
            // cache clear and reload below are skipped.
            for (InvoiceSettings item : items) {
                InvoiceTypeDao.delete(item);
            }
            // The cache is cleared before reloading, so the rebuilt table and later findByName
            // calls reflect the deletions.
            InvoiceTypeDao.clearCache();
            reloadTable();
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    void onKeyPressed(KeyEvent event) {
    }

    /**
     * Refreshes the details and the button state from the current selection and handles a
     * double-click. Passing a null event refreshes only, with no double-click handling.
     */
    void onTableClicked(MouseEvent event) {
        try {
            // Clearing first means that zero or several selected rows leave the details blank;
            // only the single-row branch fills them again.
            fillFields((InvoiceSettings) null);
            int[] rows = table.getSelectedRows();
            // Zero rows: Edit, Delete and Duplicate are all off. One row: all three are on and the
            // details are filled. Several rows: only Delete is on.
            if (rows.length == 0) {
                editButton.setEnabled(false);
                deleteButton.setEnabled(false);
                duplicateButton.setEnabled(false);
            } else if (rows.length == 1) {
                editButton.setEnabled(true);
                deleteButton.setEnabled(true);
                duplicateButton.setEnabled(true);
                fillFields(InvoiceTypeDao.findByName((String) table.getValueAt(rows[0], 1)));
            } else {
                editButton.setEnabled(false);
                deleteButton.setEnabled(true);
                duplicateButton.setEnabled(false);
            }

            // Delete is switched off again if any selected type is the default, matching
            // onDelete's refusal. Example: two rows, one of them default, leaves Edit, Duplicate
            // and Delete all disabled.
            for (int i = 0; i < rows.length; i ++) {
                InvoiceSettings item = InvoiceTypeDao.findByName((String) table.getValueAt(rows[i], 1));
                if (item.isDefaultFlag()) {
                    deleteButton.setEnabled(false);
                    break;
                }
            }

            // On a double-click, an attached EntryDialog takes the selection through acceptEntry.
            // Without one, the selected type opens for editing.
            if (event != null && event.getClickCount() == 2) {
                if (listener != null) {
                    listener.acceptEntry();
                } else {
                    onEdit(null);
                }
            }
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    /**
     * Works only when exactly one row is selected and does nothing otherwise. The type is looked
     * up again by its name before the dialog opens.
     */
    final void onEdit(ActionEvent event) {
        try {
            int[] rows = table.getSelectedRows();
            if (rows.length == 1) {
                InvoiceSettings item = InvoiceTypeDao.findByName((String) table.getValueAt(rows[0], 1));
                // False as the third argument, together with an existing type, opens it for
                // editing. ProductSaveHandler receives this panel for the follow-up after saving.
                new InvoiceSettingsDialog(
                    owner,
                    item,
                    false,
                    new ProductSaveHandler(this)
                ).setVisible(true);
            }
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    /**
     * Same selection rule as onEdit: exactly one row, otherwise nothing happens.
     */
    final void onDuplicate(ActionEvent event) {
        try {
            int[] rows = table.getSelectedRows();
            if (rows.length == 1) {
                InvoiceSettings item = InvoiceTypeDao.findByName((String) table.getValueAt(rows[0], 1));
                // True as the third argument is used only here. It opens the dialog on the
                // selected type for duplication, with ProductSaveHandlerCopy as the follow-up.
                new InvoiceSettingsDialog(
                    owner,
                    item,
                    true,
                    new ProductSaveHandlerCopy(this)
                ).setVisible(true);
            }
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }

    /**
     * This is the double-click branch of onTableClicked without the details and button refresh. A
     * null event or a single click does nothing.
     */
    void onTableDoubleClick(MouseEvent event) {
        if (event != null && event.getClickCount() == 2) {
            if (listener != null) {
                listener.acceptEntry();
            } else {
                onEdit(null);
            }
        }
    }

    final void onHelp(ActionEvent event) {
        // Help opens the tutorial through InvoiceTemplatePanel with this panel's owner context.
        InvoiceTemplatePanel.openTutorial(owner);
    }

    @Override
    public Object getData() {
        // Returns null when nothing is selected. findByNameOrNull is used here because getData
        // declares no AppException, so the lookup cannot throw one here.
        int rows[] = table.getSelectedRows();
        if (rows.length > 0) {
            // Only the first selected row is used
            int row = rows[0];
            return InvoiceTypeDao.findByNameOrNull((String) table.getValueAt(row, 1));
        } else {
            return null;
        }
    }

    @Override
    public String getLabel() {
        // This is the shared static title, last set by applyTexts.
        return title;
    }

    @Override
    public int getCount() {
        // This always reports 0, whatever the table holds.
        return 0;
    }

    @Override
    public void execute(EntryDialog dialog) {
        // After this call, double-clicks in the table go to the given dialog's acceptEntry instead
        // of opening the editor.
        listener = dialog;
    }

    /**
     * A null type clears every field and unticks every box. A non-null type fills the details.
     * Five fields first get the currently configured names and then keep those names only where
     * the type's own value is empty. The type's string getters must not return null, since isEmpty
     * is called on them.
     */
    void fillFields(InvoiceSettings item) throws AppException {
        if (item == null) {
            typeField.setText("");
            templateField.setText("");
            workItemField.setText("");
            emailTemplateField.setText("");
            addressField.setText("");
            footerField.setText("");
            columnField1.setText("");
            columnField2.setText("");
            columnField3.setText("");
            columnField4.setText("");
            columnField5.setText("");
            columnField6.setText("");
            columnField7.setText("");
            usageField.setText("");
            defaultCheckBox.setSelected(false);
            showColumn1CheckBox.setSelected(false);
            showColumn2CheckBox.setSelected(false);
            showColumn3CheckBox.setSelected(false);
            showColumn4CheckBox.setSelected(false);
            showColumn5CheckBox.setSelected(false);
            showColumn6CheckBox.setSelected(false);
            showColumn7CheckBox.setSelected(false);
        } else {
            // Example: if the type's invoice template is "" and the configured active template is
            // "X", templateField shows "X". If the type names its own template, that name replaces
            // "X".
            String defaultValue = "";

            // Configured defaults, shown where the invoice type leaves a field empty
            defaultValue = ConfigLookup.getActiveTemplateName();
            templateField.setText(defaultValue);

            defaultValue = ConfigLookup.getActiveInvoiceTextName();
            workItemField.setText(defaultValue);

            defaultValue = ConfigLookup.getActiveMailTemplateName();
            emailTemplateField.setText(defaultValue);

            defaultValue = ConfigLookup.getActiveAddressName();
            addressField.setText(defaultValue);

            defaultValue = ConfigLookup.getActiveFooterName();
            footerField.setText(defaultValue);

            // Name, purpose and the seven column captions have no configured fallback and are
            // shown as stored, even when empty.
            typeField.setText(item.getName());
            if (!item.getInvoiceTemplate().isEmpty()) {
                templateField.setText(item.getInvoiceTemplate());
            }
            if (!item.getInvoiceText().isEmpty()) {
                workItemField.setText(item.getInvoiceText());
            }
            usageField.setText(item.getPurpose());
            if (!item.getMailTemplate().isEmpty()) {
                emailTemplateField.setText(item.getMailTemplate());
            }
            if (!item.getMyAddress().isEmpty()) {
                addressField.setText(item.getMyAddress());
            }
            if (!item.getFooter().isEmpty()) {
                footerField.setText(item.getFooter());
            }
            // Fields 1 to 7 follow the same order as table columns 2 to 8: Number, Code, Position,
            // Factor, Unit, Price, Amount. Each check box below mirrors the matching show flag.
            columnField1.setText(item.getColumnNumber());
            columnField2.setText(item.getColumnCode());
            columnField3.setText(item.getColumnPosition());
            columnField4.setText(item.getColumnFactor());
            columnField5.setText(item.getColumnUnit());
            columnField6.setText(item.getColumnPrice());
            columnField7.setText(item.getColumnAmount());
            defaultCheckBox.setSelected(item.isDefaultFlag());
            showColumn1CheckBox.setSelected(item.isQuantityNumber());
            showColumn2CheckBox.setSelected(item.isQuantityCode());
            showColumn3CheckBox.setSelected(item.isQuantityPosition());
            showColumn4CheckBox.setSelected(item.isQuantityFactor());
            showColumn5CheckBox.setSelected(item.isQuantityUnit());
            showColumn6CheckBox.setSelected(item.isQuantityPrice());
            showColumn7CheckBox.setSelected(item.isQuantityAmount());
        }
    }
}
