/*
 * Forwards key presses in the amount field to ItemEditDialog.onAmountKeyPressed; initComponents
 * attaches it alongside AmountFocusListener on amountField.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AmountKeyListener extends KeyAdapter {
    final ItemEditDialog handler;

    AmountKeyListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        this.handler.onAmountKeyPressed(evt);
    }
}
