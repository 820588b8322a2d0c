/*
 * Forwards each press of the copy button to MailJournalPanel.onCopy, passing the event unchanged
 * to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyListener implements ActionListener {

        final MailJournalPanel panel;

        CopyListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onCopy(e);
        }
    }
