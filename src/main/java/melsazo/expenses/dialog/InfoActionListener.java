/*
 * Handles the info button, which loadEntries shows only when the model reports a limited result.
 * It opens a LimitDialog with the page size, then repaints the panel.
 */
package melsazo.expenses.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.LimitDialog;

class InfoActionListener implements ActionListener{
	final JTable table;
	final ExpenseListPanel panel;
	InfoActionListener(final ExpenseListPanel panel,final JTable table){
		this.panel = panel;
		this.table = table;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		new LimitDialog(panel.session,new InfoDialogCallback(this),ExpenseListPanel.pageSize).setVisible(true);
		panel.repaint();
	}
}
