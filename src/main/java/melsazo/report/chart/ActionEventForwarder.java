/*
 * Passes every action event unchanged to the panel's monthBoxActionPerformed handler and holds
 * nothing but the panel reference fixed at construction.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes month selections to the owning panel.
 */
class ActionEventForwarder implements ActionListener {
    final PeriodReportPanel panel;

    ActionEventForwarder(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.monthBoxActionPerformed(actionEvent);
    }
}
