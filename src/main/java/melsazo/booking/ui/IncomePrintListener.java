/*
 * Relays clicks of the income print button to BudgetTablesPanel.printIncome, which opens the print
 * dialog for that table.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomePrintListener implements ActionListener {
    final BudgetTablesPanel panel;
    IncomePrintListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.printIncome(evt);
    }
}
