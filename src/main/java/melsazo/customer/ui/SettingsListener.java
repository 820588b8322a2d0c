/*
 * Opens a LimitDialog seeded with the panel's pageSize, with a SettingsCallback for its result.
 * DictionaryPanel attaches it to the info button, which loadPage shows only while the model
 * reports a limited result.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.LimitDialog;

class SettingsListener implements ActionListener {

	final JTable table;
	
	SettingsListener(DictionaryPanel dictionaryPanel, JTable compTab) {
		this.panel = dictionaryPanel;
		table = compTab;
	}

	final DictionaryPanel panel;
	@Override
	public void actionPerformed(final ActionEvent e) {
		EventSink callback = new SettingsCallback(this);
		new LimitDialog(panel.appContext, callback, DictionaryPanel.pageSize).setVisible(true);
		panel.repaint();
	}

}
