/*
 * Table model for the footer panel in which each of the three columns is read-only unless its
 * entry in the editable array is switched to true.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class EditableColumnsTableModel extends DefaultTableModel
{
   boolean[] editable =
   {
      false, false, false
   };

   final FooterPanel owner;

   EditableColumnsTableModel (FooterPanel owner, Object[][] rowData, Object[] columnNames)
   {
      super (rowData, columnNames);
      this.owner=owner;
   }

   @Override
   public boolean isCellEditable (int row, int column)
   {
      // Editability depends only on the column, so every row of a column behaves the same way.
      return editable[column];
   }
}
