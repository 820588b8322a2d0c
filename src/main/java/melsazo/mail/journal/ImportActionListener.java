/*
 * Routes the import button's action to MailBodyPanel.importFromFile, which replaces the body text
 * with the contents of a chosen file.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportActionListener implements ActionListener {

    final MailBodyPanel owner;

    ImportActionListener(MailBodyPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        this.owner.importFromFile(event);
    }
}
