/*
 * Forwards each action event from the invoices check box to
 * StatisticsPanel2.invoicesBoxActionPerformed, which redraws the chart from all box states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvoicesToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    InvoicesToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.invoicesBoxActionPerformed(evt);
    }

}
