/*
 * Hides its PositionEditDialog on any action; the dialog registers it for the Escape key in its
 * window.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HideDialogListener implements ActionListener {

	final PositionEditDialog dialog;

	HideDialogListener(PositionEditDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent evt) {
		dialog.setVisible(false);
	}

}
