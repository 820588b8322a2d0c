package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the send button's action to the shared MailActions target, passing the event unchanged.
 */
class SendButtonListener implements ActionListener {

    final MailActions target;

    SendButtonListener(MailActions target) {

        this.target = target;

    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onSendButton(event);
    }
}
