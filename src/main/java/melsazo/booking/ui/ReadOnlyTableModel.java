/*
 * Table model that makes no cell editable: isCellEditable looks up the column in a six-entry
 * all-false array, so the model expects at most six columns.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class ReadOnlyTableModel extends DefaultTableModel {
    boolean editable[] = {
        false, false, false, false, false, false
    };

    final SummaryPanel panel;

    ReadOnlyTableModel(SummaryPanel panel, Object data[][], Object columnNames[])
    {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int col)
    {
        return editable[col];
    }
}
