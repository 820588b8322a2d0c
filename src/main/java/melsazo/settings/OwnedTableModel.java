/*
 * A DefaultTableModel whose cells are editable only in columns flagged true in editableColumns;
 * with both flags false, no cell in the first two columns can be edited.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class OwnedTableModel extends DefaultTableModel {
    boolean[] editableColumns = new boolean[]{false, false};
    final CashAccountPanel owner;

    OwnedTableModel(CashAccountPanel owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return editableColumns[col];
    }
}
