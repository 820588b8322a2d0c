/*
 * Forwards each action event, such as a button click, unchanged to the owning dispatch panel's
 * sendTestMail method.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class GeneralTabActionListener implements ActionListener {

	final MailDispatchPanel owner;

	GeneralTabActionListener(MailDispatchPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.sendTestMail(evt);
	}
}
