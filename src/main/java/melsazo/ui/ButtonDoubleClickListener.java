/*
 * Turns a double press on a component into a click of a button: on the second press it calls each
 * of the button's action listeners directly, passing null as the event, unless the button is
 * missing, hidden or disabled.
 */
package melsazo.ui;

import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;

final class ButtonDoubleClickListener implements MouseListener {

    final JButton button;

    ButtonDoubleClickListener(JButton button) {
        this.button = button;
    }

    @Override
    public void mouseClicked(MouseEvent me) {
    }

    @Override
    public void mousePressed(MouseEvent e) {
        // Works in mousePressed with a click count of 2, so the action fires on the second press,
        // before the release.
        if (e != null && e.getClickCount() == 2) {
            if (button == null || !button.isVisible() || !button.isEnabled()) {
                return;
            }

            for (ActionListener listener : button.getActionListeners()) {
                listener.actionPerformed(null);
            }
        }
    }

    @Override
    public void mouseReleased(MouseEvent me) {
    }

    @Override
    public void mouseEntered(MouseEvent me) {
    }

    @Override
    public void mouseExited(MouseEvent me) {
    }
}
