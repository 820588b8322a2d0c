/*
 * Routes the cancel button's action to RecipientDialog.cancel, which hides the dialog without
 * passing any typed recipients on.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelRecipientsListener implements ActionListener {

    final RecipientDialog dialog;

    CancelRecipientsListener(RecipientDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.cancel(event);
    }
}
