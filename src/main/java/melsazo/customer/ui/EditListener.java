/*
 * Handles the edit button: it takes the one selected row and either refreshes it through
 * TableDispatcher and opens an EntryDialog on it with an EditCallback, or, when the panel has a
 * record view, passes it to that view under the wait cursor.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.fromTemplate.EventSink;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EditListener implements ActionListener {

	final JTable table;
	final String dictKey;

	EditListener(DictionaryPanel dictionaryPanel, JTable compTab, String dictKey) {
		panel = dictionaryPanel;
		table = compTab;
		this.dictKey = dictKey;
	}

	final DictionaryPanel panel;

	@Override
	public void actionPerformed(final ActionEvent e) {
		final int[] selection = table.getSelectedRows();
		// Nothing happens unless exactly one row is selected; zero or several rows return
		// silently.
		if (selection.length != 1) {
			return;
		}
		final DataRow dataRow = (DataRow) panel.tableModel.getRow(selection[0]);
		if (panel.selectionTarget == null) {
			try {
				// If the refresh fails, the error is shown, the default cursor is restored and no
				// dialog opens.
				TableDispatcher.refresh(dictKey, dataRow);
			} catch (final AppException ex) {
				panel.appContext.showError(ex);
				panel.appContext.showDefaultCursor();
				return;
			}
			EventSink callback = new EditCallback(this);
			new EntryDialog(panel.appContext, DictionaryPanel.dictKey, dataRow, callback).setVisible(true);
			panel.repaint();
		} else {
			panel.start();
			// In the record-view branch the row is refreshed only when the view reports it as not
			// editable; otherwise it is passed on as loaded in the table.
			if (!panel.selectionTarget.isEditable(dataRow)) {
				try {
					TableDispatcher.refresh(dictKey, dataRow);
				} catch (final AppException ex) {
					panel.appContext.showError(ex);
					panel.appContext.showDefaultCursor();
					return;
				}
			}
			panel.selectionTarget.addRecord(dataRow);
			panel.stop();
		}
	}
}
