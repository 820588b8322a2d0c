/*
 * Handles the create button. With no host view, it opens the edit dialog through openCreate.
 * Otherwise it builds a new entry and hands it to host.addRecord, with the wait cursor shown in
 * between.
 */
package melsazo.expenses.dialog;

import java.awt.event.ActionEvent;

import melsazo.ui.DataRow;

class CreateActionListener implements java.awt.event.ActionListener {
	final ExpenseListPanel panel;

	CreateActionListener(final ExpenseListPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent evt) {
		if (panel.host == null){
			panel.openCreate();
			return;
		}

		panel.start();
		DataRow current = panel.createEntry();
		panel.host.addRecord(current);

		panel.stop();
	}
}
