/*
 * After the limit dialog reports back, reloads the table with a limit of -1 instead of pageSize
 * and refocuses it.
 */
package melsazo.customer.ui;

import melsazo.fromTemplate.EventSink;

class SettingsCallback implements EventSink{
	final SettingsListener listener;
	SettingsCallback(SettingsListener sl) {
		this.listener = sl;
	}
	@Override
	public void accept(Object obj) {
		listener.panel.loadPage(null, -1);
		listener.table.requestFocus();
	}
}
