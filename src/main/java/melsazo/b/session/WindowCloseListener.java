package melsazo.b.session;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Closing the login window acts like the cancel button.
 */
class WindowCloseListener extends WindowAdapter {
	final LoginDialog dialog;

	WindowCloseListener(LoginDialog dlg) {
		this.dialog = dlg;
	}

	@Override
	public void windowClosing(WindowEvent evt) {
		// Runs when closing is requested; null is passed since no button was pressed.
		this.dialog.hide(null);
	}
}
