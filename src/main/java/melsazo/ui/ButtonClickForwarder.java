/*
 * When fired, programmatically clicks the button given at construction, so the button's own action
 * listeners run as if it had been pressed.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Escape clicks the dialog's cancel button.
 */
final class ButtonClickForwarder implements ActionListener {
    final JButton button;

    ButtonClickForwarder(JButton button) {
        this.button = button;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        button.doClick();
    }
}
