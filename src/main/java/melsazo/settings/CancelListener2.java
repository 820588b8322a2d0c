/*
 * Forwards Cancel button clicks to AccountDialog.closeDialog, which hides the dialog without
 * saving.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener2 implements ActionListener {
	final AccountDialog dialog;

	CancelListener2(AccountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.closeDialog(evt);
	}
}
