/*
 * Handles the DictPanel delete button. It collects the selected rows, asks the user to confirm
 * with each row's label listed, and passes the rows to TransactionActions.saveAll. The panel
 * reloads only when that call returns true.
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

class DeleteItemsListener implements ActionListener {

    final JTable table;
    final String dictName;
    final DictPanel panel;

    DeleteItemsListener(DictPanel panel, JTable table, String dictName) {
        this.panel = panel;
        this.table = table;
        this.dictName = dictName;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        int[] rows = table.getSelectedRows();
        // With nothing selected the user sees an error and nothing else happens.
        if (rows.length == 0) {
            panel.context.showErrorMessage(panel.context.translate("bitte_waehlen_sie_eine_zeile_aus."));
            return;
        }
        List deleteList = new ArrayList();
        String objectsToDelete = "";
        for (int i = 0; i < rows.length; i++) {
            int rowNum = rows[i];
            DataRow row = (DataRow) panel.tableModel.getRow(rowNum);
            // Rows that the model returns as null are left out of both the list and the
            // confirmation text.
            if (row != null) {
                deleteList.add(row);
                // Each label starts on its own line, so rows labelled A and B add "\nA\nB" after
                // the question.
                objectsToDelete += "\n" + panel.getSectionLabel(row);
            }
        }
        String message = panel.context.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
        int decision = panel.context.showConfirm(null, message + "\n" + objectsToDelete, panel.context.translate("bestaetigung"), JOptionPane.YES_NO_OPTION);
        panel.repaint();
        // Any answer other than Yes, including closing the confirmation window, cancels before
        // anything is passed on.
        if (decision != JOptionPane.YES_OPTION) {
            return;
        }
        // Only a true result from saveAll reloads the table with the panel's default page size;
        // otherwise the old rows stay shown.
        if (TransactionActions.saveAll(dictName, deleteList, panel.handler)) {
            panel.loadRows(null, DictPanel.pageSize);
        }
    }
}
