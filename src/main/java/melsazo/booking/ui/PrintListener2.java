/*
 * Forwards each action event it receives to the panel's print method, so the printing logic stays
 * in the panel.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintListener2 implements ActionListener {
    final SummaryPanel panel;

    PrintListener2(SummaryPanel panel)
    {
        super();
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt)
    {
        panel.print(evt);
    }
}
