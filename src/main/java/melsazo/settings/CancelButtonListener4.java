/*
 * Forwards each action of the import dialog's cancel button to ImportDialog.close, which hides the
 * dialog without importing.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelButtonListener4 implements ActionListener {
	final ImportDialog dialog;

	CancelButtonListener4(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.dialog.close(e);
	}
}
