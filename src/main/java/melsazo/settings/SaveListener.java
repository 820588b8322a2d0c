/*
 * Action listener on the edit dialog's save button; each event runs the dialog's full save,
 * validation included.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

    final EntryEditDialog owner;

    SaveListener(EntryEditDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onSaveAction(evt);
    }

}
