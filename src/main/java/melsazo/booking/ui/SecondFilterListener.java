/*
 * Passes each action event unchanged to onPaidOnlyChanged on the owning SaldoPanel and keeps no
 * state of its own.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecondFilterListener implements ActionListener {
   final SaldoPanel owner;

   SecondFilterListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onPaidOnlyChanged(evt);
   }
}
