/*
 * Action listener that routes every action event, unchanged, to the owning account list panel's
 * delete handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetListener implements ActionListener {

    final AccountListPanel owner;

    ResetListener(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onDeleteClicked(evt);
    }

}
