/*
 * Table model for AddressPanel whose first column is editable and whose second is read-only,
 * looked up by column index in editableColumns.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class EditableTableModel3 extends DefaultTableModel {

    boolean[] editableColumns = {true,false};
    final AddressPanel owner;

    EditableTableModel3(AddressPanel ste, Object[][] data, Object[] columnNames){
        super(data, columnNames);
        this.owner = ste;

    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
