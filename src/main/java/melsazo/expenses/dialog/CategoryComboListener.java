package melsazo.expenses.dialog;

/**
 * Forwards every category selection to the dialog's onCategoryChosen.
 */
class CategoryComboListener implements java.awt.event.ActionListener {
	final ExpenseEditDialog dialog;
	CategoryComboListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		// A combo box also fires this when its selection is set in code.
		dialog.onCategoryChosen(evt);
	}
}
