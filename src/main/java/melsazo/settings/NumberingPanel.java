/*
 * Shows one table row per numbered object type with its number prefix and last number from the
 * application settings, and opens NumberingDialog for the chosen row. The constructor builds the
 * widgets, fills entries with four types and wires the listeners. refreshTable, reached through
 * reload or onRefresh, clears the table and adds one row per entry in list order;
 * editSelectedEntry depends on that order to map a row back to its type key. start and stop switch
 * the wait cursor on and off.
 */
package melsazo.settings;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

import melsazo.fromTemplate.Lifecycle;
import melsazo.fromTemplate.StatusEvent;
import melsazo.locale.Translator;
import melsazo.ui.AppContext;
import melsazo.ui.AppException;
import melsazo.ui.ComponentHelper;
import melsazo.ui.TableSupport;
import melsazo.ui.Validator;

public class NumberingPanel extends JPanel implements Validator, Lifecycle {

    private AppContext context;
    private static String statusIconPath = "16_16/status2_16.png";
    /**
     * Static, so every instance shares it and the last constructed panel's translation wins;
     * getTitle and toString return it.
     */
    public static String title;
    /**
     * StatusEvent items in display order; each key names the settings read in refreshTable, and
     * the list position equals the table row.
     */
    private List entries = new ArrayList();
    private boolean initialized = false;
    private ButtonGroup buttonGroup;
    private JButton editButton, refreshButton;
    private JLabel countLabel;
    private JTable table;
    private JPanel contentPanel;

    private JScrollPane scrollPane;

    /**
     * Needs the table's three columns and context, so it runs after initComponents and after
     * context is assigned in the constructor.
     */
    private void initData() {
        title = context.translate("Nummerierung");
        // Replaces the fixed header names from initComponents with translated ones; the column
        // order object, prefix, number matches the row array built in refreshTable.
        table.getColumnModel().getColumn(0).setHeaderValue(Translator.translate("objekt"));
        table.getColumnModel().getColumn(1).setHeaderValue(Translator.translate("praefix"));
        table.getColumnModel().getColumn(2).setHeaderValue(Translator.translate("nummer"));

        // numbered object types: settings key and display label
        entries.add(new StatusEvent("rechnung", Translator.translate("rechnungen")));
        entries.add(new StatusEvent("ausgabe", Translator.translate("ausgaben")));
        entries.add(new StatusEvent("dokument", Translator.translate("dokumente")));
        entries.add(new StatusEvent("kunde", Translator.translate("kunden")));
    }

    /**
     * The order matters: initComponents creates the table that initData and addListeners touch,
     * and context must be set before initData and setButtonTooltips read it. The table stays empty
     * until refreshTable runs.
     */
    public NumberingPanel() {
        initComponents();
        context = AppContext.getInstance();
        initData();
        setButtonTooltips();
        addListeners();
        initialized = true;
    }

    private void setButtonTooltips() {
        ComponentHelper.prepareComponent(editButton);
        ComponentHelper.prepareComponent(refreshButton);
        editButton.setToolTipText(context.translate("aendern"));
        refreshButton.setToolTipText(context.translate("aktualisieren"));
    }

    /**
     * Row selection changes go to SelectionListener6, and TableSupport links double clicks on the
     * table to editButton.
     */
    private void addListeners() {
        NumberingPanel thiz = this;
        table.getSelectionModel().addListSelectionListener(new SelectionListener6(thiz));
        TableSupport.addDoubleClickListener(table, editButton);
    }

    private void initComponents() {

        buttonGroup = new javax.swing.ButtonGroup();

        contentPanel = new javax.swing.JPanel();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();
        countLabel = new javax.swing.JLabel();
        refreshButton = new javax.swing.JButton();

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setToolTipText("");
        editButton.addActionListener(new SettingsSaveRelay(this));


        // Starts with no rows; refreshTable casts this model to DefaultTableModel, so the model
        // passed here has to be one.
        table.setModel(new NumberingTableModel(
                this, new Object[][]{

                }, new String[]{
                    "Objekt", "Präfix", "Nummer"
                }));
        // With auto resize off the columns keep the 200, 150 and 150 pixel widths set below, and
        // the scroll pane scrolls sideways when narrower.
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        table.getTableHeader().setReorderingAllowed(false);
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(200);
            table.getColumnModel().getColumn(1).setPreferredWidth(150);
            table.getColumnModel().getColumn(2).setPreferredWidth(150);
        }

