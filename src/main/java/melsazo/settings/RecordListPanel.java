/*
 * Lists contract termination period descriptions from CancelReasonDao in a one-column table and
 * lets the user add, edit and delete them. The rows hold only descriptions, which are looked up
 * again by name. The selection listener calls onTableMouse with a null event on every change,
 * which sets the button states and caches the single selected item in selectedItem for getData.
 * Add and edit use EntryNameDialog, which receives the table and this panel. Calling execute makes
 * double-clicks accept the entry in an EntryDialog instead of editing.
 */
package melsazo.settings;

import melsazo.ui.AppContext;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.dictionary.CancelReasonDao;
import melsazo.dict.ContractTerminationPeriod;
import melsazo.ui2.TableStyler;

public class RecordListPanel extends javax.swing.JPanel implements ValueSource {
    private melsazo.AppContext app;
    /**
     * Set only when exactly one row is selected and reset only by loadRows. A later selection of
     * zero or several rows keeps the previous item, so getData can return a row that is no longer
     * selected.
     */
    private ContractTerminationPeriod selectedItem;
    /**
     * Set by execute. While it is null, a double-click opens the edit dialog; otherwise it calls
     * acceptEntry on this dialog.
     */
    private EntryDialog listener;

    /**
     * The selection listener is attached before loadRows. Any AppException from loading is
     * reported instead of thrown, which leaves the table empty if getAll fails after the rows were
     * cleared.
     */
    public RecordListPanel(melsazo.AppContext app) {
        initComponents();
        this.app = app;
        try {
            updateTexts();
            addSelectionListener();
            loadRows();
        } catch (melsazo.ui.AppException e) {
            AppContext.getInstance().showError(e);
        }
    }

