/*
 * Relays each property change event fired by the tabbed pane in StatisticsPanel to that panel's
 * onPropertyChange method.
 */
package melsazo.statistics;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class TabPropertyListener implements PropertyChangeListener {
    final StatisticsPanel owner;

    TabPropertyListener(StatisticsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void propertyChange(PropertyChangeEvent event) {
        this.owner.onPropertyChange(event);
    }
}
