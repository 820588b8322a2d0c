/*
 * Relays selection changes of the StatisticsPanel tabbed pane to onTabChanged, which activates the
 * chart report tab when selected.
 */
package melsazo.statistics;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class TabChangeListener implements ChangeListener {
    final StatisticsPanel owner;

    TabChangeListener(StatisticsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void stateChanged(ChangeEvent event) {
        this.owner.onTabChanged(event);
    }
}
