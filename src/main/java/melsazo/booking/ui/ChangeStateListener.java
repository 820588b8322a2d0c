package melsazo.booking.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards every tab change event to the owning window's onTabChanged handler.
 */
class ChangeStateListener implements ChangeListener {
   final ReportPanel owner;

   ChangeStateListener(ReportPanel owner) {
      this.owner=owner;
   }

   @Override
   public void stateChanged(ChangeEvent evt) {
      owner.onTabChanged(evt);
   }
}
