package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the panel to produce a PDF.
 */
class LocalPdfListener implements ActionListener {
    final BalanceReportPanel panel;

    LocalPdfListener(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.exportPdf(actionEvent);
    }
}
