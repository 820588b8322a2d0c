package melsazo.expenses.dialog;

/**
 * Forwards selections of the payee country to the dialog's onCountryChanged.
 */
class PayeeCountryListener implements java.awt.event.ActionListener {
	/**
	 * Dialog notified on every selection; fixed for the listener's lifetime.
	 */
	final ExpenseEditDialog dialog;
	PayeeCountryListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onCountryChanged(evt);
	}
}
