package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * On each focus gain, calls the static InvoiceEditPanel.dispatchPaidDateFocus with the owning
 * panel and the event; focus loss is ignored.
 */
class PaidDateFocusListener extends FocusAdapter {
    final InvoiceEditPanel owner;

    PaidDateFocusListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        InvoiceEditPanel.dispatchPaidDateFocus(this.owner, e);
    }
}
