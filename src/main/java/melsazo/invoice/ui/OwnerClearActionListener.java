/*
 * Sends the attached button's action event to InvoiceItemDialog's static callOnDeleteClicked,
 * together with the owning dialog.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OwnerClearActionListener implements ActionListener {
    OwnerClearActionListener(InvoiceItemDialog owner) { this.owner = owner; }
    final InvoiceItemDialog owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceItemDialog.callOnDeleteClicked(owner, e);
    }
}
