/*
 * Forwards every action event, unchanged, to yearBoxActionPerformed on the panel supplied at
 * construction, and keeps no other state.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionDelegate implements ActionListener {
    final PeriodReportPanel panel;

    ActionDelegate(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.yearBoxActionPerformed(actionEvent);
    }
}
