/*
 * Table model for the single-column group table: it keeps DefaultTableModel storage, but the false
 * canEdit flag makes every cell read-only.
 */
package melsazo.settings;

class SingleColumnTableModel2 extends javax.swing.table.DefaultTableModel {

    /**
     * Indexed by column number, so it must have one entry per column; here the model is built with
     * exactly one column.
     */
    boolean[] canEdit = new boolean[] { false };

    final GroupPanel panel;

    SingleColumnTableModel2(GroupPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return this.canEdit[column];
    }

}
