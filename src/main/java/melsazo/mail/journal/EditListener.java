/*
 * Forwards each press of the edit button to MailJournalPanel.onEdit, passing the event unchanged
 * to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditListener implements ActionListener {

        final MailJournalPanel panel;

        EditListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onEdit(e);
        }
    }
