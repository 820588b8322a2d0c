/*
 * Forwards each action event from the button it is registered on to the dialog's onFolderClicked
 * method.
 */
package melsazo.expenses.dialog;

class DialogCancelListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	DialogCancelListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onFolderClicked(evt);
	}
}
