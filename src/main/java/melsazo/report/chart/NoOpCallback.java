package melsazo.report.chart;

import melsazo.fromTemplate.EventSink;

/** A callback that does nothing. */
class NoOpCallback implements EventSink {
    final StatementTablePanel panel;

    NoOpCallback(StatementTablePanel panel) {
        this.panel = panel;
    }

    /**
     * Discards every value it is given.
     */
    @Override
    public void accept(Object object) {
    }
}
