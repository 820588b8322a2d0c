package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards each action event to InvoiceEditPanel.openPaymentMethodEditor on the panel given at
 * construction, adding no logic of its own.
 */
class PaymentMethodButtonListener implements ActionListener {
    final InvoiceEditPanel owner;

    PaymentMethodButtonListener(InvoiceEditPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        this.owner.openPaymentMethodEditor(e);
    }
}
