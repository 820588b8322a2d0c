/*
 * Callback for the ItemDialog opened by NewItemListener. When the DictPanel has a selection
 * handler, the new value goes to that handler; otherwise the panel reloads and its table regains
 * focus.
 */
package melsazo.editor;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class NewItemCallback implements EventSink {

    final NewItemListener listener;

    NewItemCallback(NewItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void accept(Object value) {
        // In picker mode TableDispatcher.reset runs for the dictionary before the value is passed
        // to the selection handler.
        if (listener.panel.selectionHandler != null) {
            TableDispatcher.reset(DictPanel.dictName);
            listener.panel.selectionHandler.acceptValue(value);
        } else {
            listener.panel.applyFilter((DataRow) value);
            listener.table.requestFocus();
        }
    }
}
