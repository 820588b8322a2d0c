/*
 * Button listener that hands each action event, unchanged, to the owning account list panel's edit
 * handler.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AcceptListener implements ActionListener {

    final AccountListPanel owner;

    AcceptListener(AccountListPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onEditClicked(evt);
    }

}
