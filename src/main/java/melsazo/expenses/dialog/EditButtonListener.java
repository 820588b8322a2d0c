package melsazo.expenses.dialog;

/**
 * Forwards the edit button to the dialog's onEditClicked.
 */
class EditButtonListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	EditButtonListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// The event is passed on unchanged, and the dialog does all the work.
		dialog.onEditClicked(evt);
	}
}
