/*
 * Passes every action event on to the owning InvoicePanel's onGoogleLike method, adding no logic
 * of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GoogleAction implements ActionListener {
    final InvoicePanel owner;

    GoogleAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onGoogleLike(e);
    }
}
