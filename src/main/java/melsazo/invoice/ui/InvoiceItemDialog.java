/*
 * Shows a modal dialog in which the user either types a new invoice position (description, code,
 * unit, price) or picks one or more stored positions from a filterable table, then applies one
 * shared factor and hands each resulting position to the PrintCallback given at construction. The
 * constructor builds the widgets first, then localizes texts, wires listeners and loads the table,
 * because those later steps read the context field and the components made earlier. The items list
 * holds the positions behind the table rows at matching indexes, and every handler that reads a
 * selected row's position fetches it from there. Listener classes in the same package reach the
 * private handlers through the static call methods at the end, and saveItems is the only path that
 * stores and delivers positions.
 */
package melsazo.invoice.ui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.ListenerBinder;
import melsazo.fromTemplate.TextAreaUtils;
import melsazo.fromTemplate.TextFieldUtils;
import melsazo.ui.AppException;
import melsazo.ui.Money;
import melsazo.dict.InvoicePosition2;
import melsazo.dict.Unit;
import melsazo.dictionary.PositionDao;
import melsazo.dictionary.UnitDao;
import melsazo.ui2.AppUtils;
import melsazo.ui2.TableStyler;
import melsazo.settings.CsvImportDialog;

/**
 * Implements Confirmable: isConfirmed reports whether construction has finished, and onResult
 * turns an Enter key code into a save.
 */
public class InvoiceItemDialog extends JDialog implements Confirmable {

    /**
     * Supplies localized texts, settings, currency and the main frame. It is assigned in the
     * constructor only after initComponents and registerEscapeKey, so code run during those two
     * calls cannot read it.
     */
    private AppContext context;

    /**
     * Receives each position produced by saveItems, one deliver call per position.
     */
    private PrintCallback callback;
    /**
     * Positions currently shown, rebuilt by refreshTable; index i here is table row i, so selected
     * row indexes are used directly to fetch positions. It is a raw List, so elements are cast to
     * InvoicePosition2 when read.
     */
    private List items;
    /**
     * Set true as the constructor's last step; isConfirmed returns it, so it stays false while the
     * dialog is still being built.
     */
    private boolean initialized = false;
    private javax.swing.ButtonGroup buttonGroup;
    /**
     * Makes newItemRadio and existingItemRadio mutually exclusive; which one is selected decides
     * the branch saveItems takes.
     */
    private javax.swing.ButtonGroup modeGroup;
    /**
     * Package-private, like duplicateButton, existingItemRadio, table and priceField, which lets
     * the listener classes in this package read and change them directly.
     */
    JButton editButton;
    JButton deleteButton;
    private JButton calculatorButton;
    private JButton cancelButton;
    private JButton applyButton;
    private JButton addButton;
    private JButton importButton;
    JButton duplicateButton;
    private JButton settingsButton;
    private JComboBox unitComboBox;
    private JLabel nameLabel;
    private JLabel filterLabel;
    private JLabel rowCountLabel;
    private JLabel rowsLabel;
    private JLabel priceLabel;
    private JLabel currencyLabel;
    private JLabel factorLabel;
    private JLabel codeLabel;
    private JLabel unitLabel;
    private JPanel toolbarPanel;
    private JPanel tablePanel;
    private JPanel buttonPanel;
    private JPanel inputPanel;
    private JRadioButton newItemRadio;
    JRadioButton existingItemRadio;
    private JScrollPane tableScroll;
    private JScrollPane descriptionScroll;
    JTable table;
    private JTextArea descriptionArea;
    private JTextField codeField;
    private JTextField filterField;
    JTextField priceField;
    private JTextField factorField;

    /**
     * Builds the dialog modal over the given frame. Example for the preferred size: a screen 1080
     * pixels high with a dialog spacing of 40 gives 700 by 1040.
     */
    public InvoiceItemDialog(Frame f, AppContext context, PrintCallback cb) {

        super(f, true);
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();

        setPreferredSize(new Dimension(700, screen.height - context.getDialogSpacing()));
        // initComponents must run first: every later step touches the components it creates, and
        // its closing pack() sizes the window from the preferred size set just above, which
        // getWidth() below depends on.
        initComponents();
        registerEscapeKey();

        // Stored before updateTexts, setupFields and updateColumnHeaders, all of which read it.
        this.context = context;
        this.callback = cb;

        setNewMode(true);
        updateTexts();
        setupFields();
        disableSettingsButton();
        // Runs while the filter field has no text yet, so the table starts with every stored
        // position.
        refreshTable();
        updateColumnHeaders();

        // Puts keyboard focus in the filter so the user can narrow the table by typing right away.
        filterField.requestFocus();

        // Centers horizontally on the toolkit screen size and pins the dialog to the top edge;
        // e.g. a screen 1920 pixels wide and a dialog 700 wide give x = 610, y = 0.
        int x = (screen.width - getWidth()) / 2;
        int y = 0;

        // On Linux the width of the first screen device's bounds replaces the toolkit width for
        // centering; if no device is reported, setLocation is not called at all.
        if (AppContext.isLinux()) {
            GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
            GraphicsDevice[] devices = ge.getScreenDevices();

            if (devices.length > 0) {
                setLocation((devices[0].getDefaultConfiguration().getBounds().width - getWidth()) / 2, y);
            }
        } else {
            setLocation(x, y);
        }

        initialized = true;
    }

