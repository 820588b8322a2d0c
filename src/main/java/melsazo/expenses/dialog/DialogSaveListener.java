package melsazo.expenses.dialog;

/**
 * Forwards the save button's action to the dialog's onSaveClicked, which saves and closes.
 */
class DialogSaveListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	DialogSaveListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onSaveClicked(evt);
	}
}
