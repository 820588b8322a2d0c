package melsazo.timeaccount.ui;

import javax.swing.table.DefaultTableModel;

/** Table model of the owner panel. No cell is editable */
class EditableTableModel extends DefaultTableModel {

    /**
     * For the editiable cells
     */
    boolean[] editableColumns = {
        false,
        false,
        false,
        false,
        false,
        false,
        false,
        false
    };

    /* the owner */
    final TimeAccountPanel owner;

    EditableTableModel(TimeAccountPanel owner, Object[][] data, Object[] headers) {
        super(data, headers);
        this.owner = owner;
    }

    /** for editing the cells
     * @param row  the row of the editable record
     * @param col  the column of the editable record */
    @Override
    public boolean isCellEditable(int row, int col) {
        // Every entry is false, so no cell can be edited; a column index of eight or more throws
        // ArrayIndexOutOfBoundsException, so the array must grow with the headers.
        return editableColumns[col];
    }
}
