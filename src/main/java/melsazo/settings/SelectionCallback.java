/*
 * Receives the newly saved status from NewAccountDialog, reloads AccountPanel's table first so the
 * new row exists, then selects it.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class SelectionCallback implements EventSink {
    final AccountPanel panel;
    SelectionCallback(AccountPanel solid) {
        panel = solid;
    }
    @Override
    public void accept(Object o) {
        panel.reload();
        panel.selectRow(o);
    }    
}
