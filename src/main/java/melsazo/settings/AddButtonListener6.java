/*
 * Forwards the Add button's click to the logo panel, which opens the dialog for creating a new
 * logo.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddButtonListener6 implements ActionListener {
	final LogoPanel panel;

	AddButtonListener6(LogoPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.openAddDialog(e);
	}
}
