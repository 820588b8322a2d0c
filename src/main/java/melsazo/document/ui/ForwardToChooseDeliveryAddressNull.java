/*
 * Calls the invoice panel's delivery-address handler with null instead of the received event, so
 * no event details reach it.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ForwardToChooseDeliveryAddressNull implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToChooseDeliveryAddressNull(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.chooseDeliveryAddressActionPerformed(null);
	}
}
