/*
 * Bound to Enter in the dialog's name field; it ignores its argument and runs the dialog's save
 * path.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class NameChangeCallback implements EventSink {
    final NewAccountDialog dialog;
    NameChangeCallback(NewAccountDialog solid) {
        dialog = solid;
    }
    @Override
    public void accept(Object o) {
        dialog.onSave(null);
    }
}
