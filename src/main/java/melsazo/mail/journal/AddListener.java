/*
 * Forwards each press of the add button to MailJournalPanel.onAdd, passing the event unchanged to
 * the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddListener implements ActionListener {

        final MailJournalPanel panel;

        AddListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onAdd(e);
        }
    }
