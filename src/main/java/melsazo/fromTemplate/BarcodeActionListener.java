/*
 * Forwards the close button's action to BarcodeDialog.onClose, which hides the dialog without
 * sending a barcode.
 */
package melsazo.fromTemplate;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BarcodeActionListener implements ActionListener {

    final BarcodeDialog dialog;

    BarcodeActionListener(BarcodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent ae) {
        dialog.onClose(ae);
    }
}
