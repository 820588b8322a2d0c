/*
 * Forwards a Cancel click to the dialog's onCancel, which hides it and leaves the accepted flag
 * false.
 */
package melsazo.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener2 implements ActionListener {
    final AdDialog dialog;

    CancelListener2(AdDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCancel(event);
    }
}
