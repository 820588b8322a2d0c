/*
 * Passes each action event, unchanged, to the owning panel's expense-table printing, so the
 * printing work stays in that panel.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the expense table.
 */
class PrintExpenseListener implements ActionListener {

    /**
     * Fixed at construction and shared with sibling listeners.
     */
    final IncomeExpensePanel owner;

    PrintExpenseListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.printExpenseTable(evt);
    }
}
