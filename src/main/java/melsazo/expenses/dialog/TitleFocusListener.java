package melsazo.expenses.dialog;

/**
 * Forwards focus gains of the title field to the dialog's onDescriptionFocus.
 */
class TitleFocusListener extends java.awt.event.FocusAdapter {
	final ExpenseEditDialog dialog;
	TitleFocusListener(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	@Override
	public void focusGained(java.awt.event.FocusEvent evt) {
		// Called on every focus gain, temporary ones included; the handler can check
		// evt.isTemporary().
		dialog.onDescriptionFocus(evt);
	}
}
