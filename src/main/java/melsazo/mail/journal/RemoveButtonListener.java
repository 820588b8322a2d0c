package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the remove button's action to the shared MailActions target, passing the event
 * unchanged.
 */
class RemoveButtonListener implements ActionListener {

    final MailActions target;

    RemoveButtonListener(MailActions target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onRemoveButton(event);
    }
}
