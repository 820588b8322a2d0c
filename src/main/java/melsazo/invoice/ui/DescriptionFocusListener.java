/*
 * Focus listener that acts on focus gains only, handing the dialog and event to the static
 * callOnDescriptionFocus.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DescriptionFocusListener extends FocusAdapter {
    final InvoiceItemDialog owner;

    DescriptionFocusListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    /**
     * Focus losses fall through to FocusAdapter's empty method, so they do nothing.
     */
    @Override
    public void focusGained(FocusEvent e) {
        InvoiceItemDialog.callOnDescriptionFocus(this.owner, e);
    }
}
