/*
 * Forwards each click of the expense CSV button, event unchanged, to the package-private
 * BudgetTablesPanel.exportExpensesCsv.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpenseCsvListener implements ActionListener {
    final BudgetTablesPanel panel;
    ExpenseCsvListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.exportExpensesCsv(evt);
    }
}
