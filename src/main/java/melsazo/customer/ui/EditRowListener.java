/*
 * Handles an edit action on a table by taking the single selected row's record and either
 * reloading it and opening an entry dialog, or handing it to the panel's listener. Reload errors
 * are shown to the user and the cursor is reset before returning.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EditRowListener implements ActionListener {

  final JTable table;
  final String tableName;
  final CustomerPanel panel;

  EditRowListener(CustomerPanel panel, JTable table, String tableName) {
    this.panel = panel;
    this.table = table;
    this.tableName = tableName;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    int[] _rows = table.getSelectedRows();
    // Zero or several selected rows make the action do nothing.
    if (_rows.length != 1) {
      return;
    }
    final DataRow _record = (DataRow) panel.tableModel.getRow(_rows[0]);
    // Without a panel listener, the record is reloaded and then edited in a dialog whose callback
    // gets this listener.
    if (panel.listener == null) {
    	try {
	      TableDispatcher.refresh(tableName, _record);
    	} catch (AppException ae) {
        panel.context.showError(ae);
        panel.context.showDefaultCursor();
	      return;
    	}
      EntryDialog _dialog = new EntryDialog(
          panel.context, CustomerPanel.entityKey, _record, new EditRowCallback(this));
      _dialog.setVisible(true);
      panel.repaint();
    } else {
      panel.start();
      // Only records the listener reports as not editable are reloaded before being added.
      if (!panel.listener.isEditable(_record)) {
      	try {
	        TableDispatcher.refresh(tableName, _record);
      	} catch (AppException ae) {
          panel.context.showError(ae);
          panel.context.showDefaultCursor();
	        return;
      	}
      }
      panel.listener.addRecord(_record);
      panel.stop();
    }
  }

}
