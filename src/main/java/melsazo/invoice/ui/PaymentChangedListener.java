/*
 * Forwards each action event unchanged to the owning NewDocumentDialog's onPaymentChanged handler,
 * keeping no state of its own.
 */
package melsazo.invoice.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PaymentChangedListener implements ActionListener {
    final NewDocumentDialog owner;
    PaymentChangedListener(NewDocumentDialog pOwner){
        owner = pOwner;
    }
    public void actionPerformed(ActionEvent e) {
        owner.onPaymentChanged(e);
    }
}
