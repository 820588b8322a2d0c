/*
 * Forwards a click on the change button to LoginDialog.openSettings, which opens a connection
 * dialog on the parent frame.
 */
package melsazo.b.session;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SettingsActionListener implements ActionListener {
	final LoginDialog dialog;

	SettingsActionListener(LoginDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		this.dialog.openSettings(evt);
	}
}
