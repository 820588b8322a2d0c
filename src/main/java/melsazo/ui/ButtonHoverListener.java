package melsazo.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

/**
 * Shows the border of a tab's close button while the mouse is over it.
 */
final class ButtonHoverListener extends MouseAdapter {

    @Override
    public void mouseEntered(MouseEvent e) {
        // Events from components that are not buttons are ignored, so attaching it elsewhere has
        // no effect.
        if (e.getComponent() instanceof AbstractButton) {
            ((AbstractButton) e.getComponent()).setBorderPainted(true);
        }
    }

    @Override
    public void mouseExited(MouseEvent e) {
        // Hides the border again on exit, so only the button under the mouse shows one.
        if (e.getComponent() instanceof AbstractButton) {
            ((AbstractButton) e.getComponent()).setBorderPainted(false);
        }
    }
}
