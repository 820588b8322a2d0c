/*
 * Hides the recipient dialog on any action; RecipientDialog binds it to the Escape key, so Escape
 * acts like Cancel.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CloseDialogListener implements ActionListener {

    final RecipientDialog dialog;

    CloseDialogListener(RecipientDialog dialog) {

        this.dialog = dialog;

    }

    @Override
    public void actionPerformed(ActionEvent event) {

        dialog.setVisible(false);

    }
}
