/*
 * Forwards each action event to onSendClicked on the PostalInvoiceDialog passed in, which is the
 * only state this listener keeps.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SendListener implements ActionListener {
    final PostalInvoiceDialog owner;

    SendListener(PostalInvoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSendClicked(e);
    }
}
