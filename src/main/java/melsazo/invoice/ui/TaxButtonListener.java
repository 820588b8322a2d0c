/*
 * Listener for the tax button that hands the event to ItemEditDialog2.onTaxCalc, which opens the
 * net/gross calculator on the current price.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaxButtonListener implements ActionListener {

    final ItemEditDialog2 dialog;

    TaxButtonListener(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    /** Start tax calculator. */
    @Override
    public void actionPerformed(ActionEvent e) {
      this.dialog.onTaxCalc(e);
    }
  }
