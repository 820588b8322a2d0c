package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the add button's action to the RecipientsPanel, passing the event unchanged.
 */
class AddButtonListener implements ActionListener {

    final RecipientsPanel target;

    AddButtonListener(RecipientsPanel target) {
        this.target = target;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        target.addSelected(event);
    }
}
