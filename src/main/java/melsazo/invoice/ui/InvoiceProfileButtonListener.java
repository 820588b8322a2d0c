/*
 * Forwards each action event to InvoiceEditPanel.openInvoiceProfileEditor on the panel given at
 * construction, adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvoiceProfileButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    InvoiceProfileButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openInvoiceProfileEditor(e);
    }
}
