/*
 * Forwards each action event from the component it is registered on to the dialog's onTableAction
 * method.
 */
package melsazo.expenses.dialog;

class DialogPrintListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	DialogPrintListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onTableAction(evt);
	}
}
