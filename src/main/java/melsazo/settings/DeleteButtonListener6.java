/*
 * Forwards the Delete button's click to the logo panel, which confirms and removes the selected
 * logos.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteButtonListener6 implements ActionListener {
	final LogoPanel panel;

	DeleteButtonListener6(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.deleteSelected(e);
	}
}
