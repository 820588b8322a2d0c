/*
 * Forwards action events from the new-contract-sum checkbox to its ChartFilterPanel, whose handler
 * redraws the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewContractSumToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    NewContractSumToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onNewContractSumToggle(e);
    }
}
