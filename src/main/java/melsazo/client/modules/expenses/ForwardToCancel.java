/*
 * Relays each action event it receives, unchanged, to the cancel handler of the expense edit
 * dialog given at construction.
 */
package melsazo.client.modules.expenses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.expenses.dialog.ExpenseEditDialog;

public class ForwardToCancel implements ActionListener {
	final ExpenseEditDialog owner;

	public ForwardToCancel(ExpenseEditDialog arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onCancelClicked(arg0);
	}
}
