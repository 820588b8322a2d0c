/*
 * Forwards each action event from the expenses check box to
 * StatisticsPanel2.expensesBoxActionPerformed, which redraws the chart from all box states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpensesToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    ExpensesToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.expensesBoxActionPerformed(evt);
    }

}
