/*
 * Forwards the default button's click to the logo panel, which marks the one selected logo as the
 * default.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DefaultButtonListener3 implements ActionListener {
	final LogoPanel panel;

	DefaultButtonListener3(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.setSelectedAsDefault(e);
	}
}
