/*
 * Sends each mouse press to the invoice panel's customer-field handler; clicks, releases and other
 * mouse events do nothing.
 */
package melsazo.document.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressForwarderCustomerField extends MouseAdapter {
	final InvoiceEditPanel owner;

	PressForwarderCustomerField(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		owner.customerFieldMousePressed(arg0);
	}
}
