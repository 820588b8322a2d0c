/*
 * Forwards help button clicks to ImportDialog.showHelp, which hands the dialog's app context to
 * InvoiceTemplatePanel.openTutorial.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HelpButtonListener implements ActionListener {
	final ImportDialog dialog;

	HelpButtonListener(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		this.dialog.showHelp(e);
	}
}
