package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the send button's action to the MailSender, passing the event unchanged.
 */
class SendButtonListener implements ActionListener {

    final MailSender target;

    SendButtonListener(MailSender target) {

        this.target = target;

    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onStartSend(event);
    }
}
