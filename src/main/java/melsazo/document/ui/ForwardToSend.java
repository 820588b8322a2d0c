package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the send action to the document tab of the owning panel with the original event.
 */
class ForwardToSend implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToSend(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.listener.onSendEmail(arg0);
	}
}
