/*
 * Opens the tax calculator when its button is clicked, passing the click to
 * ItemEditDialog.openCalculator, which seeds the calculator with the current amount.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalculatorListener implements ActionListener {
    final ItemEditDialog handler;

    CalculatorListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        this.handler.openCalculator(evt);
    }
}
