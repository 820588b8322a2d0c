/*
 * Forwards the attached button's action event to the owning InvoiceItemDialog's onCancelClicked
 * method.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerResetActionListener implements ActionListener {
    OwnerResetActionListener(InvoiceItemDialog owner) { this.owner = owner; }
    final InvoiceItemDialog owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onCancelClicked(e);
    }
}
