/*
 * Table model whose cells are never editable: all three column flags are false, and a column index
 * beyond two throws ArrayIndexOutOfBoundsException.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class ColumnEditableTableModel extends DefaultTableModel {

    boolean editableColumns[] = { false, false, false };
    final CustomerSupplierPanel owner;

    ColumnEditableTableModel(CustomerSupplierPanel owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
