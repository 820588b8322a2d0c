/*
 * Forwards the cancel button's action to the panel's cancelEdit, which leaves edit mode and drops
 * unsaved changes.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener3 implements ActionListener {
	final MailTemplatePanel owner;

	CancelButtonListener3(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.cancelEdit(evt);
	}
}
