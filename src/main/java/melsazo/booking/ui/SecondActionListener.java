package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the owning window's onYearSelected handler, passing the event unchanged.
 */
class SecondActionListener implements ActionListener {
   final ReportPanel owner;

   SecondActionListener(ReportPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onYearSelected(evt);
   }
}
