/*
 * Forwards every action event, unchanged, to the report panel's exportIncomeCsv; the panel given
 * to the constructor is its only state.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventRelayE implements ActionListener {

    final ReportPanel controller;

    EventRelayE(ReportPanel report) {
        this.controller = report;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.exportIncomeCsv(evt);
    }
}
