/*
 * Passes each click of the income print button to FinanceTablesPanel.printIncome, which opens a
 * print dialog for the income table.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomePrintListener2 implements ActionListener {

    final FinanceTablesPanel panel;

    IncomePrintListener2(FinanceTablesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.printIncome(evt);
    }
}
