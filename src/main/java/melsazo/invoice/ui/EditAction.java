/*
 * Action listener that forwards each event, unchanged, to the invoice panel's onEditInvoice.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditAction implements ActionListener {
    final InvoicePanel owner;

    EditAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onEditInvoice(e);
    }
}
