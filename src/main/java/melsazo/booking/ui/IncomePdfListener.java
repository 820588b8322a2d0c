/*
 * Passes clicks of the income PDF button straight on to BudgetTablesPanel.saveIncomePdf, keeping
 * that handler package-private.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomePdfListener implements ActionListener {
    final BudgetTablesPanel panel;
    IncomePdfListener(final BudgetTablesPanel thePanel) {
        panel = thePanel;
    }
    @Override
    public void actionPerformed(final ActionEvent evt) {
        panel.saveIncomePdf(evt);
    }
}
