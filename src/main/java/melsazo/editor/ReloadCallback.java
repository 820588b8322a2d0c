/*
 * Reacts to the limit dialog's event by reloading the user rows with no selection and a limit of
 * -1 instead of the page size, then returns focus to the table.
 */
package melsazo.editor;

import melsazo.fromTemplate.EventSink;

class ReloadCallback implements EventSink {

    final CreateListener parent;

    ReloadCallback(CreateListener aParent) {
        parent = aParent;
    }

    @Override
    public void accept(Object message) {
        parent.owner.loadRows(null, -1);
        parent.table.requestFocus();
    }
}
