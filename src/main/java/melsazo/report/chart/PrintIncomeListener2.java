/*
 * Button listener that passes each action event unchanged to the panel's printIncome, which opens
 * the print dialog for the income table.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PrintIncomeListener2 implements ActionListener {

    final ReportPanel panel;

    PrintIncomeListener2(ReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        panel.printIncome(event);
    }
}
