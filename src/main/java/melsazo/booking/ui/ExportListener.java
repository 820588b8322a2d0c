/*
 * Passes each action event it receives to the owning panel's onExport; the panel attaches it to
 * its export button.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener implements ActionListener {
   final InvoiceReportPanel owner;

   ExportListener(InvoiceReportPanel owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onExport(evt);
   }
}
