/*
 * Lets any component it is added to run the owning panel's expense PDF save, passing the event
 * through unchanged.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfExpensesListener implements ActionListener {

    final FinanceTablesPanel owner;

    SavePdfExpensesListener(FinanceTablesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.savePdfExpenses(e);
    }
}
