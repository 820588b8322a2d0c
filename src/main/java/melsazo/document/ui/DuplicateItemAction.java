/*
 * Named Swing action whose firing calls the panel's openItemEditDialog and ignores the event; the
 * name becomes the action's label.
 */
package melsazo.document.ui;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class DuplicateItemAction extends AbstractAction {
	final InvoiceEditPanel owner;

	DuplicateItemAction(InvoiceEditPanel panel, String name) {
		super(name);
		this.owner = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		owner.openItemEditDialog();
	}
}
