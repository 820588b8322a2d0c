/*
 * Routes the dialog's add button action to RecipientDialog.addRecipients, which passes the typed
 * text on and hides the dialog.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddRecipientsListener implements ActionListener {

    final RecipientDialog dialog;

    AddRecipientsListener(RecipientDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        dialog.addRecipients(event);
    }
}
