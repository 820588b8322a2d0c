package melsazo.invoice.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

/**
 * Shows the due date menu under the mouse when the due date button is pressed.
 */
class DueDateMenuMouseListener extends MouseAdapter {
    final InvoiceEditPanel owner;
    final JPopupMenu menu;

    DueDateMenuMouseListener(InvoiceEditPanel owner, JPopupMenu menu) {
        this.owner = owner;
        this.menu = menu;
    }

    @Override
    public void mousePressed(MouseEvent evt) {
        // A disabled Swing button still gets mouse presses, so without this check the menu would
        // open anyway.
        if (evt.getComponent().isEnabled()) {
            menu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
    }
}
