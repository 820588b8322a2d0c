/*
 * Forwards each action event from the contract-count check box to
 * StatisticsPanel2.contractCountBoxActionPerformed, which redraws the chart from all box states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ContractCountToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    ContractCountToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.contractCountBoxActionPerformed(evt);
    }

}
