/*
 * Forwards a Confirm click to the dialog's onConfirm, which sets the accepted flag and hides the
 * dialog.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmListener implements ActionListener {
    final AdDialog dialog;

    ConfirmListener(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onConfirm(event);
    }
}
