/*
 * Turns a window close request into a click on the given button, so closing runs that button's
 * action listeners.
 */
package melsazo.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;

/**
 * Closing the window clicks the dialog's cancel button.
 */
final class WindowCloseForwarder extends WindowAdapter {
    final JButton button;

    WindowCloseForwarder(JButton button) {
        this.button = button;
    }

    @Override
    public void windowClosing(WindowEvent e) {
        button.doClick();
    }
}
