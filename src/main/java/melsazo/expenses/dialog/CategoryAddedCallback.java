/*
 * Receives the result of the category dialog that the list panel opens. Only an ExpenseAccount
 * value is handled: its "number description" text goes to selectOrInsertItem at position itemCount
 * - 1, and then the list reloads with the current filters.
 */
package melsazo.expenses.dialog;

import melsazo.fromTemplate.EventSink;
import melsazo.dict.ExpenseAccount;

class CategoryAddedCallback implements EventSink {
	final ExpenseListPanel panel;
	
	CategoryAddedCallback(final ExpenseListPanel panel){
		this.panel = panel;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void accept(Object value) {
		if (value instanceof ExpenseAccount){
			ExpenseAccount account = (ExpenseAccount)value;
			ExpenseEditDialog.selectOrInsertItem(account.getNumber() + " " + account.getDescription(),panel.categoryBox,
					panel.categoryBox.getItemCount() - 1);			
			panel.applyFilters(null);
		}
		
	}
	
}
