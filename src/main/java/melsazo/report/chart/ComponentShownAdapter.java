/*
 * Calls the panel's formComponentShown each time the watched component becomes shown; the other
 * ComponentAdapter callbacks keep their empty defaults.
 */
package melsazo.report.chart;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentShownAdapter extends ComponentAdapter {
    final PeriodReportPanel panel;

    ComponentShownAdapter(PeriodReportPanel panel) {
        this.panel = panel;
    }

    @Override
    public void componentShown(ComponentEvent componentEvent) {
        panel.formComponentShown(componentEvent);
    }
}
