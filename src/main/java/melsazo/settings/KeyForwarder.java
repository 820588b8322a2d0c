/*
 * Key adapter that passes each key-press event to the owning account list panel; key releases and
 * typed keys do nothing.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyForwarder extends KeyAdapter {

    final AccountListPanel owner;

    KeyForwarder(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent evt) {
        owner.onKeyPressed(evt);
    }

}
