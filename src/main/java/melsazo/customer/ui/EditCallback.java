/*
 * After the edit dialog reports back, reloads the table through applyFilter with the returned row,
 * then refocuses the table.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;

class EditCallback implements EventSink {
	final EditListener listener;
	EditCallback(EditListener el) {
		listener = el;
	}
	@Override
	public void accept(Object obj) {
		listener.panel.applyFilter((DataRow)obj);
		listener.table.requestFocus();
	}
}
