/*
 * Forwards each press of the export button to MailJournalPanel.onExport, passing the event
 * unchanged to the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener implements ActionListener {

        final MailJournalPanel panel;

        ExportListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onExport(e);
        }
    }
