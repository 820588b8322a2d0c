/*
 * Hands each action event, together with its owning InvoiceEditPanel, to the static
 * InvoiceEditPanel.dispatchTextTemplateEditor and keeps no state beyond that panel.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextTemplateButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    TextTemplateButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceEditPanel.dispatchTextTemplateEditor(this.owner, e);
    }
}
