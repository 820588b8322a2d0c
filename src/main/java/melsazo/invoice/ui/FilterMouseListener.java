/*
 * On each mouse click, calls the static InvoiceItemDialog.callOnFieldMouseClicked with the owning
 * dialog and the event; other mouse events are ignored.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class FilterMouseListener extends MouseAdapter {
    final InvoiceItemDialog owner;

    FilterMouseListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        InvoiceItemDialog.callOnFieldMouseClicked(this.owner, e);
    }
}
