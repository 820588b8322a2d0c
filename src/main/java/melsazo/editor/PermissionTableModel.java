/*
 * Table model for the permissions panel. Column 0 holds a read-only label and column 1 an editable
 * Boolean, which JTable draws as a check box. Both lookups index fixed two-entry arrays, so a
 * column index above 1 throws ArrayIndexOutOfBoundsException.
 */
package melsazo.editor;

import javax.swing.table.DefaultTableModel;

class PermissionTableModel extends DefaultTableModel {

    Class[] columnTypes = new Class[]{
        java.lang.Object.class, java.lang.Boolean.class
    };
    boolean[] editable = new boolean[]{
        false, true
    };

    final PermissionsPanel owner;

    PermissionTableModel(PermissionsPanel aThis, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        owner = aThis;
    }

    @Override
    public Class getColumnClass(int columnIndex) {
        return columnTypes[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editable[columnIndex];
    }
}
