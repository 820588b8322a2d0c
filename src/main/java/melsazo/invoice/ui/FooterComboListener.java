/*
 * Forwards each action event to InvoiceEditPanel.onFooterChanged on the panel given at
 * construction, adding no logic of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FooterComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    FooterComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onFooterChanged(e);
    }
}
