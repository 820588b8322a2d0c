package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the print action to the document tab of the owning panel with the original event.
 */
class ForwardToPrint implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToPrint(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.listener.onPrint(arg0);
	}
}
