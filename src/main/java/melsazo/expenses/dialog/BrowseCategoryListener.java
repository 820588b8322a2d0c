package melsazo.expenses.dialog;

/**
 * Forwards the category browse button to the dialog's openCategoryDialog.
 */
class BrowseCategoryListener implements java.awt.event.ActionListener {
	/**
	 * Holds the dialog this listener was created for; every click goes there.
	 */
	final ExpenseEditDialog dialog;
	BrowseCategoryListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		dialog.openCategoryDialog(evt);
	}
}
