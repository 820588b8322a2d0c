/*
 * Passes each action event, unchanged, to the owning panel's expense PDF export, so the saving
 * work stays in that panel.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Saves the expense table as PDF.
 */
class ExportExpensePdfListener implements ActionListener {

    /**
     * Fixed at construction and shared with sibling listeners.
     */
    final IncomeExpensePanel owner;

    ExportExpensePdfListener(IncomeExpensePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.exportExpensePdf(evt);
    }
}