    /**
     * Replaces most of the design-time labels from initComponents with texts from the context,
     * styles the table, and refills the unit combo box.
     */
    private void updateTexts() {

        setTitle(context.getText(293));
        newItemRadio.setText(context.getText(408));
        nameLabel.setText(context.getText(320) + ":");
        codeLabel.setText(context.getText(338) + ":");
        unitLabel.setText(context.getText(278) + ":");
        priceLabel.setText(context.getText(337) + ":");
        currencyLabel.setText(context.getCurrencyAlias());
        calculatorButton.setText(context.getText(409));
        calculatorButton.setToolTipText(context.getText(410));
        existingItemRadio.setText(context.getText(411));
        filterLabel.setText(context.getText(165) + ":");
        rowsLabel.setText(context.getText(419) + ":");
        factorLabel.setText(context.getText(420) + ":");
        applyButton.setText(context.getText(421));
        cancelButton.setText(context.getText(5));

        addButton.setToolTipText(context.getText(6));
        editButton.setToolTipText(context.getText(34));
        deleteButton.setToolTipText(context.getText(7));
        duplicateButton.setToolTipText(context.getText(188));
        importButton.setToolTipText(context.getText(412));
        settingsButton.setToolTipText(context.getText(174));

        currencyLabel.setText(context.getCurrency());

        TextAreaUtils.makeTabNavigable(descriptionArea);
        TableStyler.styleTable(context, table);
        // Column 3 holds the price, so it is right-aligned.
        TableStyler.alignColumnRight(table, 3);

        // Removes the placeholder entries set in initComponents, then adds one blank entry ahead
        // of the stored units.
        unitComboBox.removeAllItems();
        unitComboBox.addItem("");

        try {

            // Each stored unit contributes its description, in the order UnitDao.getAll returns
            // them.
            List<Unit> list = UnitDao.getAll();

            for (Unit unit : list) {
                unitComboBox.addItem(unit.getDescription());
            }

        } catch (AppException ex) {
            // If loading units fails, the error is shown and the combo box keeps only the blank
            // entry.
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Attaches the behavior that initComponents does not set up; each ListenerBinder helper
     * receives this dialog along with the input it binds.
     */
    private void setupFields() {

        ListenerBinder.bindFocusSelect(factorField);

        ListenerBinder.bindTimedKey(this, factorField, 10);
        ListenerBinder.bindTimedKey(this, codeField, 10);
        ListenerBinder.bindComboBoxTimedKey(this, unitComboBox, 10);
        // Selection changes in the table are reported to TableSelectionListener2, which gets this
        // dialog.
        table.getSelectionModel().addListSelectionListener(new TableSelectionListener2(this));
        TextFieldUtils.addContextMenu(context, descriptionArea);

    }

    private void setNewMode(boolean b) {

    }

    /**
     * Loads all positions from database into the table. A filter can limit the
     * result.
     */
    final void refreshTable() {

        // Reloads from PositionDao on every call, including each key typed into the filter, and
        // rebuilds both items and the table model so their indexes stay aligned.
        try {

            // Trimmed and later upper-cased, so surrounding spaces and letter case do not affect
            // matching; with no filter text, every position is kept because contains always
            // succeeds.
            String filter = filterField.getText().trim();

            // A fresh list replaces the previous one on every call.
            items = new ArrayList<InvoicePosition2>();

            // All positions are fetched and then filtered here in memory.
            List list = PositionDao.getAll();

            for (int i = 0; i < list.size(); i++) {

                InvoicePosition2 position = (InvoicePosition2) list.get(i);

                // The search key joins the identifier, the description and, when present, the
                // price display text with '#'. Example: identifier "a1", description "Service" and
                // a price shown as 50.00 give "A1#SERVICE#50.00"; the filter "vic" becomes "VIC"
                // and matches.
                String s = position.getIdentifier().toUpperCase() + "#" + position.getDescription().toUpperCase();

                if (position.getPrice() != null) {
                    s += "#" + position.getPrice().toDisplayString();
                }

                // This is a substring test, so a filter can also span the separator; e.g. "1#S"
                // matches the key above.
                if (s.contains(filter.toUpperCase())) {
                    items.add(position);
                }
            }

            // The cast assumes that the model installed in initComponents, PositionTableModel2, is
            // a DefaultTableModel.
            DefaultTableModel dtm = (DefaultTableModel) table.getModel();

            // Alle Einträge löschen
            for (int i = dtm.getRowCount() - 1; i >= 0; i--) {
                // Removing from the last row down keeps the remaining indexes valid while rows are
                // dropped.
                dtm.removeRow(i);
            }

            // Rows are added in items order with four columns: identifier, description, unit and
            // price text, the last blank when the price is null.
            for (Object item : items) {
                InvoicePosition2 pos = (InvoicePosition2) item;
                dtm.addRow(new String[]{
                    pos.getIdentifier(),
                    pos.getDescription(),
                    pos.getUnit(),
                    pos.getPrice() == null ? "" : pos.getPrice().toDisplayString()
                });
            }

            // The table count equals items.size() here, since both were just built from the same
            // loop.
            rowCountLabel.setText("" + table.getRowCount());

            // Exactly one match is focused and selected, so Enter or a double click can take it
            // immediately.
            if (items.size() == 1) {

                table.requestFocus();
                table.getSelectionModel().setSelectionInterval(0, 0);
            }

        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Marks the header of the column the table is sorted by, as stored in the settings. The sort
     * code for each column is not its index: column 0 uses code 2, column 1 code 0, column 2 code
     * 3 and column 3 code 1. Example: code 1 with the flag true turns the price header into "↑ "
     * plus its text, and the other three stay plain.
     */
    private void updateColumnHeaders() {

        // Both values are read from the settings on each call, so calling this again after they
        // change updates the headers.
        int sortierung2 = context.getSettings().getSortierung2();
        boolean sortierung2r = context.getSettings().isSortierung2r();

        table.getColumnModel().getColumn(0).setHeaderValue(headerWithArrow(sortierung2, sortierung2r, 2, context.getText(338)));
        table.getColumnModel().getColumn(1).setHeaderValue(headerWithArrow(sortierung2, sortierung2r, 0, context.getText(415)));
        table.getColumnModel().getColumn(2).setHeaderValue(headerWithArrow(sortierung2, sortierung2r, 3, context.getText(278)));
        table.getColumnModel().getColumn(3).setHeaderValue(headerWithArrow(sortierung2, sortierung2r, 1, context.getText(337)));

        table.getTableHeader().repaint();
    }

    /**
     * Returns text unchanged unless column equals sortColumn; then the flag picks "↑" when true or
     * "↓" when false, followed by a space.
     */
    private String headerWithArrow(int sortColumn, boolean ascending, int column, String text) {

        String result = text;

        if ((sortColumn == column) && ascending) {
            result = "↑" + " " + result;
        } else if ((sortColumn == column) && !ascending) {
            result = "↓" + " " + result;
        }

        return result;
    }

    /**
     * Creates and lays out every component with German design-time texts, most of which
     * updateTexts later replaces; listeners are separate classes that each receive this dialog. It
     * ends with pack(), which the constructor's centering relies on.
     */
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        modeGroup = new javax.swing.ButtonGroup();
        tablePanel = new javax.swing.JPanel();
        tableScroll = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        rowsLabel = new javax.swing.JLabel();
        rowCountLabel = new javax.swing.JLabel();
        inputPanel = new javax.swing.JPanel();
        unitComboBox = new javax.swing.JComboBox();
        toolbarPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        duplicateButton = new javax.swing.JButton();
        importButton = new javax.swing.JButton();
        settingsButton = new javax.swing.JButton();
        calculatorButton = new javax.swing.JButton();
        unitLabel = new javax.swing.JLabel();
        descriptionScroll = new javax.swing.JScrollPane();
        descriptionArea = new javax.swing.JTextArea();
        newItemRadio = new javax.swing.JRadioButton();
        nameLabel = new javax.swing.JLabel();
        codeLabel = new javax.swing.JLabel();
        codeField = new javax.swing.JTextField();
        priceLabel = new javax.swing.JLabel();
        priceField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();
        existingItemRadio = new javax.swing.JRadioButton();
        filterField = new javax.swing.JTextField();
        filterLabel = new javax.swing.JLabel();
        factorLabel = new javax.swing.JLabel();
        factorField = new javax.swing.JTextField();
        cancelButton = new javax.swing.JButton();
        applyButton = new javax.swing.JButton();

        // Closing the window through its frame disposes the dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Rechnungsposition");

        tablePanel.setBorder(javax.swing.BorderFactory.createEtchedBorder());

        // Four columns: identifier, position, unit, price; refreshTable and the right alignment of
        // column 3 rely on this order.
        table.setModel(new PositionTableModel2(this, new Object[][]{}, new String[]{"Kennung", "Position", "Einheit", "Preis"}));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection lets several positions be deleted or applied at once; edit and copy
        // act only when exactly one row is selected.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TableClickListener(this));
        table.addKeyListener(new BoardKeyAdapter(this));
        tableScroll.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(120);
            table.getColumnModel().getColumn(1).setPreferredWidth(310);
            table.getColumnModel().getColumn(2).setPreferredWidth(100);
            table.getColumnModel().getColumn(3).setPreferredWidth(70);
        }

        rowsLabel.setText("Zeilen:");

        rowCountLabel.setText("0");

        // Editable so that a unit not yet stored can be typed; saveItems then adds such a unit
        // through UnitDao.
        unitComboBox.setEditable(true);
        // Placeholder entries, removed by updateTexts before the real units are added.
        unitComboBox.setModel(new javax.swing.DefaultComboBoxModel(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));

        // One row of six cells holds the six toolbar buttons added below.
        buttonPanel.setLayout(new java.awt.GridLayout(1, 6));

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setToolTipText("Hinzufügen");
        addButton.addActionListener(new AddActionListener(this));
        buttonPanel.add(addButton);

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("Ändern");
        // Edit, delete and duplicate start disabled; onDeleteClicked disables edit and delete
        // again after removing rows.
        editButton.setEnabled(false);
        editButton.addActionListener(new EditButtonListener(this));
        buttonPanel.add(editButton);

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setToolTipText("Löschen");
        deleteButton.setEnabled(false);
        deleteButton.addActionListener(new OwnerClearActionListener(this));
        buttonPanel.add(deleteButton);

        duplicateButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        duplicateButton.setToolTipText("Duplizieren");
        duplicateButton.setEnabled(false);
        duplicateButton.addActionListener(new CopyActionListener(this));
        buttonPanel.add(duplicateButton);

        importButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/import24.png"))); // NOI18N
        importButton.setToolTipText("Importieren");
        importButton.addActionListener(new ImportButtonListener(this));
        buttonPanel.add(importButton);

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/einst24.png"))); // NOI18N
        settingsButton.setToolTipText("Tabelleneinstellungen");
        buttonPanel.add(settingsButton);

        javax.swing.GroupLayout toolbarPanelLayout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(toolbarPanelLayout);
        toolbarPanelLayout.setHorizontalGroup(
                toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(toolbarPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 198, javax.swing.GroupLayout.PREFERRED_SIZE))
        );
        toolbarPanelLayout.setVerticalGroup(
                toolbarPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, toolbarPanelLayout.createSequentialGroup()
                .addGap(0, 17, Short.MAX_VALUE)
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
        );

        calculatorButton.setText("Steuerrechner");
        calculatorButton.setToolTipText("Netto-Brutto Rechner");
        calculatorButton.addActionListener(new CalculatorAction(this));

        unitLabel.setText("Einheit:");

        descriptionArea.setColumns(20);
        descriptionArea.setFont(UIManager.getFont("TextField.font"));
        descriptionArea.setLineWrap(true);
        descriptionArea.setRows(2);
        descriptionArea.setWrapStyleWord(true);
        descriptionArea.addFocusListener(new DescriptionFocusListener(this));
        descriptionScroll.setViewportView(descriptionArea);

        // Both radios join modeGroup, and new-item mode is preselected.
        modeGroup.add(newItemRadio);
        newItemRadio.setSelected(true);
        newItemRadio.setText("Neue Position anlegen");
        newItemRadio.addActionListener(new NewItemAction(this));

        nameLabel.setText("Name:");

        codeLabel.setText("Kennung:");

        priceLabel.setText("Preis:");

        priceField.addFocusListener(new PriceFocusListener(this));
        priceField.addMouseListener(new BoardMouseAdapter(this));
        priceField.addKeyListener(new PriceKeyListener(this));

        currencyLabel.setText("€");

        modeGroup.add(existingItemRadio);
        existingItemRadio.setText("Bestehende Position hinzufügen");
        existingItemRadio.addActionListener(new ExistingItemAction(this));

        filterField.addFocusListener(new FilterFocusListener(this));
        filterField.addMouseListener(new FilterMouseListener(this));
        filterField.addKeyListener(new FilterKeyListener(this));

        filterLabel.setText("Filterbegriff:");

        javax.swing.GroupLayout inputPanelLayout = new javax.swing.GroupLayout(inputPanel);
        inputPanel.setLayout(inputPanelLayout);
        inputPanelLayout.setHorizontalGroup(
                inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addGap(18, 18, 18)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(nameLabel)
                .addComponent(codeLabel)
                .addComponent(priceLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(descriptionScroll)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING, false)
                .addComponent(priceField)
                .addComponent(codeField, javax.swing.GroupLayout.PREFERRED_SIZE, 104, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(unitLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(unitComboBox, 0, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addGap(4, 4, 4)
                .addComponent(currencyLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(calculatorButton)
                .addGap(0, 0, Short.MAX_VALUE))))))
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, inputPanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(newItemRadio)
                .addComponent(existingItemRadio)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addGap(24, 24, 24)
                .addComponent(filterLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 146, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );
        inputPanelLayout.setVerticalGroup(
                inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(newItemRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(nameLabel)
                .addComponent(descriptionScroll, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(codeField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(codeLabel)
                .addComponent(unitLabel)
                .addComponent(unitComboBox, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(priceField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(currencyLabel)
                .addComponent(calculatorButton)
                .addComponent(priceLabel))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                .addGroup(inputPanelLayout.createSequentialGroup()
                .addComponent(existingItemRadio)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(inputPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(filterLabel)
                .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addComponent(toolbarPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        javax.swing.GroupLayout tablePanelLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(tablePanelLayout);
        tablePanelLayout.setHorizontalGroup(
                tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(tablePanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 644, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, tablePanelLayout.createSequentialGroup()
                .addGap(0, 0, Short.MAX_VALUE)
                .addComponent(rowsLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rowCountLabel)))
                .addContainerGap())
                .addComponent(inputPanel, javax.swing.GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        tablePanelLayout.setVerticalGroup(
                tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(tablePanelLayout.createSequentialGroup()
                .addComponent(inputPanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(tableScroll, javax.swing.GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(tablePanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(rowsLabel)
                .addComponent(rowCountLabel))
                .addContainerGap())
        );

        factorLabel.setText("Faktor:");

        // The factor starts at 1; saveItems parses it and multiplies it into each price.
        factorField.setText("1");

        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/cancel_24.png"))); // NOI18N
        cancelButton.setText("Abbrechen");
        cancelButton.addActionListener(new OwnerResetActionListener(this));

        applyButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        applyButton.setText("Übernehmen");
        applyButton.addActionListener(new ApplyAction(this));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(javax.swing.GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                .addComponent(factorLabel)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(factorField, javax.swing.GroupLayout.PREFERRED_SIZE, 57, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(applyButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                .addComponent(factorLabel)
                .addComponent(factorField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(cancelButton)
                .addComponent(applyButton))
                .addGap(12, 12, 12))
        );

        // Packs using the preferred size set in the constructor before initComponents was called.
        pack();
    }

    /**
     * Binds Escape, whenever the dialog window has focus, to an OwnerResetActionListener, the same
     * listener type the cancel button uses.
     */
    private void registerEscapeKey() {

		OwnerResetActionListener action = new OwnerResetActionListener(this);
        KeyStroke ks = KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0);

        getRootPane().registerKeyboardAction(action, ks, JComponent.WHEN_IN_FOCUSED_WINDOW);

    }

    /**
     * Switching to new-item mode moves focus to the description, the first field of the new-item
     * form.
     */
    private void onNewItemSelected(ActionEvent evt) {
        setNewMode(true);
        descriptionArea.requestFocus();
    }

    /**
     * Switching to existing-item mode moves focus to the filter so the table can be narrowed.
     */
    private void onExistingItemSelected(ActionEvent evt) {
        setNewMode(false);
        filterField.requestFocus();
    }

    /**
     * Each typed key reloads and refilters the whole table from PositionDao.
     */
    private void onFilterKeyTyped(KeyEvent evt) {
        refreshTable();
    }

    /**
     * Enter (key code 10, KeyEvent.VK_ENTER) in the price field saves; the preceding call has no
     * effect, since onTableDoubleClick ignores a null event.
     */
    private void onPriceKeyPressed(KeyEvent evt) {

        onTableDoubleClick(null);

        if (evt.getKeyCode() == 10) {
            saveItems();
        }

    }

    private void onFieldMouseClicked(MouseEvent evt) {
    }

    /**
     * Enter in the table saves; in existing-item mode that applies every selected row.
     */
    private void onTableKeyPressed(KeyEvent evt) {

        // ENTER
        if (evt.getKeyCode() == 10) {
            saveItems();
        }
    }

    /**
     * Deletes the selected positions after a yes/no confirmation that lists each one. Nothing
     * happens when no row is selected or when the answer is not yes.
     */
    private void onDeleteClicked(ActionEvent evt) {

        try {

            int[] rows = table.getSelectedRows();

            if (rows.length == 0) {
                return;
            }

            // Positions are collected before asking, so the objects named in the message are the
            // ones deleted.
            List list = new ArrayList();

            String s1 = "";

            for (int i = 0; i < rows.length; i++) {

                InvoicePosition2 item = (InvoicePosition2) items.get(rows[i]);
                list.add(item);

                String s = "";

                // Each message line is "[identifier] description", or only the description when
                // the identifier is empty; e.g. "A1" and "Service" give "[A1] Service".
                if (!item.getIdentifier().isEmpty()) {
                    s = "[" + item.getIdentifier() + "] ";
                }

                s1 += "\n" + s + item.getDescription();
            }

            // Option type 0 is YES_NO_OPTION and result 0 is YES_OPTION; any other answer,
            // including closing the box, cancels the deletion.
            if (JOptionPane.showConfirmDialog(null, context.getText(414) + "\n" + s1, context.getText(60), 0) != 0) {
                return;
            }

            // If one delete throws AppException, the loop stops, the remaining positions are not
            // deleted, and the catch below shows the error.
            for (int i = 0; i < list.size(); i++) {
                PositionDao.delete((InvoicePosition2) list.get(i));
            }

            // The position cache is cleared before refreshTable, which reloads through
            // PositionDao.getAll.
            PositionDao.clearCache();

            // The deleted rows no longer exist, so edit and delete stay disabled until a new
            // selection.
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);

            refreshTable();

        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Opens the edit dialog for the single selected position with an EditCallback for this dialog;
     * with zero or several rows selected it does nothing.
     */
    private void onEditClicked(ActionEvent evt) {

        int[] rows = table.getSelectedRows();

        if (rows.length != 1) {
            return;
        }

        InvoicePosition2 item = (InvoicePosition2) items.get(rows[0]);

        new ItemEditDialog2(context, item, new EditCallback(this)).setVisible(true);
    }

    /**
     * Opens the tax calculator seeded with the price field's amount, with an AmountSelectListener
     * for this dialog. money keeps its default Money if parsing throws; otherwise it holds what
     * parseOrNull returns, which may be null.
     */
    final void onPriceButtonClicked(ActionEvent evt) {

        Money money = new Money();

        try {
            money = Money.parseOrNull(priceField.getText());
        } catch (Exception ex) {
            // ignorieren
        }

        TaxCalculatorDialog dlg = new TaxCalculatorDialog(context.getMainFrame(), new AmountSelectListener(this), money, context);
        dlg.setVisible(true);

    }

    /**
     * Saves on a double click; a null event, as passed from onPriceKeyPressed, does nothing.
     */
    private void onTableDoubleClick(MouseEvent evt) {

        if (evt != null) {

            if (evt.getClickCount() == 2) {
                saveItems();
            }
        }

    }

    private void onPriceMouseReleased(MouseEvent evt) {
    }

    private void onPriceMousePressed(MouseEvent evt) {
    }

    /**
     * Calling setSelected on a radio in code does not fire its action listener, so setNewMode is
     * called here directly as well.
     */
    private void onDescriptionFocus(FocusEvent evt) {

        // Beim Fokussieren wird der "Neu"-Modus ausgewählt
        if (!newItemRadio.isSelected()) {
            setNewMode(true);
            newItemRadio.setSelected(true);
        }
    }

    /**
     * Same switch as onDescriptionFocus, reached through callOnNewFieldFocus.
     */
    private void onNewFieldFocus(FocusEvent evt) {

        // Beim Fokussieren wird der "Neu"-Modus ausgewählt
        if (!newItemRadio.isSelected()) {
            setNewMode(true);
            newItemRadio.setSelected(true);
        }
    }

    /**
     * Mirror of onNewFieldFocus: selects existing-item mode if it is not already selected.
     */
    private void onExistingFocus(FocusEvent evt) {

        // Beim Fokussieren wird der "Bestehend"-Modus ausgewählt
        if (!existingItemRadio.isSelected()) {
            setNewMode(false);
            existingItemRadio.setSelected(true);
        }
    }

    final void onSaveClicked(ActionEvent evt) {
        saveItems();
    }

    /**
     * Only hides the dialog; nothing is delivered and the window is not disposed.
     */
    final void onCancelClicked(ActionEvent evt) {
        setVisible(false);
    }

    /**
     * Opens the edit dialog on a new, empty position, with an ItemSelectListener for this dialog.
     */
    final void onAddClicked(ActionEvent evt) {
        new ItemEditDialog2(context, new InvoicePosition2(), new ItemSelectListener(this)).setVisible(true);
    }

    /**
     * Starts a new position prefilled from the single selected one. Only description, identifier,
     * unit and price are copied, so factor and total are not taken over.
     */
    final void onCopyClicked(ActionEvent evt) {

        int[] rows = table.getSelectedRows();

        if (rows.length != 1) {
            return;
        }

        InvoicePosition2 item1 = (InvoicePosition2) items.get(rows[0]);
        InvoicePosition2 item2 = new InvoicePosition2();
        item2.setDescription(item1.getDescription());
        item2.setIdentifier(item1.getIdentifier());
        item2.setUnit(item1.getUnit());
        item2.setPrice(item1.getPrice());
        new ItemEditDialog2(context, item2, new ItemSelectRefreshListener(this)).setVisible(true);
    }

    /**
     * Opens CsvImportDialog over the main frame with a RefreshListener for this dialog.
     */
    final void onSettingsClicked(ActionEvent evt) {
        new CsvImportDialog(context.getMainFrame(), context, new RefreshListener(this)).setVisible(true);
    }

    /**
     * Reloads the table, reselects the first previously selected row index, and focuses the table.
     * Reselection goes by row index, not by position.
     */
    public void refreshAndReselect() {

        int row = table.getSelectedRows()[0];
        refreshTable();
        table.setRowSelectionInterval(row, row);
        table.requestFocus();
    }

    /**
     * Builds positions and delivers them through callback, branching on the mode radio. The factor
     * is parsed first for both branches; a parse failure shows an error and stops before anything
     * is saved or delivered.
     */
    private void saveItems() {

        try {

            // Faktor
            Money factor = null;

            // Parsed from trimmed text; the one result is applied to every position in either
            // branch.
            try {
                factor = Money.parseOrNull(factorField.getText().trim());
            } catch (Exception e) {
                 context.showErrorMessage(context.getText(416));
                 return;
            }

            // Ein neues Item
            if (newItemRadio.isSelected()) {

                // New-item branch: the description is used as typed, and an empty one shows an
                // error and stops.
                String s = descriptionArea.getText();

                if (s.isEmpty()) {
                    context.showErrorMessage(context.getText(417));
                    return;
                }

                InvoicePosition2 item = new InvoicePosition2();
                item.setDescription(s);
                item.setIdentifier(codeField.getText());
                item.setUnit(AppUtils.getComboText(unitComboBox));

                // The price is mandatory: a parse failure and a null result both show the same
                // error and stop before saving.
                Money price = null;

                try {
                    price = Money.parseOrNull(priceField.getText().trim());
                } catch (Exception e) {
                    context.showErrorMessage(context.getText(418));
                    return;
                }

                if (price == null) {
                    context.showErrorMessage(context.getText(418));
                    return;
                }

                item.setPrice(price);
                item.setFactor(factor);

                // The total is price times factor, e.g. 50.00 × 2 = 100.00. If multiply throws, a
                // warning is shown, but saving continues without a total set here.
                try {
                    item.setTotal(item.getPrice().multiply(factor));
                } catch (Exception e) {
                    context.showWarningDialog();
                }

                // Saved only after every check has passed; the cache is then cleared so later
                // loads include the new position.
                PositionDao.save(item);
                PositionDao.clearCache();

                // The typed or picked unit is added to the unit list when no unit of that name
                // exists, so updateTexts offers it the next time the dialog is built.
                String unitName = AppUtils.getComboText(unitComboBox);

                // Looked up by name so that an existing unit is not inserted twice.
                if (UnitDao.tryFindByName(unitName) == null) {
                    Unit unit = new Unit();
                    unit.setDescription(unitName);
                    UnitDao.insert(unit);
                    UnitDao.clearCache();
                }

                // Hidden before deliver, so the callback runs with the dialog already closed.
                setVisible(false);

                // Exactly one position is delivered in this branch.
                callback.deliver(item);

            } // Ein bereits angelegtes Item
            else {

                // Existing-item branch: with no selection, the dialog closes and nothing is
                // delivered.
                int[] rows = table.getSelectedRows();

                if (rows.length == 0) {
                    setVisible(false);
                    return;
                }

                // Each selected row, in the ascending order getSelectedRows returns, yields a
                // fresh copy with the shared factor and its own total; this loop does not change
                // the stored positions.
                for (int i = 0; i < rows.length; i++) {

                    InvoicePosition2 item1 = (InvoicePosition2) items.get(rows[i]);
                    InvoicePosition2 item2 = new InvoicePosition2();
                    item2.setDescription(item1.getDescription());
                    item2.setIdentifier(item1.getIdentifier());
                    item2.setUnit(item1.getUnit());
                    item2.setPrice(item1.getPrice());
                    item2.setFactor(factor);

                    try {
                        item2.setTotal(item2.getPrice().multiply(factor));
                    } catch (Exception e) {
                        context.showWarningDialog();
                    }

                    // One deliver call per selected row; a warning from multiply does not skip the
                    // row.
                    callback.deliver(item2);
                }

                setVisible(false);
            }

        } catch (AppException ex) {
            melsazo.ui.AppContext.getInstance().showError(ex);
        }
    }

    /**
     * Selects the row that holds this exact position object, compared with == rather than equals.
     * If it is not among the current items, the filter is cleared and the table reloaded before a
     * second search; if it is still missing, nothing further is selected here.
     */
    private void selectItem(InvoicePosition2 item) {

        // Starts at -1 and is incremented before each check, so it equals the index of the current
        // element.
        int i = -1;

        for (Object obj : items) {
            i++;
            InvoicePosition2 item1 = (InvoicePosition2) obj;

            if (item == item1) {
                selectRow(i);
                return;
            }
        }

        // Clearing the filter lets the reload list every stored position, so the second search
        // covers all of them.
        filterField.setText("");
        refreshTable();

        int i2 = -1;

        for (Object obj0 : items) {
            i2++;
            InvoicePosition2 item2 = (InvoicePosition2) obj0;

            if (item == item2) {
                selectRow(i2);
                return;
            }
        }
    }

    /**
     * Focuses the table and selects only the given row, replacing any previous selection.
     */
    private void selectRow(int row) {

        table.requestFocus();
        table.getSelectionModel().setSelectionInterval(row, row);
    }

    /**
     * True only once the constructor has finished.
     */
    @Override
    public boolean isConfirmed() {
        return (initialized);
    }

    /**
     * Only VK_ENTER triggers a save; other result codes are ignored.
     */
    @Override
    public void onResult(int resultCode) {

        if (resultCode == KeyEvent.VK_ENTER) {
            saveItems();
        }
    }

    /**
     * Called once from the constructor, leaving the settings button disabled.
     */
    private void disableSettingsButton() {
        settingsButton.setEnabled(false);
    }

    // Zugriff der Listener-Klassen auf die privaten Methoden
    static void callSetNewMode(InvoiceItemDialog dialog, boolean b) {
        dialog.setNewMode(b);
    }

    /**
     * Each call method takes the dialog explicitly and forwards the event to the matching private
     * handler unchanged.
     */
    static void callOnTableDoubleClick(InvoiceItemDialog dialog, MouseEvent evt) {
        dialog.onTableDoubleClick(evt);
    }

    static void callOnFieldMouseClicked(InvoiceItemDialog dialog, MouseEvent evt) {
        dialog.onFieldMouseClicked(evt);
    }

    static void callOnPriceKeyPressed(InvoiceItemDialog dialog, KeyEvent evt) {
        dialog.onPriceKeyPressed(evt);
    }

    static void callOnEditClicked(InvoiceItemDialog dialog, ActionEvent evt) {
        dialog.onEditClicked(evt);
    }

    static void callOnDeleteClicked(InvoiceItemDialog dialog, ActionEvent evt) {
        dialog.onDeleteClicked(evt);
    }

    static void callOnDescriptionFocus(InvoiceItemDialog dialog, FocusEvent evt) {
        dialog.onDescriptionFocus(evt);
    }

    static void callOnNewItemSelected(InvoiceItemDialog dialog, ActionEvent evt) {
        dialog.onNewItemSelected(evt);
    }

    static void callOnNewFieldFocus(InvoiceItemDialog dialog, FocusEvent evt) {
        dialog.onNewFieldFocus(evt);
    }

    static void callOnPriceMouseReleased(InvoiceItemDialog dialog, MouseEvent evt) {
        dialog.onPriceMouseReleased(evt);
    }

    static void callOnTableKeyPressed(InvoiceItemDialog dialog, KeyEvent evt) {
        dialog.onTableKeyPressed(evt);
    }

    static void callOnExistingItemSelected(InvoiceItemDialog dialog, ActionEvent evt) {
        dialog.onExistingItemSelected(evt);
    }

    static void callOnExistingFocus(InvoiceItemDialog dialog, FocusEvent evt) {
        dialog.onExistingFocus(evt);
    }

    static void callOnPriceMousePressed(InvoiceItemDialog dialog, MouseEvent evt) {
        dialog.onPriceMousePressed(evt);
    }

    static void callOnFilterKeyTyped(InvoiceItemDialog dialog, KeyEvent evt) {
        dialog.onFilterKeyTyped(evt);
    }

    static void callSelectItem(InvoiceItemDialog dialog, InvoicePosition2 item) {
        dialog.selectItem(item);
    }
}
