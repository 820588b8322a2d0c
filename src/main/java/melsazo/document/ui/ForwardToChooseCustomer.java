/*
 * Hands the action event, together with the owning invoice panel, to InvoiceEditPanel's static
 * customer-button handler.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseCustomer implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseCustomer(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		InvoiceEditPanel.handleCustomerButton(owner, arg0);
	}
}
