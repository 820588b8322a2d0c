/*
 * Table model for AccountPanel whose cells are all read-only; isCellEditable looks up the column
 * index in the editable flags, all false.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class AccountTableModel extends DefaultTableModel {
    boolean[] editable = {false, false};
    final AccountPanel panel;
    AccountTableModel(AccountPanel solid, Object[][] os, Object[] os1) {
        super(os, os1);
        panel = solid;
    }
    @Override
    public boolean isCellEditable(int i, int i1) {
        return editable[i1];
    }
}
