/*
 * Selects all text in the new price field whenever it gains focus, by forwarding the event to
 * ItemEditDialog.selectNewPriceText.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class NewPriceFocusListener extends FocusAdapter {
    final ItemEditDialog handler;

    NewPriceFocusListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        this.handler.selectNewPriceText(evt);
    }
}
