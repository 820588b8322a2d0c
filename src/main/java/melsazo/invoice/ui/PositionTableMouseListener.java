/*
 * Hands each mouse click on the position table to the static
 * InvoiceEditPanel.dispatchPositionTableClick, together with the panel it was built for.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PositionTableMouseListener extends MouseAdapter {
    final InvoiceEditPanel owner;

    PositionTableMouseListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mouseClicked(MouseEvent e) {
        InvoiceEditPanel.dispatchPositionTableClick(this.owner, e);
    }
}
