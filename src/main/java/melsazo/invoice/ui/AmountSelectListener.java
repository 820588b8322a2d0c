/*
 * Writes a selected Money amount into the owner dialog's price field as display text, then moves
 * focus to that field whether or not the event data was Money.
 */
package melsazo.invoice.ui;

import melsazo.ui.Money;
import melsazo.fromTemplate.EventSink;

class AmountSelectListener implements EventSink {
    AmountSelectListener(InvoiceItemDialog owner) {
        this.owner = owner;
    }
    final InvoiceItemDialog owner;

    /**
     * @param eventData Selected monetary amount
     */
    @Override
    public void accept(Object eventData) {
        if (eventData instanceof Money) {
            Money amount = (Money) eventData;
            owner.priceField.setText(amount.toDisplayString());
        }
        owner.priceField.requestFocus();
    }
}
