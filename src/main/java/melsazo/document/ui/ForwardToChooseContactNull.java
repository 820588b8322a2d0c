/*
 * Calls the invoice panel's contact-choosing handler with null in place of the received event, so
 * the handler gets no event.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseContactNull implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseContactNull(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.chooseContactActionPerformed(null);
	}
}
