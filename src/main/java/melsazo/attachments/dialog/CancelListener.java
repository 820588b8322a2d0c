package melsazo.attachments.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the mail dialog, from the cancel button or the Escape key.
 */
class CancelListener implements ActionListener {

    final InvoiceMailDialog dialog;

    CancelListener(InvoiceMailDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // Button and Escape share this listener, so both close the dialog the same way.
        dialog.closeDialog(event);
    }
}
