/*
 * Forwards each action event to the static InvoiceItemDialog.callOnExistingItemSelected, passing
 * the dialog given at construction and the event unchanged.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExistingItemAction implements ActionListener {
    final InvoiceItemDialog owner;

    ExistingItemAction(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceItemDialog.callOnExistingItemSelected(this.owner, e);
    }
}
