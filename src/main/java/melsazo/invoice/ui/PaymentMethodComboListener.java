package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.onPaymentMethodChanged on the panel given at
 * construction, adding no logic of its own.
 */
class PaymentMethodComboListener implements ActionListener {
    final InvoiceEditPanel owner;

    PaymentMethodComboListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.onPaymentMethodChanged(e);
    }
}
