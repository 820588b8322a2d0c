/*
 * Receives the tax calculator's result: a Money value replaces the amount field's text, and focus
 * returns to the amount field whatever object arrives.
 */
package melsazo.invoice.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.Money;

class CalculatorCallback implements EventSink {
    final ItemEditDialog handler;

    CalculatorCallback(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void accept(Object eventObject) {
        if (eventObject instanceof Money) {
            Money price = (Money) eventObject;
            this.handler.amountField.setText(price.toDisplayString());
        }
        this.handler.amountField.requestFocus();
    }

}
