/*
 * Table model for NumberingPanel that makes every cell read-only: isCellEditable looks up the
 * column in editableColumns, which holds three false entries.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class NumberingTableModel extends DefaultTableModel {

    boolean[] editableColumns = {false, false, false};
    final NumberingPanel owner;

    NumberingTableModel(NumberingPanel owner, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
