/*
 * Panel listing every unit description from UnitDao in a one-column table, with buttons to add,
 * edit and delete. Listener classes route button clicks, mouse presses and selection changes back
 * into its methods, and onTableMouse keeps the edit and delete buttons and the selected Unit in
 * step with the table selection. Add and edit open an ItemEditDialog, which writes through UnitDao
 * and calls reload and selectByName back on this panel. As a ValueSource it hands out the selected
 * Unit and, once execute supplies an EntryDialog, lets a double click accept the entry instead of
 * editing it.
 */
package melsazo.settings;

import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.table.DefaultTableModel;

import melsazo.AppContext;
import melsazo.ui.AppException;
import melsazo.dictionary.UnitDao;
import melsazo.dict.Unit;
import melsazo.ui2.TableStyler;

public class ItemListPanel extends javax.swing.JPanel implements ValueSource{

    
    /**
     * Creates new form ItemListPanel
     */
    public ItemListPanel(AppContext loc) {
        // initComponents runs first because applyTexts and the listeners use its components;
        // localizer must be set before applyTexts reads texts from it.
        initComponents();
        localizer = loc;
        
        
        applyTexts();
        addSelectionListener();
        // Replaces the placeholder rows built in initComponents with the stored units.
        reload();
    }
    
    private void addSelectionListener() {
        table.getSelectionModel().addListSelectionListener(new SelectionChangeListener(this));
    }
    
    private void applyTexts() {
        // title is static, so each new panel overwrites the label that every instance returns from
        // getLabel.
        title = localizer.getText(279);
        addButton.setText(localizer.getText(6));
        editButton.setText(localizer.getText(34));
        deleteButton.setText(localizer.getText(7));
        
        table.getColumnModel().getColumn(0).setHeaderValue(localizer.getText(8));
        TableStyler.styleTable(localizer, table);
        
    }
    
    /**
     * Rebuilds the table from UnitDao.getAll, one row per unit holding its description, and clears
     * selectedItem because the old rows are gone.
     */
    public void reload(){
        try {
        DefaultTableModel tblModel = (DefaultTableModel) table.getModel();
        
        // Removing from the last row down keeps the remaining indices valid while rows shift.
        for (int i = tblModel.getRowCount() - 1; i >= 0; i--) {
            tblModel.removeRow(i);
        }
        selectedItem = null;
        
        // If this throws, the old rows are already removed, so the error is shown over an empty
        // table.
        List<Unit> list = UnitDao.getAll();
        for (Unit item : list) {
            String[] row = new String[1];
            
            row[0] = item.getDescription();
            
            tblModel.addRow(row);
        }
        
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }
    }
    

    
    
    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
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
        addButton.addActionListener(new AddButtonListener3(this));

        deleteButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/delete_24-24.png"))); // NOI18N
        deleteButton.setText("Löschen");
        deleteButton.addActionListener(new DeleteButtonListener3(this));

        editButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Edit 24-24.png"))); // NOI18N
        editButton.setText("Ändern");
        editButton.addActionListener(new EditButtonListener3(this));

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

