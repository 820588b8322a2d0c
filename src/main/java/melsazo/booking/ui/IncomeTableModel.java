/*
 * Keeps the income table read-only: isCellEditable ignores the row and looks the column up in an
 * all-false array.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

/** Table model for the income table. */
class IncomeTableModel extends DefaultTableModel {

    boolean[] editableColumns = new boolean[] {false, false, false};
    final BudgetTablesPanel owner;

    IncomeTableModel(final BudgetTablesPanel theOwner, final Object[][] cellData, final Object[] columnNames) {
        super(cellData, columnNames);
        owner = theOwner;
    }

    @Override
    public boolean isCellEditable(final int rowIndex, final int columnIndex) {
        // The array covers only columns 0 to 2; a larger column index would throw
        // ArrayIndexOutOfBoundsException.
        return editableColumns[columnIndex];
    }

}
