/*
 * Relays each action event it receives, unchanged, to the invoice panel's paymentActionPerformed
 * handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToPayment implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToPayment(InvoiceEditPanel invoiceEditPanel) {
		this.owner = invoiceEditPanel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.paymentActionPerformed(evt);
	}
}