        // Placeholder rows only; the constructor's reload clears them.
        table.setModel(new SingleColumnTableModel(this,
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
        // Multiple selection lets deleteSelected remove several units at once, while editing needs
        // exactly one row.
        table.setSelectionMode(javax.swing.ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // Mouse presses reach onTableMouse, where a double click edits or accepts the row.
        table.addMouseListener(new ItemListMousePressAdapter(this));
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
     * A null current value puts the dialog in insert mode; the dialog is modal, so this call
     * returns only after it closes.
     */
    void showAddDialog(java.awt.event.ActionEvent evt) {
        ItemEditDialog dlg = new ItemEditDialog(localizer, table, null, this, false);
        dlg.setVisible(true);
    }

    /**
     * Deletes every selected unit after a yes/no prompt listing their names, then reloads the
     * table.
     */
    final void deleteSelected(java.awt.event.ActionEvent evt) {
        try {
            int rows[] = table.getSelectedRows();
            List<String> deleteList = new ArrayList<>();
            
            String selectedTexts = "";
            String name;
            
            // Names are collected first and serve both the prompt and the delete loop. Example:
            // selecting kg and m makes selectedTexts a newline, kg, a newline, m.
            for (int i = 0; i < rows.length; i++) {
                name = table.getValueAt(rows[i], 0).toString();
                deleteList.add(name);
                selectedTexts = selectedTexts + "\n" + name;
            }
            
            int response = JOptionPane.showConfirmDialog(null, localizer.getText(342) + "\n" + selectedTexts, 
                            localizer.getText(60), JOptionPane.YES_NO_OPTION);
            
            // Any answer but Yes, including closing the prompt, leaves everything unchanged.
            if (response != JOptionPane.YES_OPTION) {
                return;
            }
            
            for (String delName : deleteList) {
                // Each unit is found again by the description shown, and the cache is cleared
                // after every single delete.
                UnitDao.delete(UnitDao.findByName(delName));
                UnitDao.clearCache();                
            }  
            
            reload();
            
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }          
    }

    /**
     * Opens the edit dialog for the single selected row; with no rows or several rows selected it
     * does nothing.
     */
    final void editSelected(java.awt.event.ActionEvent evt) {
        int[] rows = table.getSelectedRows();
        if (rows.length != 1) {
            return;
        }
        String desc = table.getValueAt(rows[0], 0).toString();
        
        // Passing the description selects update mode, and the dialog finds the unit by this name.
        ItemEditDialog dlg = new ItemEditDialog(localizer, table, desc, this, false);
        dlg.setVisible(true);
    }

    // Variables declaration//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton deleteButton;
    private javax.swing.JButton editButton;
    private javax.swing.JScrollPane scrollPane;
    private javax.swing.JTable table;
    // End of variables declaration//GEN-END:variables

    private static String title;
    private AppContext localizer;
    /**
     * Unit for the single selected row, looked up by name; null after reload or with no selection,
     * and left unchanged when several rows are selected.
     */
    private Unit selectedItem;
    /**
     * Set through execute; when present, a double click calls its acceptEntry instead of opening
     * the edit dialog.
     */
    private EntryDialog selectionHandler;
    
    /**
     * Called with a real event from mouse presses and with null from SelectionChangeListener, so
     * selection changes update state without counting as double clicks.
     */
    void onTableMouse(MouseEvent evt) {
        try {
            
        
        int selected[] = table.getSelectedRows();
        // No rows: nothing to edit or delete; one row: both allowed and its Unit fetched; several
        // rows: delete only.
        if (selected.length == 0) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(false);
            selectedItem = null;
        }
        else if (selected.length == 1) {
            editButton.setEnabled(true);
            deleteButton.setEnabled(true);
            int row = selected[0];
            selectedItem = UnitDao.findByName((String)table.getValueAt(row, 0));
        }
        else if (selected.length > 1) {
            editButton.setEnabled(false);
            deleteButton.setEnabled(true);
        }
        
        // A double click acts only once a unit has been selected.
        if (selectedItem == null) {
            return;
        }
        
        // A null event never counts as a double click. With a handler installed the entry is
        // accepted; otherwise the row opens for editing, which needs exactly one selected row.
        if (evt != null && evt.getClickCount() == 2) {
            if (selectionHandler != null) {
                selectionHandler.acceptEntry();
            } else {
                this.editSelected(null);
            }
        }
        } catch (AppException e) {
            melsazo.ui.AppContext.getInstance().showError(e);
        }        
        
    }

    @Override
    public Object getData() {
        return selectedItem;
    }

    @Override
    public String getLabel() {
        return title;
    }

    @Override
    public int getCount() {
        // Fixed at zero, whatever the table holds.
        return 0;
    }

    @Override
    public void execute(EntryDialog handler) {
        selectionHandler = handler;
    }
    
    /**
     * Selects and scrolls to rows whose text equals name after trimming both sides, e.g. " kg "
     * matches kg; setSelectionInterval replaces the selection, so with duplicates the last match
     * stays selected.
     */
    public void selectByName(String name) {
        for (int i = 0; i < table.getRowCount(); i++) {
            if (table.getValueAt(i, 0).toString().trim().equals(name.trim())) {
                table.getSelectionModel().setSelectionInterval(i, i);
                table.scrollRectToVisible(table.getCellRect(i, 0, true));
            }
        }
        
    }

}
