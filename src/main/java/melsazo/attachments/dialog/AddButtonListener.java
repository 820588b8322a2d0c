/*
 * Forwards each action event from the dialog's add button to AttachmentDialog.onAddClicked, which
 * opens a file chooser.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener implements ActionListener {
    final AttachmentDialog owner;

    AddButtonListener(AttachmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onAddClicked(e);
    }
}
