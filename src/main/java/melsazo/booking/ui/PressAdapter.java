package melsazo.booking.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Calls handleTableMouse on press rather than click, so a drag still counts.
 */
class PressAdapter extends MouseAdapter {
   final SaldoPanel owner;
   PressAdapter(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void mousePressed(MouseEvent event) {
      owner.handleTableMouse(event);
   }
}
