/*
 * Table model whose cells are editable only where editableColumns holds true for that column
 * index; both flags start false, so no cell can be edited in place.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class EditableColumnsModel extends DefaultTableModel {

    final TemplateEditPanel owner;
    boolean[] editableColumns = { false, false };

    EditableColumnsModel(TemplateEditPanel owner, Object[][] data, Object[] columns) {
        super(data, columns);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return editableColumns[col];
    }
}
