/*
 * Forwards each action event to MailSender.onRepeatSend, which hands the campaign to the mailing
 * panel.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepeatListener implements ActionListener {

	final MailSender owner;

	RepeatListener(MailSender owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.onRepeatSend(evt);
	}
}
