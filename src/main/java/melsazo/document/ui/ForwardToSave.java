package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards a save action to the document tab of the owning panel, passing the original event
 * through unchanged.
 */
class ForwardToSave implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToSave(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.listener.onSave(arg0);
	}
}
