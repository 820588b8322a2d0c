/*
 * Forwards each action event from the list panel's refresh button to the panel's onReset method.
 */
package melsazo.expenses.dialog;

class ResetActionListener implements java.awt.event.ActionListener {
	final ExpenseListPanel panel;

	ResetActionListener(final ExpenseListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		panel.onReset(evt);
	}
}
