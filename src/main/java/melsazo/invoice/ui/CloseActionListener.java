/*
 * Hides the tax calculator dialog with setVisible(false) rather than disposing it; the dialog
 * registers this for the Escape key.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseActionListener implements ActionListener {
    CloseActionListener(TaxCalculatorDialog dialog) {
        this.dialog = dialog;
    }
    final TaxCalculatorDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.setVisible(false);
    }
}
