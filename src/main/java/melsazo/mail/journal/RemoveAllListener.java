package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the remove-all button's click, which moves every entry back to the recipients.
 */
class RemoveAllListener implements ActionListener {

	/**
	 * Fixed at construction, so every click goes to this one panel.
	 */
	final RecipientsPanel owner;

	RemoveAllListener(RecipientsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Passes the event on unchanged; the panel does all of the moving.
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.removeAllRecipients(evt);
	}
}
