/*
 * Passes clicks of the expense PDF button straight on to BudgetTablesPanel.saveExpensesPdf,
 * keeping that handler package-private.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpensePdfListener implements ActionListener {
    final BudgetTablesPanel panel;
    ExpensePdfListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.saveExpensesPdf(evt);
    }
}
