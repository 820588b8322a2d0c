package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On each mouse press, calls the static InvoiceEditPanel.dispatchPositionsPopup with the owning
 * panel and the event, unchanged.
 */
class MoreActionsMouseListener extends MouseAdapter {
    final InvoiceEditPanel owner;

    MoreActionsMouseListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        InvoiceEditPanel.dispatchPositionsPopup(this.owner, e);
    }
}
