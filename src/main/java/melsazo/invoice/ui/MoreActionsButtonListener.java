package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.onMoreActionsAction on the panel given at
 * construction, adding no logic of its own.
 */
class MoreActionsButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    MoreActionsButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onMoreActionsAction(e);
    }
}
