/*
 * Passes every action event on to the owning InvoicePanel's onSendEmail method, adding no logic of
 * its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EmailAction implements ActionListener {
    final InvoicePanel owner;

    EmailAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSendEmail(e);
    }
}
