/*
 * Selects all text in the factor field whenever it gains focus, by forwarding the event to
 * ItemEditDialog.selectFactorText.
 */
package melsazo.invoice.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FactorFocusListener extends FocusAdapter {
    final ItemEditDialog handler;

    FactorFocusListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void focusGained(FocusEvent evt) {
        this.handler.selectFactorText(evt);
    }
}
