/*
 * Forwards each action event to MailSender.onStartSend, which sends the campaign to every stored
 * recipient.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class StartListener implements ActionListener {

	final MailSender owner;

	StartListener(MailSender owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.onStartSend(evt);
	}
}
