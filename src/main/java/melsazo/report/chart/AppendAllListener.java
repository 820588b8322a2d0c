package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the panel to open the selected booking.
 */
class AppendAllListener implements ActionListener {
    final BalanceReportPanel panel;

    AppendAllListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.openSelectedRow(actionEvent);
    }
}
