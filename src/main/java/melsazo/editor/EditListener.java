/*
 * Opens the single selected user row in the attached detail view. A selection of zero or several
 * rows is ignored, and nothing happens when no detail view is attached. The wait cursor is set
 * through the list's start and stop around the hand-over.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.dictionary.TableDispatcher;
import melsazo.ui.AppException;
import melsazo.ui.DataRow;

class EditListener implements ActionListener {

    final JTable table;
    final String entityName;
    final UserListPanel owner;

    EditListener(UserListPanel aThis, JTable aTable, String aEntityName) {
        owner = aThis;
        table = aTable;
        entityName = aEntityName;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        // Exactly one row is required; with a multi-selection, the click silently does nothing.
        if (selectedRows.length != 1) return;
        DataRow record = (DataRow) owner.tableModel.getRow(selectedRows[0]);
        if (owner.listener != null) {
            owner.start();
            // A record the detail view cannot edit is first reloaded through TableDispatcher.refresh,
            // and a failure there stops the edit.
            if (!owner.listener.isEditable(record)) {
                try {
                    TableDispatcher.refresh(entityName, record);
                } catch (AppException ex) {
                    owner.context.showError(ex);
                    owner.context.showDefaultCursor();
                    return;
                }
            }
            // The existing row goes through the same addRecord call that AddListener uses for new
            // records.
            owner.listener.addRecord(record);
            owner.stop();
        }
    }
}
