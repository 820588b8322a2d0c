/*
 * Passes rows and headers to DefaultTableModel and answers false from isCellEditable for every row
 * and column, so a JTable showing this model never opens a cell editor.
 */
package melsazo.invoice.ui;

import javax.swing.table.DefaultTableModel;

/**
 * The article table of the picker: read-only cells.
 */
class PositionTableModel2 extends DefaultTableModel {
    final InvoiceItemDialog owner;

    PositionTableModel2(InvoiceItemDialog owner, Object[][] data, Object[] columns) {
        super(data, columns);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
