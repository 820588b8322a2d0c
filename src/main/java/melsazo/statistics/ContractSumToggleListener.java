/*
 * Forwards action events from the contract-sum checkbox to its ChartFilterPanel, whose handler
 * redraws the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractSumToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    ContractSumToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onContractSumToggle(e);
    }
}
