/*
 * Adapter that hands each action event, unchanged, to the mail dialog's sendMail, so the send
 * button carries no logic of its own.
 */
package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the send button to InvoiceMailDialog.sendMail.
 */
class AccessActionListener implements ActionListener {

    final InvoiceMailDialog dialog;

    AccessActionListener(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.sendMail(event);
    }
}
