/*
 * Forwards the add button's action to the panel's addTemplate, which stores and opens a new
 * template.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener5 implements ActionListener {
	final MailTemplatePanel owner;

	AddButtonListener5(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.addTemplate(evt);
	}
}
