/*
 * Passes the action event unchanged to the invoice panel's contact-choosing handler, unlike the
 * Null variant, which passes null.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseContact implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseContact(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.chooseContactActionPerformed(arg0);
	}
}
