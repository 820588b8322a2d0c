/*
 * Handles the refresh button: the filter text is cleared before reloading, so applyFilter builds
 * no where clause and the table shows unfiltered rows up to pageSize.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener des Aktualisieren-Buttons. Ruft resetFilter() auf.
 * 
 */
class RefreshListener implements ActionListener{
	
	RefreshListener(DictionaryPanel dictionaryPanel){
		panel = dictionaryPanel;
	}

	
	final DictionaryPanel panel;
	@Override
	public void actionPerformed(final ActionEvent e) {
		panel.resetFilter(e);
	}
}
