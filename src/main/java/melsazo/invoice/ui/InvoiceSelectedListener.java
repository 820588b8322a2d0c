/*
 * Routes each action event to the static NewDocumentDialog.handleInvoiceSelected, passing the
 * dialog it was built with alongside the event.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InvoiceSelectedListener implements ActionListener {
    final NewDocumentDialog owner;
    InvoiceSelectedListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        NewDocumentDialog.handleInvoiceSelected(owner, e);
    }
}
