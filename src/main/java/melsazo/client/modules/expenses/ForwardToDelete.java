/*
 * Relays each action event it receives, unchanged, to the delete handler of the expense edit
 * dialog given at construction.
 */
package melsazo.client.modules.expenses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.expenses.dialog.ExpenseEditDialog;

public class ForwardToDelete implements ActionListener {
	final ExpenseEditDialog owner;

	public ForwardToDelete(ExpenseEditDialog arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onDeleteClicked(arg0);
	}
}
