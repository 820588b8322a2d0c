package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the saldo panel's openSelectedRow handler.
 */
class ThirdActionListener implements ActionListener {
   final SaldoPanel owner;

   ThirdActionListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.openSelectedRow(evt);
   }
}
