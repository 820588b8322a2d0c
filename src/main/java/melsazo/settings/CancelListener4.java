/*
 * Forwards a Cancel button click to DiscountDialog.onCancel, which hides the dialog without saving
 * anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener4 implements ActionListener {

    final DiscountDialog dialog;

    CancelListener4(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onCancel(evt);
    }
}
