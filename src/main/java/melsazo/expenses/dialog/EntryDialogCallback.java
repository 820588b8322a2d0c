/*
 * Called back when the create dialog finishes. If the panel has an EntryDialog callback, it calls
 * TableDispatcher.reset for the expense type and forwards the value. Otherwise it reloads the list
 * and focuses the table.
 */
package melsazo.expenses.dialog;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EntryDialogCallback implements EventSink {
	final ExpenseListPanel main;
	EntryDialogCallback(final ExpenseListPanel main){
		this.main = main;
	}
	@Override
	public void accept(Object value) {
		if (main.callback != null){
			TableDispatcher.reset(ExpenseListPanel.typeKey);
			main.callback.acceptValue(value);
			return;
		}
		main.applyFilters((DataRow) value);
		main.table.requestFocus();
	}
	
}
