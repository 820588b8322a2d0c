package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the table panel to append all statements.
 */
class AppendAllListener implements ActionListener {
    final StatementTablePanel panel;

    AppendAllListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.appendAllStatements(actionEvent);
    }
}
