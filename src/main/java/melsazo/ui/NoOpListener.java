/*
 * Lifecycle implementation whose start and stop do nothing, holding the ExportPdfAction it was
 * built with.
 */
package melsazo.ui;

import melsazo.fromTemplate.Lifecycle;

class NoOpListener implements Lifecycle {
    final ExportPdfAction target;

    NoOpListener(ExportPdfAction action) {
        target = action;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
