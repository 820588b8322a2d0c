/*
 * Forwards each action event it receives to the panel's exportCsv method, so all export logic
 * stays in the panel.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExportListener2 implements ActionListener {
    final SummaryPanel panel;

    ExportListener2(SummaryPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.exportCsv(evt);
    }
}
