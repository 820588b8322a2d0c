/*
 * Reacts only to focus gained, handing the event and the owning dialog to the static
 * InvoiceItemDialog.callOnNewFieldFocus; focus lost keeps FocusAdapter's empty handler.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PriceFocusListener extends FocusAdapter {
    final InvoiceItemDialog owner;

    PriceFocusListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void focusGained(FocusEvent e) {
        InvoiceItemDialog.callOnNewFieldFocus(this.owner, e);
    }
}
