/*
 * Calls InvoiceTypePanel.onTableClicked with a null event on every selection change, including
 * adjusting ones, so the panel follows the table selection.
 */
package melsazo.settings;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class ListPanelSelectionHandler implements ListSelectionListener {

    private final InvoiceTypePanel panel;

    ListPanelSelectionHandler(InvoiceTypePanel panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent evt) {
        panel.onTableClicked(null);
    }
}
