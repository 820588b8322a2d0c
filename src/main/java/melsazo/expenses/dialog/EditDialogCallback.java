/*
 * Called back when the edit dialog finishes. It reloads the list panel with the current filters,
 * casting the returned value to DataRow, then gives focus back to the table.
 */
package melsazo.expenses.dialog;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.DataRow;

class EditDialogCallback implements EventSink {
		
	final EditActionListener listener;
	
	EditDialogCallback(EditActionListener listener){
		this.listener = listener;
	}
	
	@Override
	public void accept(Object value) {
		listener.panel.applyFilters((DataRow) value);
		listener.table.requestFocus();
	}
	
}
