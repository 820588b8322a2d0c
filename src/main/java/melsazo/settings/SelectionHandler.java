/*
 * Calls AccountPanel.onMousePressed with a null event on every selection change, so usages refresh
 * but no entry is accepted.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionHandler implements ListSelectionListener {
    final AccountPanel panel;
    SelectionHandler(AccountPanel solid) {
        panel = solid;
    }
    @Override
    public void valueChanged(ListSelectionEvent lse) {
        panel.onMousePressed(null);
    }
}
