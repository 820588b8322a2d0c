/*
 * Relays each action event it receives, unchanged, to the invoice panel's onMoveItemUp handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToPositionUp implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToPositionUp(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onMoveItemUp(arg0);
	}
}
