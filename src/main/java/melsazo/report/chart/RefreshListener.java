package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the panel to print the report.
 */
class RefreshListener implements ActionListener {
    final BalanceReportPanel panel;

    RefreshListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.printReport(actionEvent);
    }
}
