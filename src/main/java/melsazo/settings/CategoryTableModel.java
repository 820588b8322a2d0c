/*
 * Table model for CategoryPanel that makes every cell read-only; isCellEditable reads a
 * five-entry, all-false array, so it expects column indexes 0 to 4.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class CategoryTableModel extends DefaultTableModel{
	
	boolean[] columnEditable = new boolean[] { false, false, false, false, false };
	final CategoryPanel panel;
	
	CategoryTableModel(CategoryPanel panel, Object[][] data, Object[] columns){
		super(data, columns);
		this.panel = panel;
	}
	
	@Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditable[columnIndex];
    }
}
