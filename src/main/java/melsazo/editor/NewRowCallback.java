/*
 * Callback for the ItemDialog opened by NewRowListener on a UserGroupPanel. If the panel's helper
 * is set, TableDispatcher.reset runs for the dictionary and the value goes to the helper;
 * otherwise the panel reloads through applyFilter and its table regains focus.
 */
package melsazo.editor;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class NewRowCallback implements EventSink {

    final NewRowListener listener;

    NewRowCallback(NewRowListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        if (listener.owner.helper != null) {
            TableDispatcher.reset(UserGroupPanel.dictName);
            listener.owner.helper.acceptValue(value);
        } else {
            listener.owner.applyFilter((DataRow) value);
            listener.table.requestFocus();
        }
    }
}
