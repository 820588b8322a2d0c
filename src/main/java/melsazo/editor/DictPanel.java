/*
 * Swing panel that lists records of one dictionary table in an ObjectTableModel, with toolbar
 * buttons for adding, editing, deleting, refreshing and filtering. The constructor builds the
 * widgets and translates their texts through the AppContext. While autoLoad is true, wireActions
 * then creates the model, loads the first rows and attaches the button listeners. Filtering runs
 * through applyFilter, which turns the filter field into a single like condition and calls
 * loadRows, the one place that pushes filters into the model and refreshes the row count and the
 * info button. Listener classes in the same package reach back into the package-private fields
 * context, handler, selectionHandler and tableModel.
 */
package melsazo.editor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import melsazo.fromTemplate.Lifecycle;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.DocumentDialog;
import melsazo.ui.EntryDialog;
import melsazo.ui.FormPanel;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;
import melsazo.dict.UserGroup;
import melsazo.database.tables.TableMapperFactory;

/**
 * getComponent and getPanel both return the panel itself, so callers of either interface receive
 * the same Swing component.
 */
public class DictPanel extends JPanel implements FormPanel, Validator, ContentView, Lifecycle {

    /**
     * Supplies translations, messages and cursors. It is assigned in the constructor after
     * initComponents and read by the listener classes through this package-private field.
     */
    AppContext context;
    /**
     * Set by setDetail. When it is non-null, NewItemListener hands new items to it instead of
     * opening an ItemDialog, and DeleteItemsListener passes it to saveAll.
     */
    RecordView handler;
    /**
     * Set by setSelectionHandler. When it is non-null, NewItemCallback forwards a newly created
     * value to it instead of reloading the table.
     */
    EntryDialog selectionHandler;
    /**
     * Double-click listener returned in wireActions, kept so setSelectionHandler can detach it.
     */
    private MouseListener mouseListener;
    /**
     * Static, so every instance and NewItemCallback share one table name. getTitle also returns it
     * as the panel title.
     */
    public static String dictName = "dict_benutzer_gruppe";
    /**
     * Passed to the ObjectTableModel constructor in wireActions. setSelectionMode changes the
     * JTable only and leaves this value alone.
     */
    public static int selectionMode = 1;
    /**
     * Column handed to the mapper when getSectionLabel formats a record.
     */
    private static String labelField = "bez";
    private static String statusIconPath = "16_16/status2_16.png";
    /**
     * Column named in the like condition that applyFilter builds.
     */
    private static String filterColumn = "bez";
    /**
     * These labels are static and initLabels rewrites them in each constructor, so the most
     * recently built panel decides what getGroupLabel and toString return for every instance.
     */
    public static String groupLabel;
    public static String itemLabel;
    public static String newItemLabel;
    /**
     * Created only in wireActions. loadRows, getValue and the delete listener all dereference it,
     * so they require wireActions to have run.
     */
    ObjectTableModel tableModel;
    /**
     * Null means no filter; otherwise it is a one-element list holding the condition built by
     * applyFilter.
     */
    private List activeFilters = null;
    /**
     * Default page size that setSection, applyFilter and the delete listener's reload pass to
     * loadRows.
     */
    static int pageSize = 50;
    /**
     * Read once in the constructor. When it is false, wireActions is skipped, tableModel stays
     * null and isInitialized reports false.
     */
    private static boolean autoLoad = true;
    /**
     * Becomes true right after wireActions runs in the constructor.
     */
    private boolean loaded = false;
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JButton settingsButton;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton addButton;
    private javax.swing.JButton infoButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JButton printButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JTable table;
    private javax.swing.JTextField filterField;
    private javax.swing.JPanel toolbarPanel;
    private javax.swing.JScrollPane scrollPane;

    /**
     * Reads context, so the constructor calls it only after assigning that field.
     */
    private void initLabels() {
        groupLabel = context.translate("Benutzergruppen");
        itemLabel = context.translate("Benutzergruppe");
        newItemLabel = context.translate("Neue Benutzergruppe");
    }

    /**
     * Supplies the fresh record that NewItemListener passes either to an ItemDialog or to
     * handler.addRecord.
     */
    final DataRow createItem() {
        return new UserGroup();
    }

    /**
     * Order matters here. initComponents must create the widgets before anything is translated,
     * context must be set before initLabels and localizeControls read it, and groupLabel must
     * exist before DocumentDialog.hideButtons receives it.
     */
    public DictPanel(AppContext context) {
        initComponents();
        this.context = context;
        initLabels();
        localizeControls();
        registerListeners();
        DocumentDialog.hideButtons(context, printButton, exportButton, pdfButton, table, groupLabel, this);
        // The table model and the add, edit, delete and info listeners are attached only here.
        // Without this call the table keeps its four-row placeholder model.
        if (autoLoad) {
            wireActions();
            loaded = true;
        }
    }

