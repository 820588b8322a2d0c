/*
 * Forwards mouse presses in the table to onTableClick, whose event carries the click count used
 * for double-click.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener2 extends MouseAdapter {
	final MailTemplatePanel owner;

	TableMouseListener2(MailTemplatePanel owner) {
		this.owner=owner;
	}
	@Override
	public void mousePressed(MouseEvent evt) {
		owner.onTableClick(evt);
	}
}
