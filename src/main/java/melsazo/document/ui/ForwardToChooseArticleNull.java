/*
 * Opens the invoice panel's item dialog on any action event; the event is neither read nor passed
 * on.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseArticleNull implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseArticleNull(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.openItemDialog();
	}
}
