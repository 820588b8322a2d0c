/*
 * Forwards each action event to InvoiceEditPanel.editSelectedPosition, the same handler
 * EditMenuItemListener calls, so both controls trigger identical behaviour.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditPositionButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    EditPositionButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.editSelectedPosition(e);
    }
}
