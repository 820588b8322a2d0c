/*
 * Relays each action event, unchanged, to the owning NestedSecondTabPanel's onAction method.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionHandler implements ActionListener {

    final NestedSecondTabPanel owner;

    ActionHandler(NestedSecondTabPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        owner.onAction(evt);
    }
}
