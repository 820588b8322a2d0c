/*
 * Table model for DocumentTemplatesPanel where isCellEditable reads the column's flag, and both
 * flags start false, so neither column can be edited in place.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class TwoColumnTableModel extends DefaultTableModel {
    final DocumentTemplatesPanel owner;
    boolean[] editableColumns = new boolean[] { false, false };

    TwoColumnTableModel(DocumentTemplatesPanel owner, Object[][] columnData, Object[] rowData) {
      super(columnData, rowData);
      this.owner = owner;
  }

    @Override
    public boolean isCellEditable(int row, int column) {
      return this.editableColumns[column];
    }
  }
