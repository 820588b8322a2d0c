/*
 * Forwards a button press to NewAccountDialog.onCancel, which hides the dialog without saving
 * anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelAction implements ActionListener {
    final NewAccountDialog dialog;
    CancelAction(NewAccountDialog solid) {
        dialog = solid;
    }
    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onCancel(ae);
    }
}
