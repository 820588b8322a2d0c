/*
 * Table model whose cells are editable column by column through editableColumns; all three flags
 * start false, so no cell is editable until one is set.
 */
package melsazo.report.chart;

import javax.swing.table.DefaultTableModel;

class EditableTableModel extends DefaultTableModel {

    boolean[] editableColumns = new boolean[]{false, false, false};
    final ReportPanel controller;

    EditableTableModel(ReportPanel report, Object[][] data, Object[] colNames) {
        super(data, colNames);
        this.controller = report;
    }

    @Override
    public boolean isCellEditable(int row, int col) {
        return editableColumns[col];
    }
}
