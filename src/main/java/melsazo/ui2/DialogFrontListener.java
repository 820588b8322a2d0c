/*
 * AppUtils.centerDialog adds this listener on Mac only. When the dialog first opens, the listener
 * removes itself and brings the dialog to the front.
 */
package melsazo.ui2;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

final class DialogFrontListener extends WindowAdapter {
    final JDialog dialog;

    DialogFrontListener(JDialog scoreDialog) {
        this.dialog = scoreDialog;
    }

    @Override public void windowOpened(WindowEvent e) {
        dialog.removeWindowListener(this);
        dialog.toFront();
    }
}
