package melsazo.report.chart;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Routes any state change to a refresh of the selected tab.
 */
class ChangeForwarder implements ChangeListener {
    final PeriodReportPanel panel;

    ChangeForwarder(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        panel.tabsStateChanged(changeEvent);
    }
}
