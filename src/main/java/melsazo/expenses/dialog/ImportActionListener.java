/*
 * Forwards each action event from the list panel's import button to the panel's onImport method.
 */
package melsazo.expenses.dialog;

class ImportActionListener implements java.awt.event.ActionListener {
	final ExpenseListPanel panel;

	ImportActionListener(final ExpenseListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		panel.onImport(evt);
	}
}