    @Override
    public String getSectionLabel(DataRow section) {
        // A value of 0 yields the translated new-item label. Any other value is formatted by a
        // mapper built for dictName from the labelField column.
        if (section.getValue() == 0) {
            return newItemLabel;
        } else {
            return TableMapperFactory.createMapper(context, dictName).formatWithPattern(section, labelField);
        }
    }

    /**
     * Replaces the design-time texts with translated ones. Emptying filterField also removes its
     * placeholder text before the first applyFilter in wireActions reads the field, which would
     * otherwise turn that text into a filter.
     */
    private void localizeControls() {
        ComponentHelper.prepareComponent(addButton);
        ComponentHelper.prepareComponent(editButton);
        ComponentHelper.prepareComponent(deleteButton);
        ComponentHelper.prepareComponent(refreshButton);
        ComponentHelper.prepareComponent(printButton);
        ComponentHelper.prepareComponent(exportButton);
        ComponentHelper.prepareComponent(pdfButton);
        ComponentHelper.prepareComponent(settingsButton);
        ComponentHelper.prepareComponent(filterField);
        addButton.setText(context.translate("hinzufuegen"));
        editButton.setToolTipText(context.translate("aendern"));
        deleteButton.setToolTipText(context.translate("loeschen"));
        refreshButton.setToolTipText(context.translate("aktualisieren"));
        filterLabel.setText("   " + context.translate("filterbegriff") + ":");
        filterField.setText("");
        printButton.setToolTipText(context.translate("tabelle_ausdrucken"));
        exportButton.setToolTipText(context.translate("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(context.translate("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(context.translate("tabelleneinstellungen"));
    }

    private void registerListeners() {
        ComponentBinder.bindTextComponent(this, filterField, 0);
        // Every selection change of the table is reported to a RowSelectionListener holding this
        // panel.
        table.getSelectionModel().addListSelectionListener(new RowSelectionListener(this));
    }

    /**
     * Builds and lays out the widgets with placeholders, namely a 4x4 DefaultTableModel and sample
     * filter text, which localizeControls and wireActions later replace. Only the refresh button
     * gets its listener here; the rest are added in wireActions. Each icon path must exist on the
     * classpath, because ImageIcon is built directly from the getResource result.
     */
    private void initComponents() {
        buttonGroup = new javax.swing.ButtonGroup();
        toolbarPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        settingsButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        printButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        infoButton = new javax.swing.JButton();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzuf\u00fcgen");
        addButton.setName(""); // NOI18N

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N

        table.setModel(new javax.swing.table.DefaultTableModel(
            new Object [][] {
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null},
                {null, null, null, null}
            },
            new String [] {
                "Title 1", "Title 2", "Title 3", "Title 4"
            }
        ));
        // Columns keep their own widths instead of shrinking to fit the viewport, so a wide table
        // scrolls horizontally inside scrollPane.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        countLabel.setText("[0]");

        settingsButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
        settingsButton.setToolTipText("");

        filterLabel.setText("Filter:");

        filterField.setText("jGuiTextEditFilter_1");

        printButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/print 24-24.png"))); // NOI18N
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new java.awt.Dimension(57, 33));
        printButton.setMinimumSize(new java.awt.Dimension(57, 33));
        printButton.setPreferredSize(new java.awt.Dimension(57, 33));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/export_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new RefreshListener(this));

        infoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/info24.png"))); // NOI18N

