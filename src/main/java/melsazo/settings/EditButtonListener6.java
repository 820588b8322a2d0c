/*
 * Forwards the Edit button's click to the logo panel, which opens the dialog for the single
 * selected logo.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditButtonListener6 implements ActionListener {
	final LogoPanel panel;

	EditButtonListener6(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.openEditDialog(e);
	}
}
