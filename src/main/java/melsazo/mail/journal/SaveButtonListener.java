package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save button's action to the shared MailActions target, passing the event unchanged.
 */
class SaveButtonListener implements ActionListener {

    final MailActions target;

    SaveButtonListener(MailActions target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSaveButton(event);
    }
}
