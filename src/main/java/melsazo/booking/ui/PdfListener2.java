/*
 * Forwards each action event it receives to the panel's exportPdf method, so the PDF logic stays
 * in the panel.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PdfListener2 implements ActionListener {
    final SummaryPanel panel;

    PdfListener2(SummaryPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.exportPdf(evt);
    }
}
