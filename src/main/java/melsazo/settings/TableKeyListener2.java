/*
 * Forwards key presses in the table to the panel's onKeyPressed, where Enter accepts the dialog
 * entry.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener2 extends KeyAdapter {
	final MailTemplatePanel owner;

	TableKeyListener2(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void keyPressed(KeyEvent evt) {
		owner.onKeyPressed(evt);
	}
}
