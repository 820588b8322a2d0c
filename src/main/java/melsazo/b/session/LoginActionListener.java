/*
 * Forwards a click on the login button to LoginDialog.login, which runs the same connect sequence
 * as onResult(0).
 */
package melsazo.b.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LoginActionListener implements ActionListener {
	final LoginDialog dialog;

	LoginActionListener(LoginDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.dialog.login(evt);
	}
}
