package melsazo.booking.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards every tab change event to the owning window's jtabChanged handler.
 */
class ChangeStateListener implements ChangeListener {
   final AccountWindow owner;

   ChangeStateListener(AccountWindow owner) {
      this.owner=owner;
   }

   @Override
   public void stateChanged(ChangeEvent evt) {
      owner.jtabChanged(evt);
   }
}