    /**
     * Static, so all instances share one label, overwritten with text 718 whenever updateTexts
     * runs.
     */
    private static String title;
    /**
     * Unlike the template panel, this method does not disable edit and delete, so both start
     * enabled until the first selection change sets them.
     */
    public void updateTexts() {
        title = app.getText(718);
        addButton.setText(app.getText( 6));
        editButton.setText(app.getText(34));
        deleteButton.setText( app.getText(7));
        table.getColumnModel().getColumn( 0).setHeaderValue(app.getText(8)); // Bezeichnung
        TableStyler.styleTable(app, table);
    }


    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new RecordSelectionAdapter( this));
    }

    /**
     * Clears all rows from last to first, forgets the cached selection, and adds one row per
     * description returned by CancelReasonDao.getAll.
     */
    public void loadRows() throws melsazo.ui.AppException {
        DefaultTableModel model = (DefaultTableModel) table.getModel();
        // alte Daten entfernen
        for (int i = model.getRowCount() - 1; i >= 0; i--) {
            model.removeRow(i);
        }
        // Reset here because the row it came from was just removed; getData returns null until a
        // single row is picked again.
        selectedItem = null;
        for (ContractTerminationPeriod row: (List<ContractTerminationPeriod>) CancelReasonDao.getAll()) {
            model.addRow(new Object[]{
                row.getDescription()
            });
        }

    }

    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        buttonPanel = new javax.swing.JPanel();
        addButton = new javax.swing.JButton();
        deleteButton = new javax.swing.JButton();
        editButton = new javax.swing.JButton();
        scrollPane = new javax.swing.JScrollPane();
        table = new javax.swing.JTable();

        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/add 24-24.png"))); // NOI18N
        addButton.setText("Hinzufügen");
        addButton.addActionListener(new TableActionRelay( this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new TableOpenListener( this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addActionListener(new TableEditListener( this));

        javax.swing.GroupLayout buttonPanelLayout = new javax.swing.GroupLayout(buttonPanel);
        buttonPanel.setLayout(buttonPanelLayout);
        buttonPanelLayout.setHorizontalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addComponent(addButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(editButton)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(deleteButton)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        buttonPanelLayout.setVerticalGroup(
            buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(buttonPanelLayout.createSequentialGroup()
                .addContainerGap()
                .addGroup(buttonPanelLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.BASELINE)
                    .addComponent(addButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(deleteButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addComponent(editButton, javax.swing.GroupLayout.PREFERRED_SIZE, 33, javax.swing.GroupLayout.PREFERRED_SIZE))
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        // These placeholder rows are discarded by loadRows in the constructor.
        table.setModel(new RecordListTableModel(this,
            new Object [][] {
                {null},
                {"Default"},
                {null},
                {null}
            },
            new String [] {
                "Bezeichnung"
            }
        ));
        table.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_OFF);
        table.setRowHeight(20);
        // Multiple selection supports deleting several entries at once, and onTableMouse keeps
        // delete enabled when several rows are selected.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.addMouseListener(new TablePressListener( this));
        scrollPane.setViewportView(table);
        if (table.getColumnModel().getColumnCount() > 0) {
            table.getColumnModel().getColumn(0).setPreferredWidth(600);
        }

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(buttonPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 1222, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addComponent(buttonPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 53, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(scrollPane, javax.swing.GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                .addContainerGap())
        );
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Opens the name dialog with a null description, whereas onEditClicked passes the selected
     * one.
     */
    void onAddClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAddClicked
        EntryNameDialog editDialog = new EntryNameDialog( this.app, this.table, null, this, false);
        editDialog.setVisible( true);
    }//GEN-LAST:event_onAddClicked

    /**
     * Collects the descriptions of all selected rows, asks once with text 342 listing them, and on
     * Yes deletes each entry by name. There is no default-entry check here. For example, rows "X"
     * and "Y" give the message "\nX\nY".
     */
    final void onDeleteClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDeleteClicked
        try {
            int deletedRows[] = table.getSelectedRows();
            List<Object> bezeichnungen = new ArrayList<>();
            String message = "";
            for (int i = 0; i < deletedRows.length; i++) {
                Object bez = table.getValueAt( deletedRows[i], 0);
                bezeichnungen.add( bez);
                message = message + "\n" + bez;
            }
            int result = JOptionPane.showConfirmDialog( null, app.getText( 342) + "\n" + message, app.getText( 60), JOptionPane.YES_NO_OPTION);
            if (result != JOptionPane.YES_OPTION) {
                return;
            }
            for (Object bezeichnung: bezeichnungen) {
                ContractTerminationPeriod del = CancelReasonDao.findByName( (String) bezeichnung);
                // The cache is cleared after each single delete, inside the loop, so every
                // following findByName runs after the previous reset.
                CancelReasonDao.delete( del);
                CancelReasonDao.clearCache();
            }
            // The reload also clears selectedItem.
            loadRows();
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }//GEN-LAST:event_onDeleteClicked

    /**
     * Acts only when exactly one row is selected and passes that row's current description to the
     * dialog.
     */
    final void onEditClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onEditClicked
        int selectedRows[] = table.getSelectedRows();
        if (selectedRows.length == 1) {
            String bezeichnung = table.getValueAt( selectedRows[0], 0).toString();
            EntryNameDialog editDialog = new EntryNameDialog( this.app, this.table, bezeichnung, this, false);
            editDialog.setVisible( true);
        }
    }//GEN-LAST:event_onEditClicked

    /**
     * Zero rows disable both buttons. One row enables both and caches the item found by its
     * description. Several rows allow delete but not edit. With nothing cached, the method returns
     * before double-click handling, so double-clicks do nothing until a single row has been chosen
     * since the last loadRows.
     */
    void onTableMouse(java.awt.event.MouseEvent evt) {//GEN-FIRST:event_onTableMouse
        try {
            int selectedRows[] = table.getSelectedRows();
            if (selectedRows.length == 0) {
                editButton.setEnabled( false);
                deleteButton.setEnabled( false);
            }
            else if (selectedRows.length == 1) {
                editButton.setEnabled( true);
                deleteButton.setEnabled( true);
                int selectedRow = selectedRows[0];
                String bezeichnung = (String) table.getValueAt( selectedRow, 0);
                selectedItem = CancelReasonDao.findByName( bezeichnung);
            }
            else if (selectedRows.length > 1) {
                editButton.setEnabled( false);
                deleteButton.setEnabled( true);
            }

            if (selectedItem == null) {
                return;
            }

            // Doppelklick führt zum Bearbeiten des selektierten Datensatzes
            if (evt != null && evt.getClickCount() == 2 ) {
                if (listener != null) {
                    listener.acceptEntry();
                }
                else {
                    onEditClicked(null);
                }
            }
        } catch (melsazo.ui.AppException ex) {
            AppContext.getInstance().showError(ex);
        }
    }//GEN-LAST:event_onTableMouse

    @Override
    public Object getData(){
        // Returns the cached item rather than doing a fresh lookup; see selectedItem for when it
        // can lag behind the selection.
        return selectedItem;
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public int getCount() {
        // Always reports zero, however many rows are listed.
        return 0;
    }

    @Override
    public void execute(EntryDialog listener ) {
        // Stores the dialog that receives acceptEntry on double-click; passing null brings back
        // opening the editor.
        this.listener = listener;
    }

    /**
     * Compares trimmed text, so " a " matches "a". Each match replaces the selection with that row
     * and scrolls to it, so the last matching row ends up selected.
     */
    public void selectRow(String itemName) {
        // Tabellen-Zeilen nach dem Datensatz durchsuchen und die Zeile markieren
        for (int row = 0; row < table.getRowCount(); row++) {
            String entry = table.getValueAt( row, 0).toString();
            if (entry.trim().equals(itemName.trim())) {
                table.getSelectionModel().setSelectionInterval(row, row);
                table.scrollRectToVisible(table.getCellRect(row, 0, true));
            }
        }
    }


    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables
}
