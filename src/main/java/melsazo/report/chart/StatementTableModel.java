/*
 * Keeps every statement table cell read-only through eight per-column flags that are all false.
 */
package melsazo.report.chart;

import javax.swing.table.DefaultTableModel;

class StatementTableModel extends DefaultTableModel {
    boolean[] editableColumns = {
        false, false,false, false,false, false,false, false
    };
    final BalanceReportPanel panel;

    StatementTableModel(BalanceReportPanel panel, Object[][] rows, Object[] columnNames) {
        super(rows, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // A column index above 7 makes this throw ArrayIndexOutOfBoundsException.
        return editableColumns[column];
    }
}
