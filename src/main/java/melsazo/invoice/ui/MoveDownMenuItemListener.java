package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.moveSelectedDown, the same handler
 * MoveDownButtonListener calls, adding no logic of its own.
 */
class MoveDownMenuItemListener implements ActionListener {
    final InvoiceEditPanel owner;

    MoveDownMenuItemListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.moveSelectedDown(e);
    }
}
