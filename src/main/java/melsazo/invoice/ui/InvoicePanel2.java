/*
 * Shows invoices as a filterable, paged table, with buttons to add, edit, delete, export and open
 * details, and hands rows to a record view set through setDetail. The constructor builds the
 * widgets, sets the texts, binds the filter fields and, when autoLoad is on, builds the
 * ObjectTableModel in initTable. Filter input flows through applyFilters into a list of condition
 * strings, which loadPage passes to the model together with a page size; loadPage then updates the
 * count label and the info button. The small listener classes of the package call back into the
 * panel's package-private fields and on-methods, so these must stay reachable from them.
 */
package melsazo.invoice.ui;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import melsazo.LzFlag;
import melsazo.ModuleDialog;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.ContentView;
import melsazo.ui.DataRow;
import melsazo.ui.FormPanel;
import melsazo.ui.InvoiceHelper;
import melsazo.ui.Money;
import melsazo.ui.NumberText;
import melsazo.ui.ObjectTableModel;
import melsazo.ui.RecordView;
import melsazo.ui.TableSupport;
import melsazo.dict.Invoice;
import melsazo.database.tables.TableMapperFactory;
import melsazo.dictionary.InvoiceDao;
import melsazo.locale.Translator;
import melsazo.fromTemplate.Confirmable;
import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.ListenerBinder;

public class InvoicePanel2 extends javax.swing.JPanel implements FormPanel, ContentView, Confirmable, Lifecycle {  
    
    /**
     * Application context used for translations, messages and cursors; the constructor sets it
     * before initLabels, which calls app.translate.
     */
    AppContext app;
    /**
     * Target for new and edited rows; null until setDetail is called, and ConfirmListener and
     * UpdateListener do nothing while it is null.
     */
    RecordView recordView;
    
    /**
     * Holds the double-click listener that TableSupport returns in initTable.
     */
    private MouseListener tableMouseListener;
            
    /**
     * Table name given to the table model, to the mapper in getSectionLabel and to the delete and
     * update listeners; getTitle also returns it.
     */
    public static String documentType = "rechnung";
    
    /**
     * Mode passed to ObjectTableModel in initTable.
     */
    public static int tableMode = 0;
    
    /**
     * Column whose formatted value follows the type label in getSectionLabel.
     */
    private static String keyColumn = "objnummer";
    
    private static String statusIconPath= "16_16/status2_16.png";
    
    /**
     * The columns are concatenated into one string, so a single LIKE in applyFilters matches the
     * filter text in any of them.
     */
    private static String searchColumns = "CONCAT(objnummer,kunde_nr,kunde_adr1,kunde_adr2,kunde_adr3,kunde_adr4,kunde_adr5,kunde_adr6,kunde_adr7,kunde_name,kunde_mail,kunde_tel,kunde_kat,txt1,txt2,zahlm,verwz)";
    
    /**
     * These three are static, so each new panel's initTexts overwrites them for all instances.
     */
    public static String titleText;
    public static String typeLabel;
    public static String emptyLabel;
    
    /**
     * Sets the static texts; it must run before initLabels, which uses emptyLabel as the add
     * button's text.
     */
    private void initTexts() {
        
        titleText = melsazo.AppContext.getInstance().getText(154);
        typeLabel = Translator.translate("rechnung");
        emptyLabel = melsazo.AppContext.getInstance().getText(159);
    
    }
    
    /**
     * Creates the empty Invoice that ConfirmListener hands to the record view.
     */
    final DataRow newEntry() {
        return new Invoice();
    }
    
    /**
     * Created in initTable; loadPage and the listeners read rows from it, so it stays null unless
     * initTable has run.
     */
    ObjectTableModel tableModel; 
    
    /**
     * Conditions built by applyFilters and handed to the model by loadPage; null until
     * applyFilters first runs.
     */
    private List filters = null;
    
    /**
     * Rows per page, shared by all panels; setSection, applyFilters, the delete listener and the
     * limit dialog all use it.
     */
    static int pageSize = 50; 
    /**
     * When autoLoad is true, the constructor builds the table at once and sets loaded, which
     * isConfirmed returns.
     */
    private static boolean autoLoad = true;
    private boolean loaded = false;
    
