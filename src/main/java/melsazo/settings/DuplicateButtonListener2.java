/*
 * Forwards the duplicate button's action to the panel's duplicateTemplate, which copies the
 * selected template under a new name.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DuplicateButtonListener2 implements ActionListener {
	final MailTemplatePanel owner;

	DuplicateButtonListener2(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.duplicateTemplate(evt);
	}
}
