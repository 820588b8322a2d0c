/*
 * Opens the popup menu on any mouse press, placed so that the menu's right edge lines up with the
 * x position of the press.
 */
package melsazo.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMenuMouseAdapter extends MouseAdapter {

    final JPopupMenu tableContextMenu;

    PopupMenuMouseAdapter(JPopupMenu menu) {
        tableContextMenu = menu;
    }

    @Override
    public void mousePressed(MouseEvent me) {
        tableContextMenu.show(me.getComponent(), me.getX() - tableContextMenu.getWidth(), me.getY());
    }
}
