package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the saldo panel's exportCsv handler.
 */
class FourthActionListener implements ActionListener {
   final SaldoPanel owner;

   FourthActionListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.exportCsv(evt);
   }
}
