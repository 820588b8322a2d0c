package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owning window's exit handler, passing the event unchanged.
 */
class SecondActionListener implements ActionListener {
   final AccountWindow owner;

   SecondActionListener(AccountWindow owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.exit(evt);
   }
}
