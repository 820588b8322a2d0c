package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the add button's action to the shared MailActions target, passing the event unchanged.
 */
class AddButtonListener implements ActionListener {

    final MailActions target;

    AddButtonListener(MailActions target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.onAddButton(event);
    }
}
