/*
 * Swing table model that allows editing only in columns whose editableColumns flag is true. All
 * three flags start false, so every cell starts read-only.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class EditableTableModel extends DefaultTableModel {

    boolean[] editableColumns = {false, false, false};
    final FinanceTablesPanel owner;

    EditableTableModel(FinanceTablesPanel owner, Object[][] objects, Object[] texts) {
        super(objects, texts);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
