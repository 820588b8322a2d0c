/*
 * Calls InvoiceEditPanel's static customer-button handler with the owning panel and a null event,
 * discarding the event actually received.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseCustomerNull implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseCustomerNull(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		InvoiceEditPanel.handleCustomerButton(owner, null);
	}
}
