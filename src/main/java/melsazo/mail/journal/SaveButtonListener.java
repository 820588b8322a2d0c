package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the save button's action to the MailSender, passing the event unchanged.
 */
class SaveButtonListener implements ActionListener {

    final MailSender target;

    SaveButtonListener(MailSender target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSave(event);
    }
}
