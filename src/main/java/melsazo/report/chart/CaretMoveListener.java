package melsazo.report.chart;

import java.awt.event.InputMethodEvent;
import java.awt.event.InputMethodListener;

/** Listener to recognize moves of insert cursor. */
class CaretMoveListener implements InputMethodListener {
    final PeriodReportPanel panel;

    CaretMoveListener(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void inputMethodTextChanged(InputMethodEvent inputMethodEvent) {
        // not interested in text changes
    }

    /**
     * Only caret moves are forwarded; text changes from the input method are dropped on purpose.
     */
    @Override
    public void caretPositionChanged(InputMethodEvent inputMethodEvent) {
        panel.tabsCaretPositionChanged(inputMethodEvent);
    }
}
