/*
 * When the limit dialog calls accept, this reloads the owner's panel with page size -1 and puts
 * focus back on its table.
 */
package melsazo.invoice.ui;

import melsazo.fromTemplate.EventSink;

class DialogCloseCallback implements EventSink {

    final DialogOpener owner;

    DialogCloseCallback(DialogOpener owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object value) {
        owner.panel.loadPage(null, -1);
        owner.table.requestFocus();
    }
}
