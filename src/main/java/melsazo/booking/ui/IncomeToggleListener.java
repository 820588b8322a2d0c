/*
 * Forwards each action event from the income check box to
 * StatisticsPanel2.incomeBoxActionPerformed, which redraws the chart from all box states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomeToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    IncomeToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.incomeBoxActionPerformed(evt);
    }

}
