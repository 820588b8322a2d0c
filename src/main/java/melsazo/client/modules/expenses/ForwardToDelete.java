package melsazo.client.modules.expenses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Swing listener that forwards the delete button's action to the owning expense dialog with the
 * original event.
 */
class ForwardToDelete implements ActionListener {
	final ExpenseEditDialog owner;

	ForwardToDelete(ExpenseEditDialog arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.deleteActionPerformed(arg0);
	}
}
