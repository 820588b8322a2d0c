/*
 * Action listener that passes each event straight on to the invoice edit panel's openBankEditor,
 * adding nothing.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BankButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    BankButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openBankEditor(e);
    }
}
