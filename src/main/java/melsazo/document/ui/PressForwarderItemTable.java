/*
 * Passes each mouse press, with the owning panel, to InvoiceEditPanel's static item-table handler;
 * other mouse events are ignored.
 */
package melsazo.document.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PressForwarderItemTable extends MouseAdapter {
	final InvoiceEditPanel owner;

	PressForwarderItemTable(InvoiceEditPanel arg) {
		owner = arg;
	}

	@Override
	public void mousePressed(MouseEvent arg0) {
		InvoiceEditPanel.handleItemTableMouse(owner, arg0);
	}
}
