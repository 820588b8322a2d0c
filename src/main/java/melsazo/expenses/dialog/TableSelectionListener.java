/*
 * Receives selection changes from the list panel's table. Its handler leaves them unprocessed, so
 * selecting rows alone triggers no reload or state change.
 */
package melsazo.expenses.dialog;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class TableSelectionListener implements ListSelectionListener{
	final ExpenseListPanel panel;
	TableSelectionListener(final ExpenseListPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void valueChanged(ListSelectionEvent e) {
		// ignore
	}
	
}
