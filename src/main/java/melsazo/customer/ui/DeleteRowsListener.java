/*
 * Handles the delete action of CustomerPanel. It collects the selected rows from the panel's
 * tableModel, lists their labels in a translated yes/no confirmation, and on Yes passes them to
 * TransactionActions.saveAll with the table name and the panel's listener. It reloads the page
 * with CustomerPanel.pageSize only when saveAll returns true.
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

class DeleteRowsListener implements ActionListener {

  final JTable table;
  final String tableName;
  final CustomerPanel panel;

  DeleteRowsListener(CustomerPanel panel, JTable table, String tableName) {
    this.panel = panel;
    this.table = table;
    this.tableName = tableName;
  }

  @Override
  public void actionPerformed(ActionEvent e) {
    int[] _rows = table.getSelectedRows();
    if (_rows.length == 0) {
      panel.context.showErrorMessage(panel.context.translate("bitte_waehlen_sie_eine_zeile_aus."));
      return;
    }
    List _records = new ArrayList();
    String _labels = "";
    // A null row from the model is neither saved nor listed, so the dialog can show fewer labels
    // than rows selected.
    for (int i = 0; i < _rows.length; i++) {
      int _row = _rows[i];
      DataRow _record = (DataRow) panel.tableModel.getRow(_row);
      if (_record != null) {
      	_records.add(_record);
        _labels += "\n" + panel.getSectionLabel(_record);
      }
    }
    String _message = panel.context.translate("wollen_sie_wirklich_folgende_objekte_loeschen") + "\n" + _labels;
    String _title = panel.context.translate("bestaetigung");
    int _returnValue = panel.context.showConfirm(null, _message, _title, JOptionPane.YES_NO_OPTION);
    panel.repaint();
    // YES_OPTION equals OK_OPTION (both 0), so Yes continues; any other answer leaves the records
    // untouched.
    if (_returnValue != JOptionPane.OK_OPTION) {
      return;
    }
    if (TransactionActions.saveAll(tableName, _records, panel.listener)) {
      panel.loadPage(null, CustomerPanel.pageSize);
    }
  }

}
