/*
 * One-shot window listener added on Mac by DialogPositioner.centerDialog: when the dialog first
 * opens, it removes itself and brings the dialog to the front.
 */
package melsazo.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JDialog;

final class DialogFocusListener extends WindowAdapter {
    final JDialog dialog;

    DialogFocusListener(JDialog dialog) {
        this.dialog = dialog;
    }

    @Override // java.awt.event.WindowAdapter, java.awt.event.WindowListener
    public void windowOpened(WindowEvent windowEvent) {
        this.dialog.removeWindowListener(this);
        this.dialog.toFront();
    }
}
