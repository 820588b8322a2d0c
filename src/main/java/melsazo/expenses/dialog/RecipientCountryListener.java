package melsazo.expenses.dialog;

/**
 * Forwards selections of the recipient country to the dialog's onCountryChanged.
 */
class RecipientCountryListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	RecipientCountryListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Same handler as the payee listener; the event's source tells which component fired.
		dialog.onCountryChanged(evt);
	}
}
