package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action whose label is the given text; it removes the selected item of the panel.
 */
class RemoveItemAction extends AbstractAction {
	final InvoiceEditPanel owner;

	RemoveItemAction(InvoiceEditPanel arg0, String arg1) {
		super(arg1);
		this.owner = arg0;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onDeleteItems(arg0);
	}
}
