/*
 * On every mouse press, whatever the button, shows the given popup menu at the press point on the
 * component the event came from.
 */
package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

class MenuPopupListener extends MouseAdapter {
    final JPopupMenu menu;
    final InvoicePanel owner;

    MenuPopupListener(InvoicePanel owner, JPopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        menu.show(evt.getComponent(), evt.getX(), evt.getY());
    }
}
