/*
 * Bound to the Escape key on the import dialog's root pane; each action hides the dialog without
 * importing anything.
 */
package melsazo.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EscapeKeyListener2 implements ActionListener {
	final ImportDialog dialog;

	EscapeKeyListener2(ImportDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void actionPerformed(ActionEvent event) {
		this.dialog.setVisible(false);
	}
}
