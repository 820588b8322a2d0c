/*
 * Forwards the edit button's action to the panel's editTemplate, which switches the detail fields
 * into edit mode.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener5 implements ActionListener {
	final MailTemplatePanel owner;

	EditButtonListener5(MailTemplatePanel owner) {
		this.owner=owner;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.editTemplate(evt);
	}
}
