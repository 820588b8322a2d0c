/*
 * Forwards each action event to openTaxCalculator on the PositionEditDialog passed at
 * construction, which is the only state this listener keeps.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaxCalcActionListener implements ActionListener {
    final PositionEditDialog owner;

    TaxCalcActionListener(PositionEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openTaxCalculator(e);
    }
}
