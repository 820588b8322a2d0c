/*
 * Sends each key press, with the owning dialog, to InvoiceItemDialog.callOnPriceKeyPressed;
 * released and typed keys keep KeyAdapter's empty handlers.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PriceKeyListener extends KeyAdapter {
    final InvoiceItemDialog owner;

    PriceKeyListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        InvoiceItemDialog.callOnPriceKeyPressed(this.owner, e);
    }
}
