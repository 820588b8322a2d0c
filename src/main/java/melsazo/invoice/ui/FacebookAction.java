/*
 * Passes every action event on to the owning InvoicePanel's onFacebookLike method, adding no logic
 * of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FacebookAction implements ActionListener {
    final InvoicePanel owner;

    FacebookAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onFacebookLike(e);
    }
}
