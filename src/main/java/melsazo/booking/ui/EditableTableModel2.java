/*
 * Table model over the given rows and column names in which no cell can be edited, since all eight
 * column flags are false. A column index of 8 or more throws.
 */
package melsazo.booking.ui;

import javax.swing.table.DefaultTableModel;

class EditableTableModel2 extends DefaultTableModel {
   boolean[] editableColumns=new boolean[]{false, false, false, false, false, false, false, false};

   final SaldoPanel owner;
   EditableTableModel2(SaldoPanel owner, Object[][] data, Object[] columnNames) {
      super(data, columnNames);
      this.owner=owner;
   }

   @Override
   public boolean isCellEditable(int row, int column) {
      return editableColumns[column];
   }
}
