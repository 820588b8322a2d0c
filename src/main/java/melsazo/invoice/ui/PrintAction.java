/*
 * Routes each action event straight to onPrint on the InvoicePanel given at construction and holds
 * no other state.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintAction implements ActionListener {
    final InvoicePanel owner;

    PrintAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onPrint(e);
    }
}
