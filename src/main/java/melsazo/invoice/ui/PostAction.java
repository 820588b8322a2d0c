/*
 * Forwards every action event to onTemplate on the owning InvoicePanel and keeps no state besides
 * that panel.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PostAction implements ActionListener {
    final InvoicePanel owner;

    PostAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onTemplate(e);
    }
}
