/*
 * Action listener that hands every event it receives on to the invoice edit panel's
 * onCashAccountChanged.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashAccountComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    CashAccountComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onCashAccountChanged(e);
    }
}
