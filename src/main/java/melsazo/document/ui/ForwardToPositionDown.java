/*
 * Relays each action event it receives, unchanged, to the invoice panel's onMoveItemDown handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToPositionDown implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToPositionDown(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onMoveItemDown(arg0);
	}
}
