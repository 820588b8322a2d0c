/*
 * Hands every mouse click, with the owning dialog, to the static
 * InvoiceItemDialog.callOnTableDoubleClick; presses, releases and other mouse events keep
 * MouseAdapter's empty handlers.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableClickListener extends MouseAdapter {
    final InvoiceItemDialog owner;

    TableClickListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        InvoiceItemDialog.callOnTableDoubleClick(this.owner, e);
    }
}
