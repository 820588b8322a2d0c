/*
 * Forwards a Save button click to DiscountDialog.onSave, which validates the input and then stores
 * the discount.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener5 implements ActionListener {

    final DiscountDialog dialog;

    SaveListener5(DiscountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        dialog.onSave(evt);
    }
}