    /**
     * The order matters: initComponents creates the widgets that the later steps use, app must be
     * set before initLabels calls app.translate, and initTexts must come before initLabels because
     * the add button takes emptyLabel as its text.
     */
    public InvoicePanel2(AppContext app) {
        initComponents();
        this.app = app;
        initTexts();
        initLabels();
        bindFilterFields();

        pdfButton.setVisible(false);

        if (autoLoad) {
            initTable();
            loaded = true;
        }
    }

    /**
     * Labels a row for messages such as the delete confirmation. A row whose getValue is 0 gets
     * emptyLabel; any other row gets typeLabel, a space, and then its objnummer value as formatted
     * by the mapper for documentType.
     */
    @Override
    public String getSectionLabel(DataRow row) {
        if (row.getValue() == 0) {
            return emptyLabel;
        } else {
            return typeLabel + " " + TableMapperFactory.createMapper(app, documentType).formatWithPattern(row, keyColumn);
        }
    }
  
    /**
     * Replaces the placeholder texts set in initComponents with translated ones and prepares every
     * button and the filter field through ComponentHelper.
     */
    private void initLabels() {
        
        ComponentHelper.prepareComponent(addButton);
        ComponentHelper.prepareComponent(zoomButton);
        ComponentHelper.prepareComponent(deleteButton);
        ComponentHelper.prepareComponent(refreshButton);
        ComponentHelper.prepareComponent(detailButton);
        ComponentHelper.prepareComponent(exportButton);
        ComponentHelper.prepareComponent(pdfButton);
        ComponentHelper.prepareComponent(menuButton);        
        ComponentHelper.prepareComponent(filterField);
        
        addButton.setText(emptyLabel);
        zoomButton.setToolTipText(melsazo.AppContext.getInstance().getText(161));
        deleteButton.setToolTipText(app.translate("loeschen"));
        refreshButton.setToolTipText(app.translate("aktualisieren"));
        filterLabel.setText("   " + app.translate("filterbegriff") + ":");
        detailButton.setToolTipText(melsazo.AppContext.getInstance().getText(383));
        exportButton.setToolTipText(melsazo.AppContext.getInstance().getText(164));
        pdfButton.setToolTipText(melsazo.AppContext.getInstance().getText(874));
        menuButton.setToolTipText(app.translate("tabelleneinstellungen")); 
        statusLabel.setText(melsazo.AppContext.getInstance().getText(3) + ":");
        amountLabel.setText(melsazo.AppContext.getInstance().getText(172) + ":");
        currencyLabel.setText(melsazo.AppContext.getInstance().getCurrency());
        // Clears the placeholder texts, so both filter inputs start empty and add no condition.
        filterField.setText("");
        amountField.setText("");
        statusCombo.setRenderer(new StatusCellRenderer(melsazo.AppContext.getInstance()));
        // The placeholder items are removed first, so the combo holds exactly these six in this
        // order. applyFilters relies on the indices: 1 maps to 'bezahlt', 2 to 'offen', 3 to
        // 'storniert', 4 to 'Umtausch' and 5 to open past the due date, while 0 adds nothing.
        statusCombo.removeAllItems();
        statusCombo.addItem(InvoiceStatus.statusAll);
        statusCombo.addItem(InvoiceStatus.statusPaid);
        statusCombo.addItem(InvoiceStatus.statusOpen);
        statusCombo.addItem(InvoiceStatus.statusCancelled);
        statusCombo.addItem(InvoiceStatus.statusExchange);
        statusCombo.addItem(InvoiceStatus.statusOverdue);
    }
    
    /**
     * Connects the four filter inputs to the panel through ListenerBinder and registers a
     * SelectionListener on the table's selection model; it needs the widgets that initComponents
     * created.
     */
    private void bindFilterFields() {
        
        InvoicePanel2 panel = this;
        
        ListenerBinder.bindTextComponent(panel, filterField, 0);
        ListenerBinder.bindComboBox(panel, statusCombo, 0);
        ListenerBinder.bindComboBox(panel, amountOperatorCombo, 0);
        ListenerBinder.bindTextComponent(panel, amountField, 0);
        
        table.getSelectionModel().addListSelectionListener(new SelectionListener(this));
        
    }
    
