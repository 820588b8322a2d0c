/*
 * Forwards action events from the new-contract-count checkbox to its ChartFilterPanel, whose
 * handler redraws the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewContractCountToggleListener implements ActionListener {
    final ChartFilterPanel owner;

    NewContractCountToggleListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onNewContractCountToggle(e);
    }
}
