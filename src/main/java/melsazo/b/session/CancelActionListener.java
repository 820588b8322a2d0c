/*
 * Forwards a click on the cancel button to LoginDialog.hide, which only makes the dialog
 * invisible.
 */
package melsazo.b.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
	final LoginDialog dialog;

	CancelActionListener(LoginDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.dialog.hide(evt);
	}
}
