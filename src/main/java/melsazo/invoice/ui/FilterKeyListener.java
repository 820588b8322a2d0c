/*
 * On each key release, calls the static InvoiceItemDialog.callOnFilterKeyTyped with the owning
 * dialog and the event; presses are ignored.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FilterKeyListener extends KeyAdapter {
    final InvoiceItemDialog owner;

    FilterKeyListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        InvoiceItemDialog.callOnFilterKeyTyped(this.owner, e);
    }
}
