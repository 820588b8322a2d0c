/*
 * Table model whose cell editability comes from a per-column flag array; since all three flags are
 * false, no cell can be edited.
 */
package melsazo.report.chart;

import javax.swing.table.DefaultTableModel;

class IncomeTableModel2 extends DefaultTableModel {

    boolean[] editableColumns = new boolean[]{false, false, false};

    final ReportPanel panel;

    IncomeTableModel2(ReportPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // The column index selects from the three-entry array, which matches the three columns
        // this model is built with.
        return editableColumns[column];
    }
}
