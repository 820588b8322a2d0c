/*
 * Table model with two columns that reports String and Object as their classes and makes no cell
 * editable; both per-column arrays have two slots, so only column indices 0 and 1 are valid.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class ColumnTypedTableModel extends DefaultTableModel
{
	Class[] columnTypes = new Class[]
	{String.class, Object.class};
	boolean[] editableColumns = new boolean[] {false, false };
	
	final InvoiceTemplatePanel owner;
	
	ColumnTypedTableModel(InvoiceTemplatePanel owner2, Object[][] objects, Object[] headers)
	{
		super(objects, headers);
		owner = owner2;
	}

	@Override
	public Class getColumnClass(int columnIndex)
	{
		return columnTypes [columnIndex];
	}

	@Override
	public boolean isCellEditable(int row, int column)
	{
		return editableColumns [column];
	}			
}
