/*
 * Passes every key press to the static CashAccountPanel.callEnterPressed, together with the owning
 * panel.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class KeyDelegate extends KeyAdapter {
	final CashAccountPanel owner;

	KeyDelegate(CashAccountPanel owner) {
		this.owner = owner;
	}

	@Override
	public void keyPressed(KeyEvent evt) {
		CashAccountPanel.callEnterPressed(owner, evt);
	}
}
