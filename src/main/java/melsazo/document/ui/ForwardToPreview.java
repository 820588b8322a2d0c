package melsazo.document.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the preview action to the document tab of the owning panel with the original event.
 */
class ForwardToPreview implements ActionListener {
	final InvoiceEditPanel owner;

	ForwardToPreview(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.listener.onToggleView(arg0);
	}
}
