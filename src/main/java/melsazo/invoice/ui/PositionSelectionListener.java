package melsazo.invoice.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Keeps the row buttons and the context menu in step with the selected positions.
 */
class PositionSelectionListener implements ListSelectionListener {
    final InvoiceEditPanel owner;

    PositionSelectionListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void valueChanged(ListSelectionEvent e) {
        // Events during a drag are skipped, so the handler runs once per finished selection.
        if (!e.getValueIsAdjusting()) {
            // No mouse event is passed, so the handler must cope with null.
            InvoiceEditPanel.dispatchPositionTableClick(owner, null);
        }
    }
}
