package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the copy-document action to the document tab of the owning panel with the original event.
 */
class ForwardToCopyDocument implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToCopyDocument(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.listener.onUseAsTemplate(arg0);
	}
}
