/*
 * Passes each action event to onServiceEndToggled on the owning InvoiceEditPanel; the listener
 * does not look at the event or its source.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ServiceEndCheckListener implements ActionListener {
    final InvoiceEditPanel owner;

    ServiceEndCheckListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onServiceEndToggled(e);
    }
}
