package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the panel to export the report as CSV.
 */
class AppendNoneListener implements ActionListener {
    final BalanceReportPanel panel;

    AppendNoneListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.exportCsv(actionEvent);
    }
}
