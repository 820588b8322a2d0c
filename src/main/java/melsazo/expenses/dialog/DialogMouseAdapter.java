/*
 * Calls the dialog's onTableDoubleClick on every mouse press, including single clicks, so any
 * click-count check must happen in that method.
 */
package melsazo.expenses.dialog;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DialogMouseAdapter extends MouseAdapter {
	final ExpenseEditDialog dialog;
	
	DialogMouseAdapter(final ExpenseEditDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void mousePressed(MouseEvent arg0) {
		dialog.onTableDoubleClick(arg0);
	}
}
