/*
 * Table model for the logo list in which neither of the two columns is editable, so the logo list
 * is read-only and changes go through LogoDialog.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

@SuppressWarnings("serial")
class LogoTableModel extends DefaultTableModel {
	boolean[] editableColumns = new boolean[] { false, false };
	final LogoPanel panel;

	LogoTableModel(LogoPanel panel,Object[][] data, Object[] columnNames) {
		super(data, columnNames);
		this.panel = panel;
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return editableColumns[column];
	}
}
