/*
 * Passes each mouse press to the static CashAccountPanel.callRowClicked, together with the owning
 * panel.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MouseDelegate extends MouseAdapter {
	final CashAccountPanel owner;

	MouseDelegate(CashAccountPanel owner) {
		this.owner = owner;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		CashAccountPanel.callRowClicked(owner, e);
	}
}
