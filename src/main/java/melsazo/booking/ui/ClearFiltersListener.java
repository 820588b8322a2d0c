/*
 * Passes each action event unchanged to clearFilters on the owning SummaryPanel and keeps no other
 * state.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearFiltersListener implements ActionListener {
   final SummaryPanel owner;

   ClearFiltersListener(SummaryPanel owner) {
      this.owner=owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.clearFilters(evt);
   }
}
