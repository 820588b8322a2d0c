/*
 * Action listener that forwards each event, unchanged, to the invoice panel's onClose.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseAction implements ActionListener {
    final InvoicePanel owner;

    CloseAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onClose(e);
    }
}
