/*
 * Forwards a copy action event to the owning InvoiceItemDialog's onCopyClicked method, passing the
 * original event through.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CopyActionListener implements ActionListener {
    CopyActionListener(InvoiceItemDialog owner) { this.owner = owner; }
    final InvoiceItemDialog owner;

    @Override
    public void actionPerformed(ActionEvent e) {
        owner.onCopyClicked(e);
    }
}
