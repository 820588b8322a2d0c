/*
 * Closes the tax calculator dialog by calling its closeDialog, which disposes the window, when the
 * attached button fires.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener2 implements ActionListener {
    CancelActionListener2(TaxCalculatorDialog dialog) { this.dialog = dialog; }
    final TaxCalculatorDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.closeDialog(e);
    }
}
