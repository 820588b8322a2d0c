package melsazo.booking.ui;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

/**
 * Input method listener whose caret position changes call the window's onInputMethod; text changes
 * are ignored.
 */
class CaretListener implements InputMethodListener {
   final ReportPanel owner;

   CaretListener(ReportPanel owner) {
      this.owner=owner;
   }

   /**
    * Left empty on purpose; only caret moves are forwarded.
    */
   @Override
   public void inputMethodTextChanged(InputMethodEvent evt) {
   }

   @Override
   public void caretPositionChanged(InputMethodEvent evt) {
     owner.onInputMethod(evt);
   }
}
