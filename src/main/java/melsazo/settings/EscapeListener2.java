/*
 * Hides the account dialog when Escape is pressed, the same as Cancel, without saving anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeListener2 implements ActionListener {
	final AccountDialog dialog;

	EscapeListener2(AccountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		dialog.setVisible(false);
	}
}
