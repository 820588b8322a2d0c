/*
 * Forwards each action event from the new-contract-count check box to
 * StatisticsPanel2.newContractCountBoxActionPerformed, which redraws the chart from all box
 * states.
 */
package melsazo.booking.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NewContractCountToggleListener implements ActionListener {

    final StatisticsPanel2 panel;

    NewContractCountToggleListener(StatisticsPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        panel.newContractCountBoxActionPerformed(evt);
    }

}
