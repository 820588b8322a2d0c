/*
 * Forwards each action event from the button it is registered on to the dialog's onDetailsClicked
 * method.
 */
package melsazo.expenses.dialog;

class DialogDeleteListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	DialogDeleteListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onDetailsClicked(evt);
	}
}
