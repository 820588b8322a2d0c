/*
 * Passes each action event it receives to the owning panel's onPrint; the panel attaches it to its
 * print button.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener {
   final InvoiceReportPanel owner;

   PrintListener(InvoiceReportPanel owner) {
      this.owner = owner;
   }

   @Override
   public void actionPerformed(ActionEvent evt) {
      owner.onPrint(evt);
   }
}
