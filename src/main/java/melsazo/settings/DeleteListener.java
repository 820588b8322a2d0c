/*
 * Forwards Delete button clicks to the list panel, which asks for confirmation and then deletes
 * the selected rows.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeleteListener implements ActionListener {
	final AccountListPanel2 panel;

	DeleteListener(AccountListPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.deleteSelectedAccounts(evt);
	}
}
