/*
 * Action listener that forwards every action event, unchanged, to the owning account list panel's
 * add handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfirmForwarder implements ActionListener {

    final AccountListPanel owner;

    ConfirmForwarder(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onAddClicked(evt);
    }

}
