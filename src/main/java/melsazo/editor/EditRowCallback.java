/*
 * Callback for an ItemDialog opened by EditRowListener. It reloads the owning UserGroupPanel
 * through applyFilter with the returned row, then refocuses the table.
 */
package melsazo.editor;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;

class EditRowCallback implements EventSink {

    final EditRowListener listener;

    EditRowCallback(EditRowListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        listener.owner.applyFilter((DataRow) value);
        listener.table.requestFocus();
    }
}
