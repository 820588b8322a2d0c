/*
 * Action listener that forwards each event to the panel's deleteSelectedPositions, the same call
 * DeleteMenuItemListener makes.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeletePositionButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    DeletePositionButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.deleteSelectedPositions(e);
    }
}
