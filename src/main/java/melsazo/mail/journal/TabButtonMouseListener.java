/*
 * Shows a button's border only while the mouse is over it: entering turns border painting on and
 * leaving turns it off. One instance can serve many buttons because it keeps no state.
 */
package melsazo.mail.journal;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Paints the close button's border while the mouse is over it.
 */
class TabButtonMouseListener extends MouseAdapter {

    @Override
    public void mouseEntered(MouseEvent e) {
        Component component = e.getComponent();
        // Events from components that are not buttons are ignored.
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setBorderPainted(true);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        Component component = e.getComponent();
        if (component instanceof AbstractButton) {
            ((AbstractButton) component).setBorderPainted(false);
        }
    }
}
