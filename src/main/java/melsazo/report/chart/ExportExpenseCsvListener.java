/*
 * Passes each action event, unchanged, to the owning panel's expense CSV export, so the export
 * work stays in that panel.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports the expense table as CSV.
 */
class ExportExpenseCsvListener implements ActionListener {

    /**
     * Fixed at construction and shared with sibling listeners.
     */
    final IncomeExpensePanel owner;

    ExportExpenseCsvListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportExpenseCsv(evt);
    }
}
