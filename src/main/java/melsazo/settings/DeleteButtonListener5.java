/*
 * Forwards the delete button's action to the panel's deleteTemplate, which asks for confirmation
 * before removing the selection.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener5 implements ActionListener {
	final MailTemplatePanel owner;

	DeleteButtonListener5(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.deleteTemplate(evt);
	}
}
