package melsazo.invoice.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Enables delete for any selection, edit and duplicate for exactly one selected article.
 */
class TableSelectionListener2 implements ListSelectionListener {
    final InvoiceItemDialog owner;

    TableSelectionListener2(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // This runs on every event, including those during a drag, so the buttons follow the
        // selection live.
        int count = owner.table.getSelectedRowCount();
        // With no row selected, all three buttons are disabled.
        owner.deleteButton.setEnabled(count > 0);
        owner.editButton.setEnabled(count == 1);
        owner.duplicateButton.setEnabled(count == 1);
    }
}
