/*
 * Goes through the static BankAccountPanel.forwardKeyPressed, passing the owning panel together
 * with each key event it receives.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Relays key presses to the BankAccountPanel's key handler.
 */
class OwnerKeyPressAdapterB extends KeyAdapter {
    final BankAccountPanel owner;

    OwnerKeyPressAdapterB(BankAccountPanel owner) {
      this.owner = owner;
    }

    @Override
    public void keyPressed(KeyEvent event) {
      BankAccountPanel.forwardKeyPressed(owner, event);
    }
  }
