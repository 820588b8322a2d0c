package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.onPaymentStatusChanged on the panel given at
 * construction, adding no logic of its own.
 */
class PaymentStatusComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    PaymentStatusComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onPaymentStatusChanged(e);
    }
}
