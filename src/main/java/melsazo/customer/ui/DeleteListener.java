/*
 * Handles the delete button: it collects the selected rows, asks the user to confirm them by label
 * and hands them to TransactionActions.saveAll, reloading the page when that returns true.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.ui.DataRow;
import melsazo.ui.TransactionActions;

class DeleteListener implements ActionListener {

	final JTable table;
	final String dictKey;
	
	DeleteListener(DictionaryPanel dictionaryPanel, JTable compTab, String dictKey) {
		panel = dictionaryPanel;
		table = compTab;
		this.dictKey = dictKey;
	}
	
	final DictionaryPanel panel;
	@Override
	public void actionPerformed(final ActionEvent e) {
		final int[] selection = table.getSelectedRows();
		if (selection.length == 0) {
			panel.appContext.showErrorMessage(panel.appContext.translate("bitte_waehlen_sie_eine_zeile_aus."));
			return;
		}
		final List<Object> recs = new ArrayList<Object>();
		String items = "";
		// Rows for which the model returns null are left out of both the list and the prompt. Each
		// label gets its own leading line break, so rows labelled A and B give "\nA\nB", and the
		// prompt shows a blank line before the list.
		for (int i = 0; i < selection.length; ++i) {
			final int row = selection[i];
			final DataRow dataRow = (DataRow)panel.tableModel.getRow(row);
			if (dataRow != null) {
				recs.add(dataRow);
				items += "\n" + panel.getSectionLabel(dataRow);
			}
		}
		final String prompt = panel.appContext.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
		final String title = panel.appContext.translate("bestaetigung");
		int answer = panel.appContext.showConfirm(null, prompt+"\n"+items, title, JOptionPane.YES_NO_OPTION);
		panel.repaint();
		// Any answer other than yes ends here without calling saveAll.
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}
		// The reload keeps the current filter, since loadPage reuses the panel's existing where
		// clauses.
		if (TransactionActions.saveAll(dictKey, recs, panel.selectionTarget)) {
			panel.loadPage(null, DictionaryPanel.pageSize);
		}
	}

}
