/*
 * Forwards each press of the delete button to MailJournalPanel.onDelete, passing the event
 * unchanged to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {

        final MailJournalPanel panel;

        DeleteListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onDelete(e);
        }
    }
