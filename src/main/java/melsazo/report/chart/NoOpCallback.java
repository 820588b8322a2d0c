/*
 * Implements EventSink by ignoring each object passed to accept, so a caller can supply a sink
 * with no effect.
 */
package melsazo.report.chart;

import melsazo.fromTemplate.EventSink;

/** A callback that does nothing. */
class NoOpCallback implements EventSink {
    final BalanceReportPanel panel;

    NoOpCallback(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void accept(Object object) {
    }
}
