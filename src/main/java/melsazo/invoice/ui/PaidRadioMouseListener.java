package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * On each mouse click, calls the static InvoiceEditPanel.dispatchPaidDateToday with the owning
 * panel and the event; other mouse events are ignored.
 */
class PaidRadioMouseListener extends MouseAdapter {
    final InvoiceEditPanel owner;

    PaidRadioMouseListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        InvoiceEditPanel.dispatchPaidDateToday(this.owner, e);
    }
}
