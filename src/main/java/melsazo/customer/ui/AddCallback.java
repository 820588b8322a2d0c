/*
 * Receives the entry the add dialog produces; in pick mode it resets the dispatcher for this
 * dictionary and passes the entry on, otherwise it reloads the table and refocuses it.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class AddCallback implements EventSink {
	final AddListener listener;
	AddCallback(AddListener l) {
		listener = l;
	}
	@Override
	public void accept(Object obj) {
		if (listener.panel.pickHandler != null) {
			TableDispatcher.reset(DictionaryPanel.dictKey);
			listener.panel.pickHandler.acceptValue(obj);
		} else {
			listener.panel.applyFilter((DataRow)obj);
			listener.table.requestFocus();
		}
	}
}
