/*
 * Action listener wired to the edit dialog's cancel button; each event goes through the dialog's
 * static helper, which only hides the dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseListener implements ActionListener {

    final EntryEditDialog owner;

    CloseListener(EntryEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        EntryEditDialog.invokeCloseDialog(owner, evt);
    }

}
