/*
 * Handles any event by reloading the owner's panel with null and -1, then moving focus to the
 * owner's table.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;

class FocusRequestListener implements EventSink {
    final ExportListener owner;

    FocusRequestListener(ExportListener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object arg) {
        owner.panel.reload (null, -1);
        owner.table.requestFocus ();
    }
}
