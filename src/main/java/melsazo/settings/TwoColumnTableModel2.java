/*
 * Table model for the two-column account list: it keeps DefaultTableModel storage, but the
 * all-false canEdit flags make every cell read-only.
 */
package melsazo.settings;

class TwoColumnTableModel2 extends javax.swing.table.DefaultTableModel {

    /**
     * One flag per column, indexed by column number; the array length must match the two columns
     * the model is built with.
     */
    boolean[] canEdit = new boolean[] { false, false };

    final AccountListPanel2 panel;

    TwoColumnTableModel2(AccountListPanel2 panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return this.canEdit[column];
    }

}
