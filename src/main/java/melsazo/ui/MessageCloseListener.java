/*
 * Forwards a click to the message dialog's closeDialog, which hides the shared instance so it can
 * be shown again.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MessageCloseListener implements ActionListener {
    final MessageDialog dialog;

    MessageCloseListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog(e);
    }
}
