package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions of the account control to the panel.
 */
class FromDateListener implements ActionListener {
    final BalanceReportPanel panel;

    FromDateListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.onFromChanged(actionEvent);
    }
}
