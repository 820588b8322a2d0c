/*
 * Action listener that hands each event, unchanged, to the invoice edit panel's
 * onAddPositionAction and keeps no state of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddPositionButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    AddPositionButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onAddPositionAction(e);
    }
}
