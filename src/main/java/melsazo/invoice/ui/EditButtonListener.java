/*
 * Action listener that passes the item dialog and each event to the static
 * InvoiceItemDialog.callOnEditClicked.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener implements ActionListener {
    /**
     * Set once by the constructor; every event goes to this dialog.
     */
    final InvoiceItemDialog owner;

    EditButtonListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceItemDialog.callOnEditClicked(this.owner, e);
    }
}
