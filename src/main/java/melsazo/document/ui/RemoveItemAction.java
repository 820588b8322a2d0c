/*
 * Named Swing action that deletes items through the invoice panel's onDeleteItems, the handler
 * ForwardToDeletePosition also uses.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class RemoveItemAction extends AbstractAction {
	final InvoiceEditPanel owner;

	RemoveItemAction(InvoiceEditPanel panel, String name) {
		super(name);
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.onDeleteItems(evt);
	}
}
