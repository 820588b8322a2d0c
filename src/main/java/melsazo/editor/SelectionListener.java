/*
 * Listens on the user table's selection model, set up by UserListPanel; its valueChanged method
 * has an empty body, so a selection change triggers no action.
 */
package melsazo.editor;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {

    final UserListPanel owner;

    SelectionListener(UserListPanel aThis) {
        owner = aThis;
    }

    @Override
    public void valueChanged(ListSelectionEvent lse) {
    }
}
