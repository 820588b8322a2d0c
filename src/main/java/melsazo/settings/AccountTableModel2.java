/*
 * Table model for AccountListPanel that holds its row data as DefaultTableModel does but reports
 * every cell of its three columns as not editable.
 */
package melsazo.settings;

import javax.swing.table.DefaultTableModel;

class AccountTableModel2 extends DefaultTableModel {
    boolean[] editableColumns = new boolean[]{false, false, false};
        final AccountListPanel owner;

    AccountTableModel2(AccountListPanel owner, Object[][] data, Object[] names) {
        super(data, names);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) { //Override to prevent edit
        return editableColumns[column];
    }

}
