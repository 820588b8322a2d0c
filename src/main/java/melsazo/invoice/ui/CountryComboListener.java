/*
 * Action listener that forwards each event it receives to the invoice edit panel's
 * onCountryAction.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CountryComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    CountryComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onCountryAction(e);
    }
}
