/*
 * Table model for TypeEditorPanel with three columns, all read-only; isCellEditable looks up the
 * column index in the editable flags, all false.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class CategoryTableModel2 extends DefaultTableModel {
    boolean[] editable = {false, false, false};
    final TypeEditorPanel panel;
    CategoryTableModel2(TypeEditorPanel solid, Object[][] os, Object[] os1) {
        super(os, os1);
        panel = solid;
    }
    @Override
    public boolean isCellEditable(int i, int i1) {
        return editable[i1];
    }
}
