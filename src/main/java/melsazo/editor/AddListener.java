/*
 * Handles the user list's add button: when a detail view is attached, it passes that view a new
 * blank User record, wrapped in the list's wait-cursor start and stop calls.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddListener implements ActionListener {

    final UserListPanel owner;

    AddListener(UserListPanel aThis) {
        owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        if (owner.listener != null) {
            owner.start();
            owner.listener.addRecord(owner.newRecord());
            owner.stop();
        }
    }
}
