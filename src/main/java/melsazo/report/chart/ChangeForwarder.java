package melsazo.report.chart;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Routes any state change to a refresh of the statement panel.
 */
class ChangeForwarder implements ChangeListener {
    final PeriodReportPanel panel;

    ChangeForwarder(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void stateChanged(ChangeEvent changeEvent) {
        panel.statementPanelRefresh(changeEvent);
    }
}
