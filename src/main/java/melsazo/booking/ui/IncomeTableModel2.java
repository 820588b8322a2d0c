/*
 * Keeps DefaultTableModel's row storage but makes every cell read-only: isCellEditable looks up a
 * three-entry, all-false flag array, so column indices must stay 0 to 2.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class IncomeTableModel2 extends DefaultTableModel {

        boolean[] editableColumns = new boolean[]{false, false, false};
        final FinanceTablesPanel owner;

        IncomeTableModel2(FinanceTablesPanel owner, final Object[][] rowData, final Object[] columnNames) {
            super(rowData, columnNames);
            this.owner = owner;
        }

        @Override
        public boolean isCellEditable(int rowIndex, int columnIndex) {
            return editableColumns[columnIndex];
        }
    }
