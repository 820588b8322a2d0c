package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On each mouse click, calls the static InvoiceEditPanel.dispatchClearPaidDate with the owning
 * panel and the event; other mouse events are ignored.
 */
class OpenRadioMouseListener extends MouseAdapter {
    final InvoiceEditPanel owner;

    OpenRadioMouseListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        InvoiceEditPanel.dispatchClearPaidDate(this.owner, e);
    }
}
