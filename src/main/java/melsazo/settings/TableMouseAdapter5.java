/*
 * Calls AddressPanel.onTableClicked on mouse press rather than click, passing the event; other
 * mouse callbacks stay empty.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter5 extends MouseAdapter {

    final AddressPanel owner;

    TableMouseAdapter5(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent e) {
        this.owner.onTableClicked(e);
    }
}
