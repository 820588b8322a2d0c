/*
 * Table model for the discount table in which per-column flags decide cell editing; all four flags
 * start false, so no cell can be edited in place.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class EditableTableModel extends DefaultTableModel {

    boolean[] editable = {false, false, false, false};
    final RebatePanel owner;

    EditableTableModel(RebatePanel owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editable[column];
    }
}
