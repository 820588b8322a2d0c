/*
 * Lets any button or menu item it is added to run the owning panel's print handler, passing the
 * Swing event through unchanged.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the panel's printExpenses handler.
 */
class PrimaryActionListener implements ActionListener {

    final FinanceTablesPanel owner;

    PrimaryActionListener(FinanceTablesPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.printExpenses(e);
    }
}
