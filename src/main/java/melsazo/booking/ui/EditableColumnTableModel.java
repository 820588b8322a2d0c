/*
 * Table model whose cells are editable per column, looked up in editableColumns; as initialised,
 * its three false entries make no cell editable.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class EditableColumnTableModel extends DefaultTableModel {

    boolean[] editableColumns = { false, false, false };
    final CustomerSupplierPanel owner;

    EditableColumnTableModel(CustomerSupplierPanel owner ,Object[][] data, Object[] columnNames ) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column){
        return editableColumns[column];
    }
}
