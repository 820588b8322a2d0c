/*
 * Handles the edit button and acts only when exactly one table row is selected. With no host view,
 * it refreshes the row through TableDispatcher and opens ExpenseEditDialog, whose callback reloads
 * the list. With a host, it refreshes the row only when host.isEditable is false, then passes the
 * row to host.addRecord. A refresh failure shows the error, restores the session's default cursor
 * and abandons the edit.
 */
package melsazo.expenses.dialog;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EditActionListener  implements java.awt.event.ActionListener {
	final JTable table;
	final String typeKey;
	final ExpenseListPanel panel;
	
	EditActionListener(final ExpenseListPanel panel,final JTable table,final String typeKey){
		this.panel = panel;
		this.table = table;
		this.typeKey = typeKey;
	}

	@Override
	public void actionPerformed(java.awt.event.ActionEvent evt) {
		/* Get rows to edit */
		int[] indices = table.getSelectedRows();

		/* Return unless exactly one row is selected */
		if (indices.length != 1) {
			return;
		}

		DataRow current = (DataRow) panel.model.getRow(indices[0]);

		if (panel.host == null) {
			try {
				TableDispatcher.refresh(typeKey, current);
			} catch (AppException e) {
				panel.session.showError(e);
				
				panel.session.showDefaultCursor();
				
				return;
			}
			// The dialog is given the panel's static typeKey, while the refresh above uses this
			// listener's typeKey field.
			ExpenseEditDialog dialog = new ExpenseEditDialog(
					panel.session, ExpenseListPanel.typeKey, current, new EditDialogCallback(this));
			dialog.setVisible(true);
			panel.repaint();
			return;
		}

		panel.start();
		// The entry is reloaded only when the host cannot edit the record yet.
		if (!panel.host.isEditable(current)){
			try {
				TableDispatcher.refresh(typeKey, current);
			} catch (AppException e) {
				panel.session.showError(e);
		
				panel.session.showDefaultCursor();
				
				return;
			}
		}
		panel.host.addRecord(current);
		
		panel.stop();
	}
}
