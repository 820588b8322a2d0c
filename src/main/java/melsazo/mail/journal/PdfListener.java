/*
 * Forwards each press of the PDF button to MailJournalPanel.onPdf, passing the event unchanged to
 * the panel given at construction.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfListener implements ActionListener {

        final MailJournalPanel panel;

        PdfListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void actionPerformed(ActionEvent e) {
            panel.onPdf(e);
        }
    }
