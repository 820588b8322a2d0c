/*
 * Routes every key press from the component it is attached to into InvoiceItemDialog's static
 * callOnTableKeyPressed, together with the owning dialog.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoardKeyAdapter extends KeyAdapter {
    BoardKeyAdapter(InvoiceItemDialog owner) {
        this.owner = owner;
    }
    final InvoiceItemDialog owner;

    @Override
    public void keyPressed(KeyEvent e) {
        InvoiceItemDialog.callOnTableKeyPressed(owner, e);
    }
}
