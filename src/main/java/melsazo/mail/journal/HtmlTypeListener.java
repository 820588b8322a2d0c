/*
 * Routes the Html radio button's action to MailBodyPanel.onHtmlSelected, which marks the mail tab
 * as changed once the panel is ready.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HtmlTypeListener implements ActionListener {

    final MailBodyPanel owner;

    HtmlTypeListener(MailBodyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        owner.onHtmlSelected(event);
    }
}
