/*
 * Forwards each action event to onVatRateAction on the owning InvoiceEditPanel; nothing is read or
 * stored in this listener.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VatRateComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    VatRateComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onVatRateAction(e);
    }
}
