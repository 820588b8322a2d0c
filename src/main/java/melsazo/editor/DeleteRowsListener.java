/*
 * Delete action for a UserGroupPanel that works like DeleteItemsListener. Selected rows are
 * gathered with their labels and the user confirms. The rows then go to TransactionActions.saveAll
 * under tableKey, together with the panel's owner field, and a true result reloads the rows with
 * UserGroupPanel.pageSize.
 */
package melsazo.editor;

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
    final String tableKey;
    final UserGroupPanel owner;

    DeleteRowsListener(UserGroupPanel owner, JTable table, String tableKey) {
        this.owner = owner;
        this.table = table;
        this.tableKey = tableKey;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = table.getSelectedRows();
        // An empty selection shows a translated error and stops here.
        if (rows.length == 0) {
            owner.translator.showErrorMessage(owner.translator.translate("bitte_waehlen_sie_eine_zeile_aus."));
            return;
        }
        List deleteList = new ArrayList();
        String objectsToDelete = "";
        for (int i = 0; i < rows.length; i++) {
            int rowNum = rows[i];
            DataRow row = (DataRow) owner.tableModel.getRow(rowNum);
            // Null rows are skipped, so they are neither passed on nor listed in the question.
            if (row != null) {
                deleteList.add(row);
                objectsToDelete += "\n" + owner.getSectionLabel(row);
            }
        }
        String message = owner.translator.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
        int decision = owner.translator.showConfirm(null, message + "\n" + objectsToDelete, owner.translator.translate("bestaetigung"), JOptionPane.YES_NO_OPTION);
        owner.repaint();
        // Only an explicit Yes continues; No or closing the window ends the action.
        if (decision != JOptionPane.YES_OPTION) {
            return;
        }
        // The reload happens only when saveAll returns true.
        if (TransactionActions.saveAll(tableKey, deleteList, owner.owner)) {
            owner.loadRows(null, UserGroupPanel.pageSize);
        }
    }
}
