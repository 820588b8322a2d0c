/*
 * Action listener that passes each event it receives on to the invoice panel's ignoreAction.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DocumentToggleAction implements ActionListener {
    final InvoicePanel owner;

    DocumentToggleAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.ignoreAction(e);
    }
}
