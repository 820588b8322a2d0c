/*
 * Single-column table model for RecordListPanel that keeps every cell read-only; isCellEditable
 * reads editableColumns by column index, so only column 0 is covered.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

/**
 * Model for Record List
 *
 */
class RecordListTableModel extends DefaultTableModel {

    boolean[] editableColumns = {false};
    final RecordListPanel controller;

    RecordListTableModel(RecordListPanel controller, Object[][] rowData, Object[] columnNames) {
        super(rowData, columnNames);
        this.controller = controller;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editableColumns[column];
    }
}
