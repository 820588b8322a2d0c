/*
 * Passes remove button actions to AttachmentDialog.onRemoveClicked, which deletes every selected
 * row from the attachment list and redraws the table.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoveButtonListener implements ActionListener {
    final AttachmentDialog owner;

    RemoveButtonListener(AttachmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onRemoveClicked(e);
    }
}
