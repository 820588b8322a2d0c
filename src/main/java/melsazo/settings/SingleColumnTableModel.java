/*
 * Table model for ItemListPanel with one column whose flag in editableColumns is false, so cells
 * cannot be edited in the table.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class SingleColumnTableModel extends DefaultTableModel {
    final ItemListPanel owner;
    boolean[] editableColumns = new boolean[] { false };

    SingleColumnTableModel(ItemListPanel owner, Object[][] columnData, Object[] rowData) {
      super(columnData, rowData);
      this.owner = owner;
  }

    @Override
    public boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
    }
  }
