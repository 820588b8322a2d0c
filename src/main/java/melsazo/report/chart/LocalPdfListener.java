package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the table panel to produce a local PDF.
 */
class LocalPdfListener implements ActionListener {
    final StatementTablePanel panel;

    LocalPdfListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.localPdfPressed(actionEvent);
    }
}
