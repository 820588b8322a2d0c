/*
 * Table model for the two-column account list that refuses every cell edit, looking editability up
 * per column in a boolean array.
 */
package melsazo.timeaccount.ui;

import javax.swing.table.DefaultTableModel;

class AccountTableModel extends DefaultTableModel {
    
    boolean[] editableColumns = { false, false };
    
    final TimeEntryPanel panel;

    AccountTableModel(TimeEntryPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
    
}
