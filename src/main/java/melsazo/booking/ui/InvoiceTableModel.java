/*
 * Table model whose isCellEditable looks up the column in a per-column flag array; all 13 flags
 * are false, so no cell can be edited.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class InvoiceTableModel extends DefaultTableModel {
   final InvoiceReportPanel owner;
   boolean[] editableColumns;

   InvoiceTableModel(InvoiceReportPanel owner, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.owner = owner;
      this.editableColumns = new boolean[]{false, false, false, false, false, false, false, false, false, false, false, false, false};
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
   }
}
