/*
 * Passes each action event, unchanged, to the owning panel's income PDF export, so the saving work
 * stays in that panel.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the income table as PDF.
 */
class ExportIncomePdfListener implements ActionListener {

    /**
     * Fixed at construction and shared with sibling listeners.
     */
    final IncomeExpensePanel owner;

    ExportIncomePdfListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportIncomePdf(evt);
    }
}
