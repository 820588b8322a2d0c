/*
 * Forwards each action event to MailSender.onSave, which writes all tabs and the campaign.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener implements ActionListener {

	final MailSender owner;

	SaveListener(MailSender owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.onSave(evt);
	}
}
