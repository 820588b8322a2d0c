/*
 * Forwards each press of the refresh button to MailJournalPanel.onRefresh, passing the event
 * unchanged to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {

        final MailJournalPanel panel;

        RefreshListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onRefresh(e);
        }
    }
