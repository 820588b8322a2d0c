package melsazo.expenses.dialog;

/**
 * Forwards the scan button to the dialog's onScanClicked.
 */
class ScanButtonListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	ScanButtonListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// Called on the event dispatch thread, so onScanClicked runs there too.
		dialog.onScanClicked(evt);
	}
}
