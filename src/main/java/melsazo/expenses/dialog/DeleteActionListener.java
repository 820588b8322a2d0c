/*
 * Handles the delete button for the expense table. It gathers the selected rows from the panel's
 * model and asks for confirmation, listing each row's label. On yes it passes the rows, the type
 * key and the host to TransactionActions.saveAll. When that call returns true, the list reloads
 * with the current filters and the standard page size.
 */
package melsazo.expenses.dialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.ui.DataRow;
import melsazo.ui.TransactionActions;

class DeleteActionListener implements ActionListener {
	final JTable table;
	final String typeKey;
	final ExpenseListPanel panel;
	DeleteActionListener(final ExpenseListPanel panel,final JTable table,final String typeKey){
		this.panel = panel;
		this.table = table;
		this.typeKey = typeKey;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		int[] indices = table.getSelectedRows();
		// With nothing selected, an error message is shown and the handler stops before any
		// confirmation.
		if (indices.length == 0) {
			panel.session.showErrorMessage(panel.session
					.translate("bitte_waehlen_sie_eine_zeile_aus."));
			return;
		}

		@SuppressWarnings("rawtypes")
		List list = new ArrayList();
		String text = "";
		for (int i = 0; i < indices.length; i++) {
			int idx = indices[i];
			DataRow current = (DataRow) panel.model.getRow(idx);
			// Rows that the model returns as null are skipped, so they are neither listed in the
			// question nor passed on.
			if (current != null) {
				list.add(current);
				text += "\n" + panel.getSectionLabel(current);
			}
		}

		String question = panel.session
				.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
		String message = question + "\n" + text;

		int answer = panel.session.showConfirm(null, message, panel.session
				.translate("bestaetigung"), JOptionPane.YES_NO_OPTION);
		panel.repaint();

		// Any answer other than yes, including closing the dialog, leaves the data unchanged.
		if (answer != JOptionPane.YES_OPTION) {
			return;
		}

		if (TransactionActions.saveAll(typeKey,list,panel.host)){
			panel.loadEntries(null, ExpenseListPanel.pageSize);
		}
	}
}
