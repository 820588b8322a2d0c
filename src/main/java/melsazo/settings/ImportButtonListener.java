/*
 * Forwards the import button's action to ImportDialog.importInvoice, which validates the inputs
 * and performs the whole import.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImportButtonListener implements ActionListener {
	final ImportDialog dialog;

	ImportButtonListener(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.dialog.importInvoice(e);
	}
}
