/*
 * Handles the edit button and double-click of EntityListPanel for exactly one selected row.
 * Without a selection handler, it refreshes the record through TableDispatcher and opens a
 * CustomerDialog whose result goes to EditCustomerCallback. With a handler, it refreshes only
 * records the handler reports as not editable, then passes the record to addRecord.
 */
package melsazo.customer.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EditCustomerListener implements ActionListener {

  final JTable table;
  final String tableName;
  final EntityListPanel panel;
  
  EditCustomerListener(EntityListPanel panel, JTable table, String tableName) {
    this.panel = panel;
    this.table = table;
    this.tableName = tableName;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    int[] _rows = table.getSelectedRows();
    // Zero selected rows, or more than one, are ignored without a message.
    if (_rows.length != 1) {
      return;
    }
    final DataRow _record = (DataRow) panel.model.getRow(_rows[0]);
    if (panel.selectionHandler == null) {
      // The record is refreshed before the dialog opens. If the refresh throws AppException, the
      // error is shown, the cursor reset, and no dialog opens.
      try {
        TableDispatcher.refresh(tableName, _record);
      } catch (AppException e1) {
        panel.context.showError(e1);
        panel.context.showDefaultCursor();
        return;
      }
      CustomerDialog _dialog = new CustomerDialog(
          panel.context, 
          EntityListPanel.entityType,  
          _record, 
          new EditCustomerCallback(this)
        );
      _dialog.setVisible(true);
      panel.repaint();
    } else {
      panel.start();
      // A record the handler already accepts as editable is passed on without a refresh.
      if (!panel.selectionHandler.isEditable(_record)) {
        try {
          TableDispatcher.refresh(tableName, _record);
        } catch (AppException e1) {
          panel.context.showError(e1);
          panel.context.showDefaultCursor();
          return;
        }
      }
      panel.selectionHandler.addRecord(_record);
      panel.stop();
    }
  }

}
