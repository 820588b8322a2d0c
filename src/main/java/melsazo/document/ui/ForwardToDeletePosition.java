/*
 * Relays the action event unchanged to the invoice panel's onDeleteItems, the same handler that
 * RemoveItemAction calls.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToDeletePosition implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToDeletePosition(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onDeleteItems(arg0);
	}
}
