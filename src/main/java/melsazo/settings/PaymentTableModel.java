/*
 * Table model for the payment method panel that reports every one of its three columns as not
 * editable, so rows change only through reloadTable.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class PaymentTableModel extends DefaultTableModel {
        /**
         * One entry per column, all false; a column index outside 0 to 2 makes isCellEditable
         * throw ArrayIndexOutOfBoundsException.
         */
        boolean[] editableColumns = new boolean[] { false, false, false };
        final PaymentMethodPanel outer;

        PaymentTableModel(PaymentMethodPanel outer, Object[][] data, Object[] columns) {
            super(data, columns);
            this.outer = outer;
        }
        
        @Override
        public boolean isCellEditable(int row, int column) {
            return editableColumns[column];
        }
    }
