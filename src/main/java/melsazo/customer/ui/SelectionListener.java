/*
 * Registered on the table's selection model by DictionaryPanel.bindListeners; receives each
 * row-selection change and holds the owning panel.
 */
package melsazo.customer.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {
	
	SelectionListener(DictionaryPanel dictionaryPanel) {
		panel = dictionaryPanel;
	}

	final DictionaryPanel panel;

	@Override
	public void valueChanged(final ListSelectionEvent e) {
	}
}
