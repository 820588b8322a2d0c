/*
 * Placeholder model whose cells are never editable: the one-element editable array covers its
 * single column, and column indexes above zero would throw.
 */
package melsazo.ui;

import javax.swing.table.DefaultTableModel;

class ShownTableModel extends DefaultTableModel {
    boolean[] editable = {false};
    final ColumnDialog owner;

    ShownTableModel(ColumnDialog owner, Object[][] rows, Object[] columns) {
        super(rows, columns);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return editable[column];
    }
}
