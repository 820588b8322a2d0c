package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JTable;

import melsazo.ui.AppException;
import melsazo.ui.DataRow;
import melsazo.dict.Invoice;
import melsazo.dictionary.TableDispatcher;

/**
 * Action listener of the zoom button: hands the single selected row to the
 * record view of the panel, if one is set.
 */
class UpdateListener implements ActionListener {

    final JTable table;
    final String documentType;
    final InvoicePanel2 panel;

    UpdateListener(InvoicePanel2 panel, JTable table, String documentType) {
        this.panel = panel;
        this.table = table;
        this.documentType = documentType;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        // only one
        int[] selection = table.getSelectedRows();
        // Nothing happens unless exactly one row is selected. No message is shown.
        if (selection.length != 1) {
            return;
        }
        DataRow dataRow = (DataRow) panel.tableModel.getRow(selection[0]);
        Invoice bestellung= (Invoice)dataRow;
        if (panel.recordView != null) {
            panel.start();
            // A row the record view reports as not editable (no tab open) is reloaded before it
            // is edited.
            if (!panel.recordView.isEditable(dataRow)) {
                try {
                    TableDispatcher.refresh(documentType, dataRow);
                } catch (AppException ex) {
                    // On failure the cursor is reset by hand, because this returns before stop
                    // runs. The table cursor keeps the wait shape.
                    panel.app.showError(ex);
                    panel.app.showDefaultCursor();
                    return;
                }
            }
            panel.recordView.addRecord(dataRow);
            panel.stop();
        }
    }
}
