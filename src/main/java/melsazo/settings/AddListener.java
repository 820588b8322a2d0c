/*
 * Forwards Add button clicks unchanged to the list panel's openNewAccountDialog, which opens an
 * empty designation dialog.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddListener implements ActionListener {
	final AccountListPanel2 panel;

	AddListener(AccountListPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.openNewAccountDialog(evt);
	}
}
