/*
 * Relays clicks of the expense print button to BudgetTablesPanel.printExpenses, which opens the
 * print dialog for that table.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpensePrintListener implements ActionListener {
    final BudgetTablesPanel panel;
    ExpensePrintListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.printExpenses(evt);
    }
}
