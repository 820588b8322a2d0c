/*
 * Adapter that hands each action event, unchanged, to the mail dialog's chooseAttachments, so the
 * attachment button carries no logic of its own.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the attachment button to the attachment list.
 */
class AddAttachmentListener implements ActionListener {

    final InvoiceMailDialog dialog;

    AddAttachmentListener(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.chooseAttachments(event);
    }
}
