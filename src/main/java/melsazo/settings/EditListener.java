/*
 * Forwards Edit button clicks to the panel, which opens the edit dialog only when exactly one row
 * is selected.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EditListener implements ActionListener {
	final AccountListPanel2 panel;

	EditListener(AccountListPanel2 panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		panel.editSelectedAccount(evt);
	}
}
