/*
 * Forwards key presses in the new price field to ItemEditDialog.onNewPriceKeyPressed;
 * initComponents attaches it alongside NewPriceFocusListener on newPriceField.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class NewPriceKeyListener extends KeyAdapter {
    final ItemEditDialog handler;

    NewPriceKeyListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        this.handler.onNewPriceKeyPressed(evt);
    }
}
