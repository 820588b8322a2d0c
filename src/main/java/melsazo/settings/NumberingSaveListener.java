/*
 * Button listener that hands each action event to NumberingDialog.onSave, which validates, stores
 * both settings and closes.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NumberingSaveListener implements ActionListener {

    final NumberingDialog dialog;

    NumberingSaveListener(NumberingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onSave(event);
    }
}
