package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the add-all button's click, which moves every recipient to the right table.
 */
class AddAllListener implements ActionListener {

	/**
	 * Fixed at construction, so every click goes to this one panel.
	 */
	final RecipientsPanel owner;

	AddAllListener(RecipientsPanel owner) {
		this.owner = owner;
	}

	/**
	 * Passes the event on unchanged; the panel does all of the moving.
	 */
	public void actionPerformed(ActionEvent evt) {
		owner.addAllRecipients(evt);
	}
}
