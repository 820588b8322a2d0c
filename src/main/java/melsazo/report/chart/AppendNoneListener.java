package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes actions to the table panel to append no statements.
 */
class AppendNoneListener implements ActionListener {
    final StatementTablePanel panel;

    AppendNoneListener(StatementTablePanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        panel.appendNoStatements(actionEvent);
    }
}
