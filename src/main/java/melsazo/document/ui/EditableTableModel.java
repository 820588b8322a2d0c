/*
 * Table model over the given rows and column names that decides editability from one flag per
 * column.
 */
package melsazo.document.ui;

import javax.swing.table.DefaultTableModel;

class EditableTableModel extends DefaultTableModel {
	boolean[] editable;
	final InvoiceEditPanel owner;

	EditableTableModel(InvoiceEditPanel arg, Object[][] arg1, Object[] arg2) {
		super(arg1, arg2);
		// Five flags, all false, so no cell can be edited; a column index of 5 or more makes
		// isCellEditable throw.
		editable = new boolean[] { false, false, false, false, false };
		owner = arg;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editable[column];
	}
}
