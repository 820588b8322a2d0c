/*
 * Lifecycle callback for printing whose start and stop steps do nothing.
 */
package melsazo.ui;

import melsazo.fromTemplate.Lifecycle;

class PrintCallback implements Lifecycle {

    final PrintAction action;

    PrintCallback(PrintAction action) {
        this.action = action;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
