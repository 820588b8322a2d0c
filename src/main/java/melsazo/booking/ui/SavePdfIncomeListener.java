/*
 * Routes each action event from its component to the owning panel's income PDF save, doing no
 * processing of its own.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SavePdfIncomeListener implements ActionListener {

    final FinanceTablesPanel owner;

    SavePdfIncomeListener(FinanceTablesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.savePdfIncome(e);
    }
}
