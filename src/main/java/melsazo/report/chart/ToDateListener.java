package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions of the to-date control to the table panel.
 */
class ToDateListener implements ActionListener {
    final StatementTablePanel panel;

    ToDateListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.toChanged(actionEvent);
    }
}
