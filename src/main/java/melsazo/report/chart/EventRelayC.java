package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards action events to the report panel's expenses print; holds no state of its own.
 */
class EventRelayC implements ActionListener {

    final ReportPanel controller;

    EventRelayC(ReportPanel report) {
        this.controller = report;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.printExpenses(evt);
    }
}
