/*
 * Passes each action event to onCancelClicked on the PostalInvoiceDialog given at construction, so
 * that dialog decides what cancelling does.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PostalCancelListener implements ActionListener {
    final PostalInvoiceDialog owner;

    PostalCancelListener(PostalInvoiceDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onCancelClicked(e);
    }
}
