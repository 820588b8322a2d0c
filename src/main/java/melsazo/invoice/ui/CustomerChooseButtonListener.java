/*
 * Action listener that hands the panel and the event together to the static
 * InvoiceEditPanel.dispatchCustomerChoose.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CustomerChooseButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    CustomerChooseButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // The static call takes the owner as an argument rather than being invoked on it.
        InvoiceEditPanel.dispatchCustomerChoose(this.owner, e);
    }
}
