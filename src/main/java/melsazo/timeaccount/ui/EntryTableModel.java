/*
 * Table model for the eight-column entry list in which only the last two columns, indexes 6 and 7,
 * accept edits, looked up per column in a boolean array.
 */
package melsazo.timeaccount.ui;

import javax.swing.table.DefaultTableModel;

class EntryTableModel extends DefaultTableModel {
    
    boolean[] editableColumns = {false, false, false, false, false, false, true, true};

    final TimeEntryPanel panel;

    EntryTableModel(TimeEntryPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
    
}