        // The toolbar row and the table share one GroupLayout on toolbarPanel. The stretchable gap
        // before countLabel pushes the count, info and settings buttons to the right edge.
        javax.swing.GroupLayout jPanel1Layout = new javax.swing.GroupLayout(toolbarPanel);
        toolbarPanel.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 789, Short.MAX_VALUE)
                    .addGroup(jPanel1Layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically the button row sits 14 pixels below the top and 13 above the table, and the
        // table takes all extra height.
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(jPanel1Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(filterLabel)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(countLabel)))
                .addGap(13, 13, 13)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 184, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The panel itself holds only toolbarPanel, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(toolbarPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }

    @Override
    public void setDetail(RecordView handler) {
        this.handler = handler;
    }

    @Override
    public Component getComponent() {
        return this;
    }

    @Override
    public void setSection(DataRow section) {
        // Reloads with the default page size. The section is handed on, but loadRows does not read
        // it.
        loadRows(section, pageSize);
    }

    /**
     * Clearing the text first makes applyFilter drop activeFilters, so the reload runs without any
     * condition.
     */
    void onFilterClear(ActionEvent evt) {
        filterField.setText("");
        applyFilter(null);
    }

    @Override
    public void start() {
        // Callers bracket work with start and stop, as NewItemListener does around
        // handler.addRecord. The table's cursor is set separately from the application cursor.
        context.showWaitCursor();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void stop() {
        context.showDefaultCursor();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public boolean isInitialized() {
        return loaded;
    }

    @Override
    public String getTitle() {
        return dictName;
    }

    @Override
    public void applyValue(int value) {
        // Only 0 triggers a reload, which re-reads the filter field; any other value is ignored.
        if (value == 0) {
            applyFilter(null);
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public Object getValue() {
        // Builds its result from the current table selection and needs tableModel from
        // wireActions.
        return TableSupport.getSelectedRecords(context, table, tableModel);
    }

    public String getGroupLabel() {
        return DictPanel.groupLabel;
    }

    @Override
    public String toString() {
        return getGroupLabel();
    }

    @Override
    public void reset() {
        table.requestFocus();
    }

    /**
     * Turns the panel into a picker. The double-click-to-edit listener from wireActions is removed
     * so row clicks and Enter go to the dialog, and the print, export and pdf buttons are hidden.
     * If wireActions never ran, mouseListener is null, and removeMouseListener ignores a null
     * listener.
     */
    public void setSelectionHandler(EntryDialog dialog) {
        selectionHandler = dialog;
        table.removeMouseListener(mouseListener);
        TableSupport.addRowClickListener(table, dialog);
        TableSupport.addEnterKeyListener(table, dialog);
        printButton.setVisible(false);
        exportButton.setVisible(false);
        pdfButton.setVisible(false);
    }

    public void setSelectionMode(int mode) {
        // Changes only the JTable's selection mode; the static selectionMode already given to the
        // model is not updated.
        table.setSelectionMode(mode);
    }

    /**
     * Rebuilds activeFilters from scratch on every call, so an empty or whitespace-only field
     * removes any earlier condition. For the input "  it's " the term is trimmed and the condition
     * becomes bez like '%it''s%'.
     */
    final void applyFilter(DataRow section) {
        activeFilters = null;
        String searchTerm = filterField.getText().trim();
        if (!searchTerm.isEmpty()) {
            // quotes are doubled so the term stays inside the SQL literal
            String filter = filterColumn + " like '%" + searchTerm.replace("'", "''") + "%'";
            activeFilters = new ArrayList();
            activeFilters.add(filter);
        }
        loadRows(section, pageSize);
    }

    /**
     * Pushes activeFilters and the given page size into the model and redraws the table. If that
     * throws AppException, the error is shown, but the count label and info button are still
     * refreshed from whatever rows the table holds.
     */
    public void loadRows(DataRow section, int pageSize) {
        try {
            tableModel.setFilters(activeFilters, pageSize);
            tableModel.fireTableDataChanged();
        } catch (AppException ex) {
            context.showError(ex);
        }
        countLabel.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");
        // The info button is visible only while the model reports isLimited, and it is hidden
        // again by any later load that is not limited.
        if (tableModel.isLimited()) {
            infoButton.setVisible(true);
        } else {
            infoButton.setVisible(false);
        }
    }

    /**
     * Runs once, from the constructor. The model is created and filtered before setModel attaches
     * it to the table.
     */
    private void wireActions() {
        final String dictName = DictPanel.dictName;
        final int selectionMode = DictPanel.selectionMode;
        final JTable table = this.table;
        final JButton addButton = this.addButton;
        final String newLabel = context.translate("hinzufuegen");
        final JButton deleteButton = this.deleteButton;
        final String deleteLabel = context.translate("loeschen");
        final JButton editButton = this.editButton;
        final String editLabel = context.translate("aendern");
        final JButton settingsButton = this.settingsButton;
        final String settingsLabel = context.translate("einstellungen");
        final JLabel countLabel = this.countLabel;
        // Every later loadRows works on this model, so it must exist before applyFilter runs on
        // the next line.
        tableModel = new ObjectTableModel(context, dictName, selectionMode, table);
        applyFilter(null);
        table.setModel(tableModel);
        tableModel.applyColumnWidths();
        // The count is recomputed here because the count written inside loadRows was taken while
        // the placeholder model was still attached to the table.
        countLabel.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");
        addButton.addActionListener(new NewItemListener(this, table));
        deleteButton.addActionListener(new DeleteItemsListener(this, table, dictName));
        editButton.addActionListener(new RowEditListener(this, table, dictName));
        // The info button, visible only after a limited load, is wired to NewRowListener2 on this
        // panel.
        infoButton.addActionListener(new NewRowListener2(this, table));
        // createContextMenu is called twice: once bound to settingsButton, and once without a
        // button so that its menu can be handed to bindButtons along with the translated labels.
        TableSupport.createContextMenu(context, tableModel, settingsButton);
        TableSupport.installHeaderListener(context, tableModel);
        TableSupport.bindButtons(table, TableSupport.createContextMenu(context, tableModel, null), addButton, newLabel, deleteButton, deleteLabel, editButton, editLabel, settingsButton, settingsLabel);
        // The returned listener is stored so setSelectionHandler can remove it later.
        mouseListener = TableSupport.addDoubleClickListener(table, editButton);
    }
}
