/*
 * Selects all text in the amount field whenever it gains focus, by forwarding the event to
 * ItemEditDialog.selectAmountText.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AmountFocusListener extends FocusAdapter {
    final ItemEditDialog handler;

    AmountFocusListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        this.handler.selectAmountText(evt);
    }
}
