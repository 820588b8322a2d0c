/*
 * Forwards every action event, unchanged, to the report panel's savePdfExpenses; the panel given
 * to the constructor is its only state.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventRelayG implements ActionListener {

    final ReportPanel controller;

    EventRelayG(ReportPanel report) {
        this.controller = report;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.savePdfExpenses(evt);
    }
}
