/*
 * Sends mouse presses in the logo table to the panel with the event, so it can detect a
 * double-click.
 */
package melsazo.settings;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TableMouseListener3 extends MouseAdapter {
	final LogoPanel panel;

	TableMouseListener3(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		panel.updateSelectionState(e);
	}
}
