/*
 * Passes each action event unchanged to printReport on the owning SaldoPanel and keeps no state of
 * its own.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReloadListener implements ActionListener {
   final SaldoPanel owner;

   ReloadListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.printReport(evt);
   }
}
