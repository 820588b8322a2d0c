/*
 * Read-only model for the four-column product table: editability is read per column from a fixed
 * four-entry array that is all false, and the panel is only stored.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class ProductTableModel extends DefaultTableModel
{

   boolean[] editable = new boolean[] { false, false, false, false };
   final ProductPanel panel;

   ProductTableModel(ProductPanel p, Object[][] data, Object[] names)
   {
      super(data, names);
      panel = p;
   }

   @Override
   public boolean isCellEditable(int rowIndex, int columnIndex)
   {
     return editable[ columnIndex ];
   }
}
