/*
 * Calls onResized on the owning ReportPanel when the component is shown; resizes and other events
 * keep ComponentAdapter's empty defaults.
 */
package melsazo.booking.ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShownListener extends ComponentAdapter {
   final ReportPanel owner;

   ShownListener(ReportPanel owner) {
      this.owner=owner;
   }

   @Override
   public void componentShown(ComponentEvent evt) {
      owner.onResized(evt);
   }
}
