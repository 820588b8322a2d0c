package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Menu action whose label is the given text; it opens the group chooser of the panel.
 */
class AddGroupMenuAction extends AbstractAction {

	/**
	 * The panel whose group chooser this action opens; it is fixed at construction.
	 */
	final InvoiceEditPanel owner;

	AddGroupMenuAction(InvoiceEditPanel panel, String name) {
		super(name);
		owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openGroupPanel();
	}
}
