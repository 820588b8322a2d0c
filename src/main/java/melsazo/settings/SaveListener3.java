/*
 * Forwards Save button clicks to AccountDialog.save, the same method an Enter press in a field
 * reaches.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SaveListener3 implements ActionListener {
	final AccountDialog dialog;

	SaveListener3(AccountDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		dialog.save(evt);
	}
}
