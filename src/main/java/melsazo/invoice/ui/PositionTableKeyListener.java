package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * On each key press, calls the static InvoiceEditPanel.dispatchTableKey with the owning panel and
 * the event, unchanged.
 */
class PositionTableKeyListener extends KeyAdapter {
    final InvoiceEditPanel owner;

    PositionTableKeyListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        InvoiceEditPanel.dispatchTableKey(this.owner, e);
    }
}
