/*
 * Forwards the action event unchanged to the invoice panel's delivery-address handler; the Null
 * variant passes null there instead.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseDeliveryAddress implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseDeliveryAddress(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.chooseDeliveryAddressActionPerformed(arg0);

	}
}
