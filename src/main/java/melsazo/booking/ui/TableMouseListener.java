/*
 * Forwards every mouse press on the invoice table, not clicks or releases, to the owning panel's
 * onTablePressed.
 */
package melsazo.booking.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {
   final InvoiceReportPanel owner;

   TableMouseListener(InvoiceReportPanel owner) {
      this.owner = owner;
   }

   @Override
   public void mousePressed(MouseEvent e) {
      owner.onTablePressed(e);
   }
}
