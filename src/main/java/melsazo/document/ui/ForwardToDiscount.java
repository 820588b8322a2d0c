package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the discount action to the owning invoice panel.
 */
class ForwardToDiscount implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToDiscount(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.openRebatePanel();
	}
}
