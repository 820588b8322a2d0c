/*
 * Forwards an add-button action event to the owning InvoiceItemDialog's onAddClicked, passing the
 * original event through unchanged.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {
    AddActionListener(InvoiceItemDialog owner) { this.owner = owner; }

    final InvoiceItemDialog owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAddClicked(e);
    }
}
