package melsazo.expenses.dialog;

/**
 * Forwards focus gains of the category combo to the dialog's onCategoryFocus.
 */
class CategoryFocusListener extends java.awt.event.FocusAdapter {
	final ExpenseEditDialog dialog;
	CategoryFocusListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void focusGained(java.awt.event.FocusEvent evt) {
		// Runs on every focus gain, including focus returning from another window.
		dialog.onCategoryFocus(evt);
	}
}
