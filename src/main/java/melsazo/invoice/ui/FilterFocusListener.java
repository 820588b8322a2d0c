/*
 * On each focus gain, calls the static InvoiceItemDialog.callOnExistingFocus with the owning
 * dialog and the event; focus loss is ignored.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilterFocusListener extends FocusAdapter {
    final InvoiceItemDialog owner;

    FilterFocusListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        InvoiceItemDialog.callOnExistingFocus(this.owner, e);
    }
}
