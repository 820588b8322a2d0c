/*
 * Forwards the save button's action to the panel's saveTemplate, which stores the edited name,
 * subject and text.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveButtonListener4 implements ActionListener {
	final MailTemplatePanel owner;

	SaveButtonListener4(MailTemplatePanel owner) {
		this.owner=owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.saveTemplate(evt);
	}
}
