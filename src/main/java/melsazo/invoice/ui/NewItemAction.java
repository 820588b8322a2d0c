package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to the static InvoiceItemDialog.callOnNewItemSelected, passing the
 * dialog given at construction and the event.
 */
class NewItemAction implements ActionListener {
    final InvoiceItemDialog owner;

    NewItemAction(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceItemDialog.callOnNewItemSelected(this.owner, e);
    }
}
