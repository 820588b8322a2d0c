/*
 * Read-only table model for nine columns: every cell refuses edits, and column classes come from a
 * fixed array where the second column is Object and the rest String.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class ExportTableModel extends DefaultTableModel
{
   Class[] columnTypes = new Class[] { String.class, Object.class, String.class, String.class, String.class, String.class, String.class, String.class, String.class };
   boolean[] editable = new boolean[] { false, false, false, false, false, false, false, false, false };
   final InvoiceTypePanel controller;

    ExportTableModel(InvoiceTypePanel ce, Object[][] data, Object[] names)
    {
        super(data, names);
        controller = ce;
    }

   @Override
   public Class getColumnClass(int columnIndex)
   {
     // Looks the class up by index in the nine-entry array, so the model must never report more
     // than nine columns.
     return columnTypes[ columnIndex ];
   }

   @Override
   public boolean isCellEditable(int rowIndex, int columnIndex)
   {
     return editable[ columnIndex ];
   }
}
