/*
 * Passes each action event it receives to the owning panel's onPdf; the panel attaches it to its
 * PDF button.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfListener implements ActionListener {
   final InvoiceReportPanel owner;

   PdfListener(InvoiceReportPanel owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onPdf(evt);
   }
}
