/*
 * Forwards each mouse press to the panel's onResultMouse handler; releases, clicks and all other
 * mouse events are ignored.
 */
package melsazo.report.chart;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/** Adapter to detect pressing mouse button. */
class StatementTableMouseAdapter extends MouseAdapter {
    final BalanceReportPanel panel;

    StatementTableMouseAdapter(BalanceReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void mousePressed(MouseEvent mouseEvent) {
        panel.onResultMouse(mouseEvent);
    }
}
