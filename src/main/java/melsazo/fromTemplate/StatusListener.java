/*
 * Accepts events from any thread and ignores anything that is not a StatusEvent. It reads the four
 * string fields and queues a StatusUpdater with SwingUtilities.invokeLater, so the dialog's
 * components are changed only on the event thread.
 */
package melsazo.fromTemplate;

import javax.swing.SwingUtilities;

/** Applies status events to the dialog on the Swing event thread. */
class StatusListener implements EventSink {
    final BarcodeDialog window;

    StatusListener(BarcodeDialog window) {
        this.window = window;
    }

    @Override
    public void accept(final Object event) {
        if (!(event instanceof StatusEvent)) {
            return;
        }

        StatusEvent statusEvent = (StatusEvent) event;
        final String doc = statusEvent.getDoc();
        final String status = statusEvent.getStatus();
        final String isErr = statusEvent.getIsErr();
        final String hide = statusEvent.getHide();

        SwingUtilities.invokeLater(new StatusUpdater(this, doc, status, isErr, hide));
    }
}
