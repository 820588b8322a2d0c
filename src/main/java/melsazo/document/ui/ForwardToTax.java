/*
 * Passes the action event unchanged to the invoice panel's onVatRateChanged handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToTax implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToTax(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onVatRateChanged(arg0);
	}
}