    /**
     * Creates all widgets, attaches the add, detail, export, pdf and refresh listeners, and lays
     * out one row of controls above the table. The texts, the four-row table model and the combo
     * items set here are placeholders that initLabels and initTable replace.
     */
    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();
        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        zoomButton = new javax.swing.JButton();
        tableScrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        menuButton = new javax.swing.JButton();
        filterLabel = new javax.swing.JLabel();
        filterField = new javax.swing.JTextField();
        detailButton = new javax.swing.JButton();
        exportButton = new javax.swing.JButton();
        pdfButton = new javax.swing.JButton();
        refreshButton = new javax.swing.JButton();
        infoButton = new javax.swing.JButton();
        statusLabel = new javax.swing.JLabel();
        statusCombo = new javax.swing.JComboBox<>();
        amountLabel = new javax.swing.JLabel();
        amountOperatorCombo = new javax.swing.JComboBox<>();
        amountField = new javax.swing.JTextField();
        currencyLabel = new javax.swing.JLabel();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.setName(""); // NOI18N
        // AddListener calls onAdd. The action that actually adds a new entry is attached to the
        // same button as ConfirmListener in initTable.
        addButton.addActionListener(new melsazo.invoice.ui.AddListener(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N

        zoomButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/zoom24-24.png"))); // NOI18N

        // Placeholder model; initTable replaces it with the ObjectTableModel.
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
        // With autoresize off, the columns keep the widths that initTable sets through
        // applyColumnWidths, and the scroll pane scrolls sideways when they are wider than the
        // view.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        tableScrollPane.setViewportView(table);

        countLabel.setText("[0]");

        menuButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/menu24.png"))); // NOI18N
        menuButton.setToolTipText("");

        filterLabel.setText("Filter:");

        filterField.setText("jGuiTextEditFilter_1");

        detailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/copy 24-24.png"))); // NOI18N
        detailButton.setToolTipText("Drucken");
        detailButton.setFocusPainted(false);
        detailButton.setMaximumSize(new java.awt.Dimension(57, 33));
        detailButton.setMinimumSize(new java.awt.Dimension(57, 33));
        detailButton.setPreferredSize(new java.awt.Dimension(57, 33));
        detailButton.addActionListener(new melsazo.invoice.ui.DetailListener(this));

        exportButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/pdf_24.png"))); // NOI18N
        exportButton.setToolTipText("Exportieren");
        exportButton.setFocusPainted(false);
        exportButton.addActionListener(new melsazo.invoice.ui.ExportListener(this));

        pdfButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/sepa24(6).png"))); // NOI18N
        pdfButton.setToolTipText("Als pdf-Datei speichern");
        pdfButton.setFocusPainted(false);
        pdfButton.addActionListener(new melsazo.invoice.ui.PdfListener(this));

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new melsazo.invoice.ui.ResetListener(this));

        infoButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/info24.png"))); // NOI18N

        statusLabel.setText("Status:");

        statusCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { "Item 1", "Item 2", "Item 3", "Item 4" }));

        amountLabel.setText("Brutto-Betrag:");

        // The order of the operators fixes the indices that applyFilters tests: 0, the blank, adds
        // no amount condition, 1 is '>', 2 is '=' and 3 is '<'.
        amountOperatorCombo.setModel(new javax.swing.DefaultComboBoxModel<>(new String[] { " ", ">", "=", "<" }));

        amountField.setText("jTextField1");

        currencyLabel.setText("EUR");

        // The controls form one sequential row above the table. The gap before countLabel may grow
        // up to Short.MAX_VALUE, which pushes the count label and the info and menu buttons to the
        // right edge.
        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1171, Short.MAX_VALUE)
                    .addGroup(buttonPanelLayout.createSequentialGroup()
                        .addComponent(addButton)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(detailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, 128, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(statusLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, 199, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(amountLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amountOperatorCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, 50, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(currencyLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(countLabel)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(menuButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)))
                .addContainerGap())
        );
        // Vertically there is a 14-pixel gap, then the control row, with buttons 34 pixels high
        // and the text controls aligned on their baseline, then 13 pixels, and then the table,
        // which takes all extra height.
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(menuButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(zoomButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(detailButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING, false)
                            .addComponent(infoButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                                .addComponent(pdfButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                                .addComponent(exportButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))))
                    .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                        .addComponent(filterLabel)
                        .addComponent(filterField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(countLabel)
                        .addComponent(statusLabel)
                        .addComponent(statusCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(amountLabel)
                        .addComponent(amountOperatorCombo, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(amountField, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                        .addComponent(currencyLabel)))
                .addGap(13, 13, 13)
                .addComponent(tableScrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 187, Short.MAX_VALUE)
                .addContainerGap())
        );

        // The panel itself holds only buttonPanel, stretched in both directions.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
    
    /**
     * Until this is called, adding and editing rows through the buttons has no effect.
     */
    @Override
    public void setDetail(RecordView recordView) {
        this.recordView = recordView;
    }
    
    @Override
    public Component getComponent() {
        return this;
    }
    
    /**
     * Reloads with the current filters and the shared page size, passing the row on to loadPage.
     */
    @Override
    public void setSection(DataRow row) {
        loadPage(row, pageSize);
    }
    
    final void onAdd(java.awt.event.ActionEvent evt) {
        
    }
    
    private javax.swing.ButtonGroup buttonGroup;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JTextField filterField;
    private javax.swing.JButton exportButton;
    private javax.swing.JButton pdfButton;
    private javax.swing.JComboBox statusCombo;
    private javax.swing.JButton addButton;
    private javax.swing.JButton infoButton;
    private javax.swing.JButton menuButton;
    private javax.swing.JLabel countLabel;
    private javax.swing.JLabel filterLabel;
    private javax.swing.JLabel currencyLabel;
    private javax.swing.JLabel amountLabel;
    private javax.swing.JTextField amountField;
    private javax.swing.JComboBox amountOperatorCombo;
    private javax.swing.JButton detailButton;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton refreshButton;
    private javax.swing.JTable table;
    private javax.swing.JScrollPane tableScrollPane;
    private javax.swing.JLabel statusLabel;
    private javax.swing.JButton zoomButton;


    /**
     * Shows the wait cursor on the app and on the table; ConfirmListener and UpdateListener pair
     * it with stop around their calls to the record view.
     */
    @Override
    public void start() {
        app.showWaitCursor();
        table.setCursor(new Cursor(Cursor.WAIT_CURSOR));
    }
    
    /**
     * Restores the default cursor on both, undoing start.
     */
    @Override
    public void stop() {
        app.showDefaultCursor();
        table.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
    }
        
    @Override
    public String getTitle() {
        return documentType;
    }
    
    /**
     * True only when the constructor built the table, because nothing else sets loaded.
     */
    @Override
    public boolean isConfirmed() {
        return loaded;
    }
    
    /**
     * A result of 0 rebuilds the filters and reloads; any other result leaves the table as it is.
     */
    @Override
    public void onResult(int result) {
        if (result == 0) {
            applyFilters((DataRow) null);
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
    
    /**
     * toString returns the same text, so wherever the panel is shown through toString, titleText
     * appears.
     */
    public String getDisplayTitle() {
        return titleText;
    }
    
    @Override
    public String toString() {
        return getDisplayTitle();
    }
    
    /**
     * Only moves focus to the table; onReset is what clears the filters.
     */
    @Override
    public void reset() {
        table.requestFocus();
    }
    
    /**
     * Rebuilds the filter list from the text, status and amount inputs, then reloads. Each call
     * starts from a new list, so conditions from earlier calls never carry over.
     */
    private void applyFilters(DataRow masterSection) {

        filters = new ArrayList();
        String value = filterField.getText().trim();
        // Blank or whitespace-only text adds no search condition. For the text it's, the condition
        // ends in like '%it''s%'.
        if ( value.isEmpty() == false ) {
            // quotes are doubled so the text stays inside the SQL literal
            String q = searchColumns +" like '%" + value.replace("'", "''") + "%'";
            if ( AppContext.getInstance().isDefaultDb() ) {
                q = q.replace("COALESCE", "CAST");
                q = q.replace(",''", " as varchar");
            }
            filters = new ArrayList();
            filters.add(q);
        }
        
        // Index 0 of the status combo means all and adds nothing; index 5 combines the open status
        // with a due date before today.
        if(statusCombo.getSelectedIndex()>0) {
            if(statusCombo.getSelectedIndex()==1) {
                filters.add("rstatus_bez='bezahlt'");
            } else if(statusCombo.getSelectedIndex()==2) {
                filters.add("rstatus_bez='offen'");
            } else if(statusCombo.getSelectedIndex()==3) {
                filters.add("rstatus_bez='storniert'");
            } else if(statusCombo.getSelectedIndex()==4) {
                filters.add("rstatus_bez='Umtausch'");
            } else if(statusCombo.getSelectedIndex()==5) {
                filters.add("rstatus_bez='offen' and rstatus_bez_bis<current_date");
            }
        }
        
        if(amountOperatorCombo.getSelectedIndex()>0) {
            Money amount = Money.parseOrNull(amountField.getText());
            if(amount != null) {
                if(amountOperatorCombo.getSelectedIndex()==1) {
                    filters.add("betragBrutto>"+ amount.toDouble());
                } else if(amountOperatorCombo.getSelectedIndex()==2) {
                    filters.add("betragBrutto="+ amount.toDouble());
                } else if(amountOperatorCombo.getSelectedIndex()==3) {
                    filters.add("betragBrutto<"+ amount.toDouble());
                } 
            }
        }
        
        // Passes the caller's section on and always uses the shared page size.
        loadPage(masterSection, pageSize);
    }
    
    /**
     * Hands the current filters and the given page size to the model and refreshes the table, then
     * shows the table's row count in brackets. The info button is visible only while the model
     * reports that it is limited. A failing setFilters is shown to the user, and the count and the
     * button are still updated afterwards.
     */
    public void loadPage(DataRow masterSection, int pageSize) {
        try {
            tableModel.setFilters(filters, pageSize);
            tableModel.fireTableDataChanged();
        } catch (AppException ex) {
            app.showError(ex);
        }
        // The count comes from the table, so it reflects whichever model the table holds at that
        // moment.
        countLabel.setText("[" + NumberText.longToString(app, table.getRowCount()) + "]");
        if (tableModel.isLimited()) {
            infoButton.setVisible(true);
        } else {
            infoButton.setVisible(false);
        }
    }

    /**
     * Builds the ObjectTableModel, loads the first rows, and wires the add, delete, zoom and info
     * buttons, the menu button's context menu, the header listener and double-click handling.
     * These four button actions exist only after this runs, so they stay unattached when autoLoad
     * is off.
     */
    private void initTable () { 
        
        String documentType = InvoicePanel2.documentType;
        int tableMode = InvoicePanel2.tableMode;
        
        final JTable table = this.table;
        final JButton addButton = this.addButton;
        final String addLabel = app.translate("hinzufuegen");
        final JButton deleteButton = this.deleteButton;
        final String deleteLabel = app.translate("loeschen");
        final JButton zoomButton = this.zoomButton;
        final String editLabel = app.translate("aendern");
        final JButton menuButton = this.menuButton;
        final String settingsLabel = app.translate("einstellungen");
        final JLabel countLabel = this.countLabel;
        
        tableModel = new ObjectTableModel(app, documentType, tableMode, table);
        // applyFilters runs before setModel, so loadPage sets the count label while the table
        // still shows the placeholder model; the label is therefore written again after setModel
        // below.
        applyFilters((DataRow) null);
        table.setModel(tableModel);
        // Applies the model's column widths, which matter here because autoresize is off.
        tableModel.applyColumnWidths();
        countLabel.setText("["+NumberText.longToString(app, table.getRowCount())+"]");

        // Add creates a new Invoice through ConfirmListener; delete and zoom receive the table and
        // documentType so that they can act on the selected rows.
        addButton.addActionListener(new ConfirmListener(this));
        
        deleteButton.addActionListener(new DeleteListener(this, table, documentType));

        zoomButton.addActionListener(new UpdateListener(this, table, documentType));
        
        // The info button, visible only while the model is limited, opens the limit dialog.
        infoButton.addActionListener(new DialogOpener(this, table));
        
        // The first context menu is built for the menu button. The second is built without a
        // button, and its list is passed to bindButtons together with the four buttons and their
        // labels.
        TableSupport.createContextMenu(app, tableModel, menuButton);
        TableSupport.installHeaderListener(app, tableModel);
        
        List contextMenu = TableSupport.createContextMenu(app, tableModel, null);
        
        TableSupport.bindButtons(table,
                contextMenu,
                addButton, addLabel,
                deleteButton, deleteLabel,
                zoomButton, editLabel,
                menuButton, settingsLabel);
        
        // Double-clicking a row is tied to the zoom button; the returned listener is kept in
        // tableMouseListener.
        tableMouseListener = TableSupport.addDoubleClickListener(table, zoomButton);
    }
    

    
    final void onPdf(java.awt.event.ActionEvent evt) {
       
        melsazo.AppContext.getInstance();
        AppContext.getInstance().showErrorMessage("Not implemented.");
        
    }

    /**
     * When LzFlag.isLzEnabled is true, only the module list opens. Otherwise exactly one row must
     * be selected. That row is passed to InvoiceDao.load, the invoices that InvoiceHelper finds
     * for its value are collected, and both go to a NewDocumentDialog. An AppException on the way
     * is shown as an error.
     */
    void onDetail(java.awt.event.ActionEvent evt) {
        if (LzFlag.isLzEnabled(melsazo.AppContext.getInstance())) {
            ModuleDialog.openModuleList(melsazo.AppContext.getInstance());
        } else try {
            int[] selection = table.getSelectedRows();
            if (selection.length != 1) {
                javax.swing.JOptionPane.showMessageDialog(this,
                        melsazo.AppContext.getInstance().getText(407),
                        melsazo.AppContext.getInstance().getText(29),
                        javax.swing.JOptionPane.ERROR_MESSAGE);
                return;
            }
            Invoice invoice = (Invoice) tableModel.getRow(selection[0]);
            InvoiceDao.load(invoice);
            List otherInvoices = InvoiceHelper.getInvoices(invoice.getValue());
            new NewDocumentDialog(
                    melsazo.AppContext.getInstance(),
                    invoice,
                    otherInvoices
            ).setVisible(true);
        } catch (AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Uses the same LzFlag check as onDetail. Otherwise at least one row must be selected, and
     * every selected row, cast to Invoice, goes in selection order to a SaveOptionsDialog on the
     * main frame.
     */
    void onExport(java.awt.event.ActionEvent evt) {
        if (LzFlag.isLzEnabled(melsazo.AppContext.getInstance())) {
            ModuleDialog.openModuleList(melsazo.AppContext.getInstance());
        } else {
            int[] selection = table.getSelectedRows();
            if (selection.length == 0) {
                javax.swing.JOptionPane.showMessageDialog(this,
                        melsazo.AppContext.getInstance().getText(380),
                        melsazo.AppContext.getInstance().getText(29),
                        javax.swing.JOptionPane.ERROR_MESSAGE);
                return;
            }
            List invoices = new ArrayList();
            for (int i = 0; i < selection.length; i++) {
                Invoice inv = (Invoice) tableModel.getRow(selection[i]);
                invoices.add(inv);
            }
            new SaveOptionsDialog(
                    melsazo.AppContext.getInstance().getMainFrame(),
                    melsazo.AppContext.getInstance(),
                    invoices
            ).setVisible(true);
        }
    }
    
    /**
     * Returns every filter input to its empty state, with index 0 of both combos meaning no
     * condition, and then rebuilds the filters, so the reload runs without any condition.
     */
    void onReset(java.awt.event.ActionEvent evt) {
        filterField.setText("");
        statusCombo.setSelectedIndex(0);
        amountOperatorCombo.setSelectedIndex(0);
        amountField.setText("");
        applyFilters((DataRow) null);
    }
    
}
