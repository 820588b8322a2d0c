package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Prints the income table.
 */
class PrintListener implements ActionListener {

    /**
     * Panel whose income table is printed.
     */
    final IncomeExpensePanel owner;

    PrintListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        // This always prints the income table, never the expense table.
        owner.printIncomeTable(evt);
    }
}
