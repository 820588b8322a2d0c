/*
 * Forwards the button's action to the panel's setAsDefault, which marks the selected template as
 * the only standard.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultButtonListener2 implements ActionListener {
	final MailTemplatePanel owner;

	DefaultButtonListener2(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.setAsDefault(evt);
	}
}
