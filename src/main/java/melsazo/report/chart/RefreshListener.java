package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the table panel to reload its data.
 */
class RefreshListener implements ActionListener {
    final StatementTablePanel panel;

    RefreshListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.refresh(actionEvent);
    }
}
