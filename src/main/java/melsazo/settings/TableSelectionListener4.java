/*
 * Calls AccountListPanel.onTableMouseClicked with null on every selection change, which updates
 * the buttons but never counts as a double-click.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener4 implements ListSelectionListener {
        final AccountListPanel owner;

    TableSelectionListener4(AccountListPanel owner) {
        this.owner = owner;
    }

        @Override
        public void valueChanged(ListSelectionEvent e) {
            owner.onTableMouseClicked(null);
        }
    }
