/*
 * Hands every key press to AddressPanel.onKeyPressed; key releases and typed keys keep
 * KeyAdapter's empty defaults.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyAdapter4 extends KeyAdapter {

    final AddressPanel owner;

    TableKeyAdapter4(AddressPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent e) {
        this.owner.onKeyPressed(e);
    }
}
