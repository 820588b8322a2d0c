/*
 * Forwards the save button's action to PositionEditDialog.onSave, which validates the fields,
 * writes them back and closes.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveActionListener implements ActionListener {

	final PositionEditDialog dialog;

	SaveActionListener(PositionEditDialog dialog) {
		this.dialog = dialog;
	}

	public void actionPerformed(ActionEvent evt) {
		dialog.onSave(evt);
	}

}
