/*
 * Forwards action events from the contract-count checkbox to its ChartFilterPanel, whose handler
 * redraws the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractCountToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    ContractCountToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onContractCountToggle(e);
    }
}
