/*
 * Forwards each click of the income CSV button, event unchanged, to the package-private
 * BudgetTablesPanel.exportIncomeCsv.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomeCsvListener implements ActionListener {
    final BudgetTablesPanel panel;
    IncomeCsvListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.exportIncomeCsv(evt);
    }
}
