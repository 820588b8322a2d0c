/*
 * Deletes the users selected in the list table after the user confirms. It collects each selected
 * row's User and refuses the whole action as soon as one of them is an administrator. It then
 * builds a confirmation text from their section labels and passes the list, with the attached
 * detail view, to TransactionActions.saveAll. When that reports success, the list is reloaded.
 */
package melsazo.editor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.dict.User;
import melsazo.ui.TransactionActions;

class DeleteListener implements ActionListener {

    final JTable table;
    final String entityName;
    final UserListPanel owner;

    DeleteListener(UserListPanel aThis, JTable aTable, String aEntityName) {
        owner = aThis;
        table = aTable;
        entityName = aEntityName;
    }

    @Override
    public void actionPerformed(ActionEvent evt) {
        int[] selectedRows = table.getSelectedRows();
        // With no row selected, an error is shown and nothing else runs.
        if (selectedRows.length == 0) {
            owner.context.showErrorMessage(owner.context.translate("bitte_waehlen_sie_eine_zeile_aus."));
            return;
        }
        List deleteList = new ArrayList();
        String message = "";
        for (int i = 0; i < selectedRows.length; i++) {
            int rowIndex = selectedRows[i];
            User selectedUser = (User)owner.tableModel.getRow(rowIndex);
            if (selectedUser != null) {
                // One administrator in the selection stops the whole deletion before anything is
                // confirmed or saved, even if the other rows could be deleted.
                if(selectedUser.isAdmin()) {
                    owner.context.showErrorMessage("Der Benutzer mit der Rolle \"Administrator\" kann nicht gelöscht werden.");
                    return;
                }
                deleteList.add(selectedUser);
                // Each label goes on its own line; for example, users A and B append "\nA\nB"
                // below the question.
                message = message + "\n" + owner.getSectionLabel(selectedUser);
            }
        }
        String confirmMessage = owner.context.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
        int result = owner.context.showConfirm(null, confirmMessage + "\n" + message, owner.context.translate("bestaetigung"), JOptionPane.YES_NO_OPTION);
        owner.repaint();
        // Any answer other than Yes leaves the data untouched.
        if (result != JOptionPane.YES_OPTION) return;
        boolean ok = TransactionActions.saveAll(entityName, deleteList, owner.listener);
        // The reload passes no selection and the shared page size of 50 rows.
        if (ok) owner.loadRows(null, UserListPanel.pageSize);
    }
}
