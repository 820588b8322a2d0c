package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the manual-entry button's click, which opens the recipient dialog.
 */
class ManualEntryListener implements ActionListener {

	/**
	 * Fixed at construction, so every click goes to this one panel.
	 */
	final RecipientsPanel owner;

	ManualEntryListener(RecipientsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Passes the event on unchanged; the panel builds and shows the dialog.
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.openManualEntry(evt);
	}
}
