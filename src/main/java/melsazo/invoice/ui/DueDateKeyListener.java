/*
 * Key listener that reacts to key releases only, handing the panel and each event to the static
 * dispatchDueDateKey.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class DueDateKeyListener extends KeyAdapter {
    final InvoiceEditPanel owner;

    DueDateKeyListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        InvoiceEditPanel.dispatchDueDateKey(this.owner, e);
    }
}
