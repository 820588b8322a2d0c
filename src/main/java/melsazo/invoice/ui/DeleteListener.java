/*
 * Deletes the invoice rows selected in the table once the user confirms. actionPerformed reads the
 * selected indices, fetches each row from the panel's table model, lists each row's section label
 * in the confirmation text, and on a confirming answer passes the rows to
 * TransactionActions.saveAll, then reloads the panel's page.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.JTable;

import melsazo.ui.DataRow;
import melsazo.ui.TransactionActions;

class DeleteListener implements ActionListener {

    final JTable table;
    final String documentType;
    final InvoicePanel2 panel;

    DeleteListener(InvoicePanel2 panel, JTable table, String documentType) {
        this.panel = panel;
        this.table = table;
        this.documentType = documentType;
    }

    @Override
    public void actionPerformed(ActionEvent ev) {

        int[] selection = table.getSelectedRows();
        if (selection.length == 0) {
            panel.app.showErrorMessage(panel.app.translate("bitte_waehlen_sie_eine_zeile_aus."));
            return;
        }
        List rows = new ArrayList();
        String text = "";
        // Rows the model returns as null are left out of both the list and the message.
        for (int i = 0; i < selection.length; i++) {
            int rowIndex = selection[i];
            DataRow dataRow = (DataRow) panel.tableModel.getRow(rowIndex);
            if (dataRow != null) {
                rows.add(dataRow);
                text += "\n" + panel.getSectionLabel(dataRow);
            }
        }

        // Bestaetigung verlangen
        String q = panel.app.translate("wollen_sie_wirklich_folgende_objekte_loeschen");
        int result = panel.app.showConfirm(null, q + "\n" + text, panel.app.translate("bestaetigung"), JOptionPane.YES_NO_OPTION);
        panel.repaint();
        // Loeschen wird ausgeloest
        if (result != 0) {
            return;
        } else if (TransactionActions.saveAll(documentType, rows, panel.recordView)) {
            // The page is reloaded with the shared page size only when saveAll returns true.
            panel.loadPage(null, panel.pageSize);
        }
    }
}
