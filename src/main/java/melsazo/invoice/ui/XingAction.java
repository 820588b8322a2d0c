/*
 * Sends each action event unchanged to onXingLike on the InvoicePanel given at construction.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class XingAction implements ActionListener {
    final InvoicePanel owner;

    XingAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onXingLike(e);
    }
}
