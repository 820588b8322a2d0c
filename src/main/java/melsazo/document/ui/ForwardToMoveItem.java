/*
 * Calls the invoice panel's moveSelectedItem on any action event, as MoveItemAction does, and
 * ignores the event.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToMoveItem implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToMoveItem(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.moveSelectedItem();
	}
}
