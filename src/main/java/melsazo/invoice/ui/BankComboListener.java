/*
 * Action listener that hands every event it receives on to the invoice edit panel's onBankChanged.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BankComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    BankComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onBankChanged(e);
    }
}
