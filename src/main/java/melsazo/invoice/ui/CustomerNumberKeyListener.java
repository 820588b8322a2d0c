/*
 * Key listener that reacts to key releases only, passing the panel and each event to the static
 * dispatchCustomerNumberTyped.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CustomerNumberKeyListener extends KeyAdapter {
    final InvoiceEditPanel owner;

    CustomerNumberKeyListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        InvoiceEditPanel.dispatchCustomerNumberTyped(this.owner, e);
    }
}
