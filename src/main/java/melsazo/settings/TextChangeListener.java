/*
 * Passes any value the sink receives to the panel's getCount, which saves the current edit.
 */
package melsazo.settings;

import melsazo.fromTemplate.EventSink;

class TextChangeListener implements EventSink {
	final MailTemplatePanel owner;

	TextChangeListener(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void accept(Object param) {
		owner.getCount();
	}

}
