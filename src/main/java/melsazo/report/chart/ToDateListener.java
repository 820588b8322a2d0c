package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions of the paid-only control to the panel.
 */
class ToDateListener implements ActionListener {
    final BalanceReportPanel panel;

    ToDateListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.onToChanged(actionEvent);
    }
}
