/*
 * Table model for the edit dialog. Whether a cell is editable is read from editableColumns by
 * column index, and only column 0 is set, as read-only.
 */
package melsazo.expenses.dialog;

import javax.swing.table.DefaultTableModel;

class EditableColumnsTableModel extends DefaultTableModel{
	boolean[] editableColumns = {false};
	final ExpenseEditDialog dialog;
	EditableColumnsTableModel(final ExpenseEditDialog dialog,Object[][] data,Object[] headers){
		super(data,headers);
		this.dialog = dialog;
	}
	@Override
	public boolean isCellEditable(int row, int column) {
		return editableColumns[column];
	}
}
