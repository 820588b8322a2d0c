/*
 * Forwards each action event it receives to AddressPanel.onCancelClicked on the panel passed to
 * its constructor.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstButtonListener implements ActionListener {

	final AddressPanel owner;

	FirstButtonListener(AddressPanel owner) {
		this.owner = owner;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.owner.onCancelClicked(e);
	}
}
