package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the recalculate action to the owning invoice panel.
 */
class ForwardToRecalculate implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToRecalculate(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.recalculateTotals();
	}
}
