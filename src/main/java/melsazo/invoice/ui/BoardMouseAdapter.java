/*
 * Relays mouse press and release events to InvoiceItemDialog's static price-mouse handlers, always
 * passing the owning dialog along with the event.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class BoardMouseAdapter extends MouseAdapter {
    BoardMouseAdapter(InvoiceItemDialog owner) {
        this.owner = owner;
    }
    final InvoiceItemDialog owner;

    @Override
    public void mousePressed(MouseEvent e) {
        InvoiceItemDialog.callOnPriceMousePressed(owner, e);
    }

    @Override
    public void mouseReleased(MouseEvent e) {
        InvoiceItemDialog.callOnPriceMouseReleased(owner, e);
    }
}
