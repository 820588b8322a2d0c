/*
 * Routes each action event straight to onSave on the InvoicePanel given at construction and holds
 * no other state.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveAction implements ActionListener {
    final InvoicePanel owner;

    SaveAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSave(e);
    }
}
