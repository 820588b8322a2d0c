/*
 * Forwards each action event fired by the category combo box to the list panel's onCategoryChanged
 * handler.
 */
package melsazo.expenses.dialog;

class CategoryActionListener implements java.awt.event.ActionListener {
	final ExpenseListPanel panel;

	CategoryActionListener(final ExpenseListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		panel.onCategoryChanged(evt);
	}
}
