/*
 * Sends each action event unchanged to onToggle on the InvoicePanel given at construction and
 * stores nothing else.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ZoomAction implements ActionListener {
    final InvoicePanel owner;

    ZoomAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onToggle(e);
    }
}
