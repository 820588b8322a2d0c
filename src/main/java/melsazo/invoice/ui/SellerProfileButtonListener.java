/*
 * Passes each button action, together with the InvoiceEditPanel it was created for, to the static
 * InvoiceEditPanel.dispatchSellerProfileEditor, where all the handling takes place.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SellerProfileButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    SellerProfileButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceEditPanel.dispatchSellerProfileEditor(this.owner, e);
    }
}
