/*
 * Action listener that hides its dialog rather than disposing it;
 * DialogPositioner.registerEscapeClose binds it to the Escape key.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogCloseListener implements ActionListener {
    final JDialog dialog;

    DialogCloseListener(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.awt.event.ActionListener
    public void actionPerformed(ActionEvent e) {
        this.dialog.setVisible(false);
    }
}
