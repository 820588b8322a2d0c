/*
 * Edit action for a UserGroupPanel that acts only when exactly one row is selected. Without an
 * owner record view, it refreshes the row through TableDispatcher and opens an ItemDialog, whose
 * EditRowCallback reloads the panel. With a record view, it shows the wait cursor, refreshes the
 * row unless the view reports it editable, and then hands it to addRecord.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dictionary.TableDispatcher;

class EditRowListener implements ActionListener {

    final JTable table;
    final String tableKey;
    final UserGroupPanel owner;

    EditRowListener(UserGroupPanel owner, JTable table, String tableKey) {
        this.owner = owner;
        this.table = table;
        this.tableKey = tableKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = table.getSelectedRows();
        // Zero or several selected rows fall into this empty branch, and nothing happens.
        if (rows.length != 1) {
        } else {
            DataRow row = (DataRow) owner.tableModel.getRow(rows[0]);
            if (owner.owner == null) {
                try {
                    // The row is re-read before the dialog opens. If that fails, the error is
                    // shown, the default cursor is restored and no dialog appears.
                    TableDispatcher.refresh(tableKey, row);
                } catch (AppException ex) {
                    owner.translator.showError(ex);
                    owner.translator.showDefaultCursor();
                    return;
                }
                ItemDialog dialog = new ItemDialog(owner.translator, UserGroupPanel.dictName, row, new EditRowCallback(this));
                dialog.setVisible(true);
                owner.repaint();
            } else {
                owner.start();
                // The empty statement passes an editable row on unchanged; only a row the view
                // reports as not editable is refreshed first.
                if (owner.owner.isEditable(row));
                else {
                    try {
                        TableDispatcher.refresh(tableKey, row);
                    } catch (AppException ex) {
                        owner.translator.showError(ex);
                        owner.translator.showDefaultCursor();
                        return;
                    }
                }
                owner.owner.addRecord(row);
                owner.stop();
            }
        }
    }
}
