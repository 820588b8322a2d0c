/*
 * Turns an Enter press in an account dialog field into a save, passing null as the event.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class DialogFieldListener implements EventSink {
	final AccountDialog dialog;

	DialogFieldListener(AccountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void accept(Object element) {
		this.dialog.save(null);
	}
}
