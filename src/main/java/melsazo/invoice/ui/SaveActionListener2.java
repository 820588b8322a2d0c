/*
 * Routes the save button's action event to the tax calculator dialog's handleSave, which confirms
 * and returns the result.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener2 implements ActionListener {
    SaveActionListener2(TaxCalculatorDialog dialog) {
        this.dialog = dialog;
    }
    final TaxCalculatorDialog dialog;

    @Override
    public void actionPerformed(ActionEvent e) {
        dialog.handleSave(e);
    }
}
