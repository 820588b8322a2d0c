/*
 * List view of user records with a toolbar for add, edit, delete, filter reset, limit info and
 * table settings. Construction lays out the components and sets their texts. The data model and
 * the button listeners are created only in buildView, which runs either at once when autoBuild is
 * set or later through ensureBuilt; isInitialized reports whether this has happened. loadRows
 * applies the current filter and row limit to the ObjectTableModel, then updates the count label
 * and the info button. The RecordView set through setDetail receives records from the add and edit
 * listeners, which wrap that call in start and stop.
 */
package melsazo.editor;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.table.DefaultTableModel;

import melsazo.database.tables.TableMapperFactory;
import melsazo.dict.User;
import melsazo.fromTemplate.Lifecycle;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentBinder;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.DocumentDialog;
import melsazo.ui.FormPanel;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;

public class UserListPanel extends javax.swing.JPanel implements FormPanel, Validator, ContentView, Lifecycle {

    /**
     * The listener classes in this package read this directly for translation, messages and cursor
     * changes.
     */
    AppContext context;
    /**
     * Stays null until setDetail is called; AddListener and EditListener do nothing while it is
     * null.
     */
    RecordView listener;
    private MouseListener mouseHandler;
    
    /**
     * Static and shared by every instance. buildView passes it to the model and to the delete and
     * edit listeners, and getTitle returns it.
     */
    public static String entityName = "benutzer";
    public static int sortMode = 0;
    /**
     * Pattern field passed to the table mapper when formatting a record's section label.
     */
    private static String displayField = "anzeigename";
    private static String statusIconPath = "16_16/status2_16.png";
    /**
     * SQL expression the filter text is matched against. Concatenating the columns lets one LIKE
     * find the text in any of them, and also across the point where two neighbouring values are
     * joined.
     */
    private static String searchFields = "CONCAT(objnummer,anzeigename,anrede,name1,name2,name3,email,tel,bes)";
    /**
     * Set from translations by loadTexts on each construction, so every instance sees the values
     * from the most recent construction.
     */
    public static String listTitle;
    public static String addTitle;
    public static String editTitle;
    /**
     * Created in buildView and null before that, so loadRows and the listeners depend on the view
     * having been built.
     */
    ObjectTableModel tableModel; 
    /**
     * Null means unfiltered; otherwise it is a one-element list holding the LIKE condition built
     * by reloadWithFilter.
     */
    private List filter = null;
    /**
     * Default row limit for setSection, reloadWithFilter, the reload after a deletion, and the
     * limit dialog.
     */
    static int pageSize = 50;
    /**
     * False, so the constructor skips buildView and building waits for ensureBuilt.
     */
    private static boolean autoBuild = false;

    /**
     * Guards buildView, so the model and the listeners are created at most once per panel.
     */
    private boolean built = false;
    
    private void loadTexts() {
        // setupToolbar and getSectionLabel read these translations, so loadTexts must run before
        // them. editTitle, not addTitle, becomes the add button's text and the label of a record
        // with value 0.
        listTitle = context.translate("benutzer_pl");
        addTitle = context.translate("benutzer");
        editTitle = context.translate("neuer_benutzer");
    }
    
    /**
     * Called by AddListener to give the detail view a blank User.
     */
    final DataRow newRecord() {
        return new User();
    }

    public UserListPanel(AppContext context) {
        // initComponents must run first, because every later step writes to the components it
        // creates. loadTexts comes before setupToolbar because the add button's text is editTitle.
        initComponents();
        this.context = context;
        loadTexts();
        setupToolbar();
        addListeners();
        DocumentDialog.hideButtons(context, printButton, exportButton, pdfButton, table, listTitle, this);
        if (autoBuild) {
            buildView();
            built = true;
        }
    }
    
    @Override
    public String getSectionLabel(DataRow record) {
        // A record with value 0 gets the editTitle label; any other record is formatted by the
        // entity's table mapper using displayField.
        if (record.getValue() == 0) return editTitle;
        return TableMapperFactory.createMapper(context, entityName).formatWithPattern(record, displayField);
    }

    private void setupToolbar() {
        // Each toolbar component gets the shared preparation before its text and tooltip are set.
        ComponentHelper.prepareComponent(addButton);
        ComponentHelper.prepareComponent(editButton);
        ComponentHelper.prepareComponent(deleteButton);
        ComponentHelper.prepareComponent(refreshButton);
        ComponentHelper.prepareComponent(printButton);
        ComponentHelper.prepareComponent(exportButton);
        ComponentHelper.prepareComponent(pdfButton);
        ComponentHelper.prepareComponent(settingsButton);
        ComponentHelper.prepareComponent(filterField);
        addButton.setText(editTitle);
        editButton.setToolTipText(context.translate("aendern"));
        deleteButton.setToolTipText(context.translate("loeschen"));
        refreshButton.setToolTipText(context.translate("aktualisieren"));
        // The leading spaces widen the gap in front of the label text.
        filterLabel.setText("   " + context.translate("filterbegriff") + ":");
        filterField.setText("");
        printButton.setToolTipText(context.translate("tabelle_ausdrucken"));
        exportButton.setToolTipText(context.translate("tabelle_in_csv-format_exportieren"));
        pdfButton.setToolTipText(context.translate("tabelle_als_pdf-datei_abspeichern"));
        settingsButton.setToolTipText(context.translate("tabelleneinstellungen"));
    }
    
