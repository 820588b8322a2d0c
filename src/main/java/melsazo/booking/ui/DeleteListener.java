/*
 * Passes each action event unchanged to savePdf on the owning SaldoPanel and does nothing else.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {
   final SaldoPanel owner;

   DeleteListener(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.savePdf(evt);
   }
}
