/*
 * Forwards each action event from the list panel's add button to the panel's onAdd method.
 */
package melsazo.expenses.dialog;

class AddActionListener implements java.awt.event.ActionListener {
	final ExpenseListPanel panel;

	AddActionListener(final ExpenseListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		panel.onAdd(evt);
	}
}
