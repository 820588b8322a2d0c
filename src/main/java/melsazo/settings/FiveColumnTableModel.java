/*
 * Table model for a BankAccountPanel where isCellEditable reads the column's flag, and all five
 * flags start false, so no cell is editable unless one is set to true.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class FiveColumnTableModel extends DefaultTableModel {
    final BankAccountPanel owner;
    boolean[] editableColumns = new boolean[] { false, false, false, false, false };

    FiveColumnTableModel(BankAccountPanel owner, Object[][] columnData, Object[] rowData) {
      super(columnData, rowData);
      this.owner = owner;
  }

    @Override
    public boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
    }
  }
