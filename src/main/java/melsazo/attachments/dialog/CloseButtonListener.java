/*
 * Routes close button actions to AttachmentDialog.hideDialog, which hides the dialog without
 * disposing it.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseButtonListener implements ActionListener {

    final AttachmentDialog owner;

    CloseButtonListener(AttachmentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.hideDialog(e);
    }
}
