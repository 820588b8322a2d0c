/*
 * Forwards the cancel button's action events to LogoDialog.onCancel, which hides the dialog
 * without saving anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
    final LogoDialog dialog;

    CancelListener(LogoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
