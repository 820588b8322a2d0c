package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action whose label is the given text; it opens the add-text dialog of the panel.
 */
class AddTextAction extends AbstractAction {
	final InvoiceEditPanel owner;

	AddTextAction(InvoiceEditPanel arg0, String arg1) {
		super(arg1);
		owner = arg0;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.openAddTextDialog();
	}
}
