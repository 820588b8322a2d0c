/*
 * Goes through the static BankAccountPanel.forwardSelectionChanged, passing the owning panel
 * together with each mouse press event it receives.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Relays mouse presses to the BankAccountPanel's selection handler.
 */
class OwnerMousePressAdapterB extends MouseAdapter {
    final BankAccountPanel owner;

    OwnerMousePressAdapterB(BankAccountPanel owner) {
      this.owner = owner;
    }

    @Override
    public void mousePressed(MouseEvent event) {
      BankAccountPanel.forwardSelectionChanged(owner, event);
    }
  }
