/*
 * Called back by the limit dialog. It reloads the list with a limit of -1 instead of the page
 * size, then refocuses the table.
 */
package melsazo.expenses.dialog;

import melsazo.fromTemplate.EventSink;

class InfoDialogCallback implements EventSink {
	final InfoActionListener opener;
	InfoDialogCallback(final InfoActionListener opener){
		this.opener = opener;
	}
	@Override
	public void accept(Object obj) {
		opener.panel.loadEntries(null,-1);
		opener.table.requestFocus();
	}
	
}
