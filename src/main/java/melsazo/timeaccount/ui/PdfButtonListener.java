/*
 * Forwards a button press to the panel's PDF export, which renders the entry table as HTML first.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionListener;

class PdfButtonListener implements ActionListener {
    
    final TimeEntryPanel panel;

    PdfButtonListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.exportPdf(evt);
    }
    
}
