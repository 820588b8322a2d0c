/*
 * Button listener that passes each action event to EntryNameDialog.onSave, which stores the
 * entered name through save.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NameSaveListener implements ActionListener {

    final EntryNameDialog dialog;

    NameSaveListener(EntryNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onSave(event);
    }
}
