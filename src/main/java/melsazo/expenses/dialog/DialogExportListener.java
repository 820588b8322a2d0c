/*
 * Forwards each action event from the component it is registered on to the dialog's
 * onMonthsChanged method.
 */
package melsazo.expenses.dialog;

class DialogExportListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	DialogExportListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.onMonthsChanged(evt);
	}
}
