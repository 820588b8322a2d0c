/*
 * Action listener that routes every event it receives to the item dialog's onSaveClicked and does
 * nothing else.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApplyAction implements ActionListener {
    final InvoiceItemDialog owner;

    ApplyAction(InvoiceItemDialog owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onSaveClicked(e);
    }
}
