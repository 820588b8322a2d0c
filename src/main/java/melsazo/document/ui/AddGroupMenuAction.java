package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action whose label is the given text; it opens the group chooser of the panel.
 */
class AddGroupMenuAction extends AbstractAction {

	final InvoiceEditPanel owner;

	AddGroupMenuAction(InvoiceEditPanel arg0, String arg1) {
		super(arg1);
		owner = arg0;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.openGroupPanel();
	}
}
