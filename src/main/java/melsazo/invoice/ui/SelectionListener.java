/*
 * Receives row-selection changes of the panel's table, where bindFilterFields registers it;
 * valueChanged does nothing with them.
 */
package melsazo.invoice.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class SelectionListener implements ListSelectionListener {

    final InvoicePanel2 panel;

    SelectionListener(InvoicePanel2 panel) {
        this.panel = panel;
    }

    @Override
    public void valueChanged(ListSelectionEvent ev) {
        // selection changes need no handling
    }
}
