/*
 * Forwards the cancel button's action to PositionEditDialog.onCancel, which hides the dialog
 * without saving anything.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {

	final PositionEditDialog dialog;

	CancelActionListener(PositionEditDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent evt) {
		dialog.onCancel(evt);
	}

}
