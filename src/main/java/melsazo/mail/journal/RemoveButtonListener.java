package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the remove button's action to the RecipientsPanel, passing the event
 * unchanged.
 */
class RemoveButtonListener implements ActionListener {

    final RecipientsPanel target;

    RemoveButtonListener(RecipientsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.removeSelected(event);
    }
}
