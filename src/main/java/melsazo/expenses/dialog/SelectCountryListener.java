package melsazo.expenses.dialog;

/**
 * Forwards the country selection button to the dialog's onCountryChanged.
 */
class SelectCountryListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	SelectCountryListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// A button press shares the country handler with the two selection listeners.
		dialog.onCountryChanged(evt);
	}
}
