/*
 * Table model for the country table: it keeps DefaultTableModel storage, but the all-false canEdit
 * flags make every cell read-only, by column.
 */
package melsazo.settings;

class CountryTableModel extends javax.swing.table.DefaultTableModel {

    /**
     * One flag per column, indexed by column number; the array length must match the four columns
     * the model is built with.
     */
    boolean[] canEdit = new boolean[] { false, false, false, false };

    final CountryPanel panel;

    CountryTableModel(CountryPanel panel, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
        this.panel = panel;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return this.canEdit[column];
    }

}
