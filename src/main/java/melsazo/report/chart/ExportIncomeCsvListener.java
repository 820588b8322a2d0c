/*
 * Passes each action event, unchanged, to the owning panel's income CSV export, so the export work
 * stays in that panel.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Exports the income table as CSV.
 */
class ExportIncomeCsvListener implements ActionListener {

    /**
     * Fixed at construction and shared with sibling listeners.
     */
    final IncomeExpensePanel owner;

    ExportIncomeCsvListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportIncomeCsv(evt);
    }
}
