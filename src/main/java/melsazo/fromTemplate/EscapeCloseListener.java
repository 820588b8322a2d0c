/*
 * Hides the given BarcodeDialog when its action fires; the dialog binds it to the Escape key.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeCloseListener implements ActionListener {

    final BarcodeDialog dialog;

    EscapeCloseListener(BarcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.setVisible(false);
    }
}
