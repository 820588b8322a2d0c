/*
 * Action listener bound to the Escape key; it hides the edit dialog directly with
 * setVisible(false) and does not dispose it.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener implements ActionListener {

    final EntryEditDialog owner;

    EscapeListener(EntryEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.setVisible(false);
    }

}
