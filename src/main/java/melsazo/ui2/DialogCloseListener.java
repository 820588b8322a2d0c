/*
 * Hides the given dialog when its action fires; AppUtils.installEscapeClose binds it to the Escape
 * key.
 */
package melsazo.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;

final class DialogCloseListener implements ActionListener {
    final JDialog dialog;

    DialogCloseListener(JDialog scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void actionPerformed(ActionEvent e) { dialog.setVisible(false); }
}
