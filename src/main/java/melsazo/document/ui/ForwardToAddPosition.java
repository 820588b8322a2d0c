/*
 * Relays each action event it receives, unchanged, to the invoice panel's onAddItem handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToAddPosition implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToAddPosition(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onAddItem(arg0);
	}
}
