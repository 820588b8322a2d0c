/*
 * Forwards each action event to onShowDialog on the owning InvoicePanel; the listener holds that
 * panel and nothing else.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TemplateAction implements ActionListener {
    final InvoicePanel owner;

    TemplateAction(InvoicePanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onShowDialog(e);
    }
}
