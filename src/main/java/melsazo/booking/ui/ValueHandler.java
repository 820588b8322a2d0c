/*
 * Event sink whose accept ignores every value, so it never reaches the owning SaldoPanel.
 */
package melsazo.booking.ui;

import melsazo.fromTemplate.EventSink;

class ValueHandler implements EventSink {
   final SaldoPanel owner;

   ValueHandler(SaldoPanel owner) {
      this.owner=owner;
   }

   @Override
   public void accept(Object value) {
   }
}