        countLabel.setText("[0]");

        refreshButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/refresh_24.png"))); // NOI18N
        refreshButton.addActionListener(new SettingsRelay(this));

        // Refresh and edit buttons sit in one row at 34 pixels each with the count label pushed to
        // the right edge, above the scroll pane that takes the remaining space.
        javax.swing.GroupLayout contentPanelLayout = new javax.swing.GroupLayout(contentPanel);
        contentPanel.setLayout(contentPanelLayout);
        contentPanelLayout.setHorizontalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 719, Short.MAX_VALUE)
                .addGroup(contentPanelLayout.createSequentialGroup()
                .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(countLabel)))
                .addContainerGap())
                );
        contentPanelLayout.setVerticalGroup(
                contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, contentPanelLayout.createSequentialGroup()
                .addGap(14, 14, 14)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                .addGroup(contentPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addComponent(refreshButton, javax.swing.GroupLayout.PREFERRED_SIZE, 34, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addComponent(countLabel))
                .addGap(13, 13, 13)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 286, Short.MAX_VALUE)
                .addContainerGap())
                );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addComponent(contentPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                );
    }

    void onRefresh(ActionEvent evt) {
        refreshTable();
    }

    final void onEdit(ActionEvent evt) {
        editSelectedEntry();
    }

    /**
     * Shows the wait cursor for the application and on the table; stop undoes both.
     */
    @Override
    public void start() {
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
        return initialized;
    }

    @Override
    public void applyValue(int code) {
    }

    /**
     * The settings view calls this each time it shows this page, so every visit reads the settings
     * again.
     */
    public void reload() {
        refreshTable();
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return getTitle();
    }

    /**
     * Clears every row, then adds one row per entry in list order: label, prefix setting and last
     * number setting.
     */
    final void refreshTable() {
        DefaultTableModel model = (DefaultTableModel) table.getModel();

        // tabelle zuerst leeren:
        int rowCount = model.getRowCount();
        // Removes from the last row down so the indexes still to remove stay valid; with three
        // rows it removes 2, 1, 0, whereas an ascending loop would skip rows as later ones shift
        // down.
        for (int i = rowCount - 1; i >= 0; i--) {
            model.removeRow(i);
        }

        try {
            Iterator iter = entries.iterator();
            while (iter.hasNext()) {
                StatusEvent event = (StatusEvent) iter.next();
                String[] row = new String[3];
                row[0] = event.getLabel();
                // For the key rechnung the settings read are num.praefix.rechnung and
                // num.nummer.rechnung.
                String numberPrefixKey = "num.praefix." + event.getKey();
                String numberKey = "num.nummer." + event.getKey();
                String numberPrefix = context.getSetting(numberPrefixKey);
                // A null number is shown as 0 and a stored 17 as 17; the prefix goes into the cell
                // as returned, null included.
                Integer lastNumber = context.getSettingInt(numberKey);
                String lastNumberText = "0";
                if (lastNumber != null) {
                    lastNumberText = "" + lastNumber;
                }
                row[1] = numberPrefix;
                row[2] = lastNumberText;
                model.addRow(row);
            }
            // Reached only when every entry was read; after an AppException the rows already added
            // stay and the label keeps its old text.
            countLabel.setText("[" + entries.size() + "]");
        } catch (AppException exc) {
            context.showError(exc);
        }
    }

    /**
     * Needs exactly one selected row; none or several give a translated error message instead of a
     * dialog.
     */
    private void editSelectedEntry() {
        int[] rows = table.getSelectedRows();
        if (rows.length == 1) {
            // The view row index is used as the entries index, which holds because refreshTable
            // adds rows in entries order and no sorter is set here.
            StatusEvent selectedEvent = (StatusEvent) entries.get(rows[0]);

            // The dialog receives the settings key of the chosen type, such as kunde, and a
            // CallbackBridge wrapping this panel.
            NumberingDialog dlg = new NumberingDialog(context, selectedEvent.getKey(), new CallbackBridge(this));
            dlg.setVisible(true);
        } else {
            context.showErrorMessage(Translator
                    .translate("bitte_waehlen_sie_eine_zeile_aus."));
        }
    }
}
