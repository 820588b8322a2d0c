/*
 * Action listener that forwards each event it receives to the invoice edit panel's
 * onDueDateButtonAction.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DueDateButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    DueDateButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onDueDateButtonAction(e);
    }
}
