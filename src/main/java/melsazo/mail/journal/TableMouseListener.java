/*
 * Forwards every mouse press on the journal table to MailJournalPanel.onTableClick, which reads
 * the click count to detect double clicks.
 */
package melsazo.mail.journal;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener extends MouseAdapter {

        final MailJournalPanel panel;

        TableMouseListener(MailJournalPanel panel) {
            this.panel = panel;
        }

        @Override
        public void mousePressed(MouseEvent e) {
            panel.onTableClick(e);
        }
    }
