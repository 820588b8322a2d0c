package melsazo.invoice.ui;

import javax.swing.table.DefaultTableModel;

/**
 * Placeholder rows for the form designer; no cell is editable.
 */
class DesignPositionTableModel extends DefaultTableModel {
    final InvoiceEditPanel owner;

    DesignPositionTableModel(InvoiceEditPanel owner, Object[][] data, Object[] columns) {
        super(data, columns);
        this.owner = owner;
    }

    @Override
    public boolean isCellEditable(int row, int column) {
        // Also blocks JTable's edit-on-keystroke and double-click editing for these rows.
        return false;
    }
}
