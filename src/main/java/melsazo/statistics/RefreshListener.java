/*
 * Forwards action events from the refresh button to its ChartFilterPanel, whose handler redraws
 * the chart.
 */
package melsazo.statistics;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RefreshListener implements ActionListener {
    final ChartFilterPanel owner;

    RefreshListener(ChartFilterPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e){
        owner.onRefresh(e);
    }
}
