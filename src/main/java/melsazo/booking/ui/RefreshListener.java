/*
 * Passes each action event to the owning panel's onRefresh, which clears all filters and reloads
 * the table.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
   final InvoiceReportPanel owner;

   RefreshListener(InvoiceReportPanel owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onRefresh(evt);
   }
}
