/*
 * Hides the text dialog when its Escape key binding fires; the dialog is hidden, not disposed.
 */
package melsazo.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener implements ActionListener {
    final TextDialog dialog;

    EscapeKeyListener(TextDialog scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.setVisible(false); }
}
