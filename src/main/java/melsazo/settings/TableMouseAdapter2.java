/*
 * Passes each mouse press with its event to AccountListPanel.onTableMouseClicked, so the click
 * count can detect double-clicks.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseAdapter2 extends MouseAdapter {
        final AccountListPanel owner;

    TableMouseAdapter2(AccountListPanel owner) {
        this.owner = owner;
    }

        @Override
        public void mousePressed(MouseEvent me) {
            owner.onTableMouseClicked(me);
        }
    }
