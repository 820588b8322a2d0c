/*
 * Action listener that passes each event straight on to the invoice edit panel's
 * openCashAccountEditor.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CashAccountButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    CashAccountButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openCashAccountEditor(e);
    }
}
