/*
 * Forwards action events from the expense checkbox to its ChartFilterPanel, whose handler redraws
 * the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpenseToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    ExpenseToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onExpenseToggle(e);
    }
}
