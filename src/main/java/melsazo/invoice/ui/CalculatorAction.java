/*
 * Action listener that forwards each event, without looking at it, to the item dialog's
 * onPriceButtonClicked.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CalculatorAction implements ActionListener {
    final InvoiceItemDialog owner;

    CalculatorAction(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onPriceButtonClicked(e);
    }
}
