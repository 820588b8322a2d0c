/*
 * Forwards a button press to the panel, which builds a new invoice from the entries currently
 * matching the filter.
 */
package melsazo.timeaccount.ui;

import java.awt.event.ActionListener;

class InvoiceButtonListener implements ActionListener {
    
    final TimeEntryPanel panel;

    InvoiceButtonListener(TimeEntryPanel panel) {
        this.panel = panel;
    }

    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        panel.createInvoice(evt);
    }
    
}
