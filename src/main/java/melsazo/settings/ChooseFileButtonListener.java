/*
 * Forwards the choose-file button's action to ImportDialog.browseFile, which lets the user pick
 * the archive to import.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChooseFileButtonListener implements ActionListener {
	final ImportDialog dialog;

	ChooseFileButtonListener(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.dialog.browseFile(e);
	}
}
