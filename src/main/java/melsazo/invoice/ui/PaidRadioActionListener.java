package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to the static InvoiceEditPanel.dispatchPaidRadioAction, passing the
 * panel given at construction and the event unchanged.
 */
class PaidRadioActionListener implements ActionListener {
    final InvoiceEditPanel owner;

    PaidRadioActionListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        InvoiceEditPanel.dispatchPaidRadioAction(this.owner, e);
    }
}
