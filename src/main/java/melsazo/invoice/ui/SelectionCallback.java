/*
 * Receives the tax calculator's result: a Money value is written as display text into the dialog's
 * price field, and any value returns focus there.
 */
package melsazo.invoice.ui;

import melsazo.ui.Money;
import melsazo.fromTemplate.EventSink;

class SelectionCallback implements EventSink {

    final ItemEditDialog2 dialog;

    SelectionCallback(ItemEditDialog2 aThis) {
      this.dialog = aThis;
    }

    @Override
    public void accept(Object o) {
      if (o instanceof Money) {
        Money m = (Money) o;
        dialog.articleField.setText(m.toDisplayString());
      }
      dialog.articleField.requestFocus();
    }
  }
