/*
 * Forwards each action event to RecipientsPanel.addSelected, which moves the marked left-table
 * rows into the right table.
 */
package melsazo.mail.journal;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RecipientsActionListener implements ActionListener {

	final RecipientsPanel owner;

	RecipientsActionListener(RecipientsPanel owner) {
		this.owner = owner;
	}

	public void actionPerformed(ActionEvent evt) {
		owner.addSelected(evt);
	}
}
