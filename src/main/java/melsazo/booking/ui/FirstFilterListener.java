/*
 * Passes each action event unchanged to onAccountChanged on the owning SaldoPanel and keeps no
 * state of its own.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstFilterListener implements ActionListener {
   final SaldoPanel owner;

   FirstFilterListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onAccountChanged(evt);
   }
}
