/*
 * Forwards action events from the income checkbox to its ChartFilterPanel, whose handler redraws
 * the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IncomeToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    IncomeToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onIncomeToggle(e);
    }
}
