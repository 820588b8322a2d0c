/*
 * Passes every action event on to the owning InvoicePanel's ignoreSecondAction method, adding no
 * logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FieldsToggleAction implements ActionListener {
    final InvoicePanel owner;

    FieldsToggleAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.ignoreSecondAction(e);
    }
}
