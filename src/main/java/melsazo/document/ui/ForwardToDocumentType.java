/*
 * Relays each received action event, unaltered, to the invoice panel's document-type change
 * handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToDocumentType implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToDocumentType(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onDocumentTypeChanged(arg0);
	}
}