    private void addListeners() {
        // Binds the filter field to this panel with index 0, which is the index applyValue answers
        // with a filtered reload.
        ComponentBinder.bindTextComponent(this, filterField, 0);
        
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        buttonGroup = new ButtonGroup();
        toolbar = new JPanel();
        addButton = new JButton();
        deleteButton = new JButton();
        editButton = new JButton();
        scrollPane = new JScrollPane();
        table = new JTable();
        countLabel = new JLabel();
        settingsButton = new JButton();
        filterLabel = new JLabel();
        filterField = new JTextField();
        printButton = new JButton();
        exportButton = new JButton();
        pdfButton = new JButton();
        refreshButton = new JButton();
        infoButton = new JButton();

        // Icons are loaded from the classpath root; getResource returns null for a missing file,
        // and the ImageIcon constructor then throws a NullPointerException.
        addButton.setIcon(new ImageIcon(getClass().getResource("/add 24-24.png")));
        addButton.setText("Hinzufügen");
        addButton.setName("");

        deleteButton.setIcon(new ImageIcon(getClass().getResource("/delete_24-24.png")));

        editButton.setIcon(new ImageIcon(getClass().getResource("/Edit 24-24.png")));

        // Placeholder model with four empty rows, replaced by the ObjectTableModel in buildView.
        table.setModel(new DefaultTableModel(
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
        // With auto-resize off, the table keeps the column widths set by applyColumnWidths and
        // scrolls horizontally inside the scroll pane.
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        scrollPane.setViewportView(table);

        countLabel.setText("[0]");

        settingsButton.setIcon(new ImageIcon(getClass().getResource("/menu24.png")));
        settingsButton.setToolTipText("");

        filterLabel.setText("Filter:");

        // Placeholder text; setupToolbar clears it during construction.
        filterField.setText("jGuiTextEditFilter_1");

        printButton.setIcon(new ImageIcon(getClass().getResource("/print 24-24.png")));
        printButton.setToolTipText("Drucken");
        printButton.setFocusPainted(false);
        printButton.setMaximumSize(new Dimension(57, 33));
        printButton.setMinimumSize(new Dimension(57, 33));
        printButton.setPreferredSize(new Dimension(57, 33));

        exportButton.setIcon(new ImageIcon(getClass().getResource("/export_24.png")));
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);

        pdfButton.setIcon(new ImageIcon(getClass().getResource("/pdf_24.png")));
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);

        refreshButton.setIcon(new ImageIcon(getClass().getResource("/refresh_24.png")));
        refreshButton.addActionListener(new FilterResetListener(this));

        infoButton.setIcon(new ImageIcon(getClass().getResource("/info24.png")));
        
        // The toolbar panel's GroupLayout holds everything, including the scroll pane. The buttons
        // form one row above the table, and the stretching gap before countLabel keeps the count,
        // info and settings buttons at the right edge.
        GroupLayout layout = new GroupLayout(toolbar);
        toolbar.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 735, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, 128, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addComponent(settingsButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addComponent(editButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addComponent(printButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addComponent(refreshButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addComponent(infoButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                            .addGroup(GroupLayout.Alignment.TRAILING, layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(pdfButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportButton, GroupLayout.PREFERRED_SIZE, 34, GroupLayout.PREFERRED_SIZE))))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(filterLabel)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(countLabel)))
                .addGap(13, 13, 13)
                .addComponent(scrollPane, GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The outer layout lets the toolbar panel fill this whole panel.
        GroupLayout layout1 = new GroupLayout(this);
        this.setLayout(layout1);
        layout1.setHorizontalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout1.setVerticalGroup(
            layout1.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(toolbar, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );

    }


    @Override
    public void setDetail(RecordView detail) {
        this.listener = detail;
    }

    @Override
    public Component getComponent() {
        return this;
    }

    @Override
    public void setSection(DataRow record) {
        // Reloads with the filter already stored and the default page size; unlike
        // reloadWithFilter, it does not re-read the filter field.
        loadRows(record, pageSize);
    }

    void onClearFilter(ActionEvent evt) {
        // Clearing the field first means reloadWithFilter finds empty text and drops the filter.
        filterField.setText("");
        reloadWithFilter(null);
    }

    @Override
    public void start() {
        // The wait cursor is set on both the application and the table, because the table keeps
        // its own cursor; stop must follow to restore both.
        context.showWaitCursor();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }

    @Override
    public void stop() {
        context.showDefaultCursor();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }

    @Override
    public String getTitle() {
        return entityName;
    }

    @Override
    public boolean isInitialized() {
        return built;
    }

    @Override
    public void applyValue(int index) {
        // Only index 0, the filter field's binding, triggers a reload; any other index is ignored.
        if (index == 0) reloadWithFilter(null);
    }

    /**
     * Builds the model and the listeners on the first call; later calls do nothing.
     */
    public void ensureBuilt() {
        if (!built) {
            buildView();
            built = true;
        }
    }

    @Override
    public JPanel getPanel() {
        return this;
    }

    @Override
    public Object getValue() {
        return null;
    }

    public String getListTitle() {
        return listTitle;
    }

    @Override
    public String toString() {
        return getListTitle();
    }

    @Override
    public void reset() {
        table.requestFocus();
    }

    private void reloadWithFilter(DataRow selection) {
        // The previous filter is dropped first, so empty or all-blank text gives an unfiltered
        // load.
        filter = null; 
        String filterText = filterField.getText().trim();
        if (!filterText.isEmpty()) {
            // the text ends up inside a quoted SQL literal, so quotes and backslashes are escaped
            String escapedText = filterText.replace("\\", "\\\\").replace("'", "''");
            // For example, the text O'Neil gives the condition CONCAT(...) like '%O''Neil%', which
            // matches the text anywhere in the concatenated columns.
            StringBuilder buf = new StringBuilder();
            buf.append(searchFields);
            buf.append(" like '%");
            buf.append(escapedText);
            buf.append("%'");
            filter = new ArrayList();
            filter.add(buf.toString());
        }
        loadRows(selection, pageSize);
    }

    public void loadRows(DataRow record, int limit) {
        try {
            // Hands the model the filter list (or null) and the limit, then has the table redraw
            // all rows. On an AppException, the error is shown and the count below is still taken
            // from whatever rows the table then holds.
            tableModel.setFilters(filter, limit);
            tableModel.fireTableDataChanged();
        } catch (AppException ex) {
            context.showError(ex);
        }
        // The row count is formatted through NumberText and shown in brackets; for example, 37
        // rows show as [37].
        countLabel.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");
        // The info button, which opens the limit dialog, is visible only while the model reports
        // itself limited.
        if (tableModel.isLimited()) {
            infoButton.setVisible(true);
        } else {
            infoButton.setVisible(false);
        }
    }

    private void buildView() {
        // The static settings and fields are copied into final locals, and the rest of the method
        // uses these copies.
        final String entityName = UserListPanel.entityName;
        final int sortMode = UserListPanel.sortMode;
        final JTable table = this.table;
        final JButton addButton = this.addButton;
        String addToolTip = context.translate("hinzufuegen");
        final JButton deleteButton = this.deleteButton;
        String deleteToolTip = context.translate("loeschen");
        final JButton editButton = this.editButton;
        String editToolTip = context.translate("aendern");
        final JButton settingsButton = this.settingsButton;
        String settingsToolTip = context.translate("einstellungen");
        final JLabel countLabel = this.countLabel;

        tableModel = new ObjectTableModel(context, entityName, sortMode, table);
        // reloadWithFilter needs tableModel to be assigned, so the model is created and filled
        // before it is set on the table.
        reloadWithFilter(null);
        table.setModel(tableModel);
        tableModel.applyColumnWidths();

        // The count is set again because loadRows counted the table while it still held the
        // four-row placeholder model.
        countLabel.setText("[" + NumberText.longToString(context, table.getRowCount()) + "]");

        // Listeners are attached only here, so the add, delete, edit and info buttons act only
        // after the view is built.
        addButton.addActionListener(new AddListener(this));
        deleteButton.addActionListener(new DeleteListener(this, table, entityName));
        editButton.addActionListener(new EditListener(this, table, entityName));
        infoButton.addActionListener(new CreateListener(this, table));

        // The context menu is created twice: once for the settings button, and once with no
        // button, which is handed to bindButtons together with the toolbar buttons and their
        // tooltips.
        TableSupport.createContextMenu(context, tableModel, settingsButton);
        TableSupport.installHeaderListener(context, tableModel);
        TableSupport.bindButtons(table, TableSupport.createContextMenu(context, tableModel, null), addButton, addToolTip,
                deleteButton, deleteToolTip, editButton, editToolTip, settingsButton, settingsToolTip);
        // Double-clicks on the table are routed to the edit button, and the returned listener is
        // kept in mouseHandler.
        mouseHandler = TableSupport.addDoubleClickListener(table, editButton);
    }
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
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;
    private javax.swing.JTextField filterField;
    private javax.swing.JPanel toolbar; 
}
