/*
 * Called back by the import dialog; reloads the expense list with the panel's current filter
 * inputs and the default page size.
 */
package melsazo.expenses.dialog;

import melsazo.fromTemplate.EventSink;

class ImportDialogCallback implements EventSink {
	final ExpenseListPanel panel;
	
	ImportDialogCallback(final ExpenseListPanel panel){
		this.panel = panel;
	}
	
	@Override
	public void accept(Object value) {
		this.panel.applyFilters(null);
	}
	
}
