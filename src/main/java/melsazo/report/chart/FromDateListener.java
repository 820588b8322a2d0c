package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions of the from-date control to the table panel.
 */
class FromDateListener implements ActionListener {
    final StatementTablePanel panel;

    FromDateListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.fromChanged(actionEvent);
    }
}
