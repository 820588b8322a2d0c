/*
 * Table model for the position table. It reports a fixed class per column and makes every cell
 * read-only, so rows change only when GroupPanel rebuilds the model.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

/**
 * Customized table model for the items list
 * 
 */
class PositionTableModel extends DefaultTableModel {

    final GroupPanel panel;
    Class[] columnClasses = {String.class, Object.class, String.class, String.class, String.class, String.class};
    /**
     * Indexed by column like columnClasses; both arrays need six entries to match the six headers.
     */
    boolean[] editable = {
        false, 
        false, 
        false, 
        false, 
        false, 
        false
    };
    
    PositionTableModel(GroupPanel panel, Object[][] data, Object[] headers) {
        super(data, headers);
        this.panel = panel;
    }
    
    @Override
    public Class getColumnClass(int columnIndex) {
        return columnClasses[columnIndex];
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return editable[columnIndex];
    }

}
