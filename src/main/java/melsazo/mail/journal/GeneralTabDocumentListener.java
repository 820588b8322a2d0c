/*
 * Turns any edit of a watched text document into unsaved state on the owning mail sender. This
 * covers inserts, removals and attribute changes, but only while the dispatch panel's
 * listenersActive flag is set.
 */
package melsazo.mail.journal;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class GeneralTabDocumentListener implements DocumentListener {

	final MailDispatchPanel owner;

	GeneralTabDocumentListener(MailDispatchPanel owner) {
		this.owner = owner;
	}

	public void changedUpdate(DocumentEvent evt) {
		onChanged();
	}

	public void removeUpdate(DocumentEvent evt) {
		onChanged();
	}

	public void insertUpdate(DocumentEvent evt) {
		onChanged();
	}

	public void onChanged() {
		if (owner.listenersActive == true) {
			owner.sender.enterNewMode();
		}
	}
}
