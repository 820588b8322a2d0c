/*
 * Runs LogoDialog.save whenever it receives an event and ignores the value passed in.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class LogoDialogCallback implements EventSink {
    final LogoDialog dialog;

    LogoDialogCallback(LogoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void accept(Object result) {
        dialog.save();
    }
}
