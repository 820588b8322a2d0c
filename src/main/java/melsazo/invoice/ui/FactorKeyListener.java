/*
 * Forwards key presses in the factor field to ItemEditDialog.onFactorKeyPressed; initComponents
 * attaches it alongside FactorFocusListener on factorField.
 */
package melsazo.invoice.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class FactorKeyListener extends KeyAdapter {
    final ItemEditDialog handler;

    FactorKeyListener(ItemEditDialog handler) {
        this.handler = handler;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        this.handler.onFactorKeyPressed(evt);
    }
}
