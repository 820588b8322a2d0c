/*
 * Routes the refresh button's action to the list's onClearFilter, which empties the filter field
 * and reloads the rows.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterResetListener implements ActionListener {

    final UserListPanel owner;

    FilterResetListener(UserListPanel aThis) {
        owner = aThis;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onClearFilter(evt);
    }
}
