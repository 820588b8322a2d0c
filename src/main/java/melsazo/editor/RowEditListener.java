/*
 * Takes the one selected row of a DictPanel table and, unless the panel's handler reports it
 * already editable, refreshes it through TableDispatcher using tableKey. Without a handler the row
 * opens in an ItemDialog whose callback applies the returned row as the panel's filter; with a
 * handler the row is passed to its addRecord between the panel's start and stop calls.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

/**
 * Edits the selected user group of a DictPanel: in the group dialog, or in the panel's detail view
 * when it has one.
 */
class RowEditListener implements ActionListener {

    final JTable table;
    final String tableKey;
    final DictPanel panel;

    RowEditListener(DictPanel panel, JTable table, String tableKey) {
        this.panel = panel;
        this.table = table;
        this.tableKey = tableKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = table.getSelectedRows();
        // Zero or several selected rows end the action, since only one row can be edited at a
        // time.
        if (rows.length != 1) {
            return;
        }
        DataRow row = (DataRow) panel.tableModel.getRow(rows[0]);
        // The row is refreshed only when no handler exists or the handler does not report it
        // editable.
        if (panel.handler == null || !panel.handler.isEditable(row)) {
            try {
                TableDispatcher.refresh(tableKey, row);
            } catch (AppException ex) {
                panel.context.showError(ex);
                // After a failed refresh the error is shown, the cursor reset and the action ends,
                // so no dialog or handler sees the stale row.
                panel.context.showDefaultCursor();
                return;
            }
        }
        if (panel.handler == null) {
            // The dialog's callback receives the edited row, applies it through applyFilter and
            // returns focus to the table.
            ItemDialog dialog = new ItemDialog(panel.context, DictPanel.dictName, row, value -> {
                panel.applyFilter((DataRow) value);
                table.requestFocus();
            });
            dialog.setVisible(true);
            panel.repaint();
        } else {
            panel.start();
            panel.handler.addRecord(row);
            panel.stop();
        }
    }
}
