package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes every action event on to the owning InvoicePanel's onPlaceholder method, adding no logic
 * of its own.
 */
class MoreAction implements ActionListener {
    final InvoicePanel owner;

    MoreAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onPlaceholder(e);
    }
}
