/*
 * Forwards each action event from the contract-sum check box to
 * StatisticsPanel2.contractSumBoxActionPerformed, which redraws the chart from all box states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractSumToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    ContractSumToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.contractSumBoxActionPerformed(evt);
    }

}
