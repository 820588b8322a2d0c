/*
 * Table model that makes cells read-only column by column through the editableColumns flags; all
 * three flags are false.
 */
package melsazo.report.chart;

import javax.swing.table.DefaultTableModel;

class ReportTableModel extends DefaultTableModel {

    boolean[] editableColumns = new boolean[]{false, false, false};
    final IncomeExpensePanel owner;

    ReportTableModel(IncomeExpensePanel owner, Object[][] data, Object[] columns) {
        super(data, columns);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        // Ignores the row; a column index of 3 or more falls outside the array and throws.
        return editableColumns[columnIndex];
    }
}
