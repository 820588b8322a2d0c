package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.moveSelectedUp, the same handler
 * MoveUpButtonListener calls, adding no logic of its own.
 */
class MoveUpMenuItemListener implements ActionListener {
    final InvoiceEditPanel owner;

    MoveUpMenuItemListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.moveSelectedUp(e);
    }
}
