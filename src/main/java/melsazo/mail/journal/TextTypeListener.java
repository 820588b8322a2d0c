/*
 * Routes the Text radio button's action to MailBodyPanel.onTextSelected, which marks the mail tab
 * as changed once the panel is ready.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextTypeListener implements ActionListener {

    final MailBodyPanel owner;

    TextTypeListener(MailBodyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onTextSelected(event);
    }
}
