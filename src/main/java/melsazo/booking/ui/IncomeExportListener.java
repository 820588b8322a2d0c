/*
 * Passes each click of the income export button to FinanceTablesPanel.exportIncome, which writes
 * the income table as CSV.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomeExportListener implements ActionListener {

    final FinanceTablesPanel panel;

    IncomeExportListener(FinanceTablesPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.exportIncome(evt);
    }
}
