/*
 * Sends key presses in the logo table to the panel, which reacts only to Enter.
 */
package melsazo.settings;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TableKeyListener3 extends KeyAdapter {
	final LogoPanel panel;

	TableKeyListener3(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		panel.handleEnterKey(e);
	}
}
