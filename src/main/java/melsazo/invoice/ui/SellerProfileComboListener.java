/*
 * Forwards each action event to onSellerProfileChanged on the owning InvoiceEditPanel; nothing is
 * filtered or stored in this listener.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellerProfileComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    SellerProfileComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSellerProfileChanged(e);
    }
}
