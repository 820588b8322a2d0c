/*
 * Button listener that hands each action event to NumberingDialog.onCancel, which hides the dialog
 * and stores no settings.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumberingCancelListener implements ActionListener {

    final NumberingDialog dialog;

    NumberingCancelListener(NumberingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCancel(event);
    }
}
