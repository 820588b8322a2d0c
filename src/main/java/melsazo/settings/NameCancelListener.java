/*
 * Button listener that passes each action event to EntryNameDialog.onCancel, which hides the
 * dialog without saving anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NameCancelListener implements ActionListener {

    final EntryNameDialog dialog;

    NameCancelListener(EntryNameDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.onCancel(event);
    }
}
