/*
 * Callback that AddDialogListener gives to a LimitDialog: whatever value arrives, it reloads the
 * owning UserGroupPanel's rows and returns focus to its table.
 */
package melsazo.editor;

import melsazo.fromTemplate.EventSink;

class AddDialogCallback implements EventSink {

    final AddDialogListener listener;

    AddDialogCallback(AddDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        listener.owner.loadRows(null, -1);
        listener.table.requestFocus();
    }
}
