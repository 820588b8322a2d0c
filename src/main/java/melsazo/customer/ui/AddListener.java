/*
 * Handles the add button: without a record view it opens an EntryDialog on a fresh entry from
 * createEntry, with an AddCallback for the result. With a record view it adds the fresh entry to
 * that view directly, under the panel's wait cursor.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.fromTemplate.EventSink;

class AddListener implements ActionListener {

	final JTable table;
	
	AddListener(DictionaryPanel dictionaryPanel, JTable compTab) {
		panel = dictionaryPanel;
		table = compTab;
	}

	final DictionaryPanel panel;
	@Override
	public void actionPerformed(final ActionEvent e) {
		if (panel.selectionTarget == null) {
			EventSink callback = new AddCallback(this);
			new EntryDialog(panel.appContext, DictionaryPanel.dictKey, panel.createEntry(), callback).setVisible(true);
			panel.repaint();
		} else {
			panel.start();
			panel.selectionTarget.addRecord(panel.createEntry());
			panel.stop();
		}
	}

}
