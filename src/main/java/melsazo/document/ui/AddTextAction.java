/*
 * Named Swing action that opens the invoice panel's add-text dialog when fired and ignores the
 * event itself.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AddTextAction extends AbstractAction {
	final InvoiceEditPanel owner;

	AddTextAction(InvoiceEditPanel panel, String name) {
		super(name);
		owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openAddTextDialog();
	}
}
