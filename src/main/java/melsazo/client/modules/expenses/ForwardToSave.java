/*
 * Relays each action event it receives, unchanged, to the save handler of the expense edit dialog
 * given at construction.
 */
package melsazo.client.modules.expenses;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import melsazo.expenses.dialog.ExpenseEditDialog;

public class ForwardToSave implements ActionListener {
	final ExpenseEditDialog owner;

	public ForwardToSave(ExpenseEditDialog arg) {
		owner = arg;
	}

	@Override
	public void actionPerformed(ActionEvent arg0) {
		owner.onSaveClicked(arg0);
	}
}
