/*
 * Forwards every action event, unchanged, to the report panel's savePdfIncome; the panel given to
 * the constructor is its only state.
 */
package melsazo.report.chart;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EventRelayF implements ActionListener {

    final ReportPanel controller;

    EventRelayF(ReportPanel report) {
        this.controller = report;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        controller.savePdfIncome(evt);
    }
}
