/*
 * Forwards each press of the print button to MailJournalPanel.onPrint, passing the event unchanged
 * to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener implements ActionListener {

        final MailJournalPanel panel;

        PrintListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onPrint(e);
        }
    }
