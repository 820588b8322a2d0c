package melsazo.b.session;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Removes the session's lock records once the main window has been closed.
 */
class SessionWindowListener extends WindowAdapter {

	@Override
	public void windowClosed(WindowEvent evt) {
		// Runs on windowClosed, so only after the window is disposed, not when hidden.
		SessionCleaner.deleteLoginRecords();
	}
}
